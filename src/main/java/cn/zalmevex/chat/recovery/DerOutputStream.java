/*
 * Writes a ConfigProvider by getting its config, converting that to a DER object and letting the
 * object encode itself onto this writer. A null object raises an IOException before anything is
 * written.
 */
package cn.zalmevex.chat.recovery;

import java.io.IOException;
import java.io.OutputStream;

public class DerOutputStream
        extends ProtoWriter {
    /**
     * 创建将每个原始类型写入目标流的 DerOutputStream。
     *
     * @param out 目标流。
     */
    public DerOutputStream(OutputStream out) {
        super(out);
    }

    @Override
    public void writeMessage(ConfigProvider obj)
            throws IOException {
        if (obj == null) {
            throw new IOException("null object detected");
        }

        obj.getConfig().toDerObject().encode(this);
    }
}
