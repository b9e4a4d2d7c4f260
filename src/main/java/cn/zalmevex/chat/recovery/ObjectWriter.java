/*
 * Encodes a wrapped object by taking its configuration, converting it with toDlObject, and
 * encoding the result into this writer, which wraps the given output stream.
 */
package cn.zalmevex.chat.recovery;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 对象写入器
 */
public class ObjectWriter extends ProtoWriter {


    public ObjectWriter(OutputStream out) {
        super(out);


    }

    @Override
    public  void writeMessage(ConfigProvider wrapped) throws IOException {
        // A null wrapper fails with an IOException before any encoding is attempted.
        if (wrapped == null) {
            throw new IOException("null object detected");
        }
        wrapped.getConfig().toDlObject().encode(this);
    }

    @Override
    public ProtoWriter newSizeCalculator() {
        // Size calculation and nested writing reuse this same instance, so nested encoding goes
        // through this writer.
        return this;
    }

    @Override
    public ProtoWriter newNestedWriter() {
        return this;
    }
}
