/*
 * Turns a numeric stream type and its raw bytes into a parsed stream object. makeHwStream picks
 * the class for the type, creates a fresh instance, passes it with the bytes to
 * BaseStream.readHwStreamFromStream and returns what that call returns.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.stream;

import cn.misatix.data.chatrecoverlib.hw.hw.utils.HwLog1;

public final class HwStreamUtil {
    public static BaseStream makeHwStream(int streamType, byte[] value) {
        // Case labels are decimal: 198 maps to HwStreamC6 and 239 to HwStreamEF, while the other
        // cases map to a class named with the same decimal number. Types 249 to 252 are not among
        // the cases, so HwStreamF9 through HwStreamFC are never produced here.
        switch (streamType) {
            case 12:
                return BaseStream.readHwStreamFromStream(new HwStream12(), value);
            case 18:
                return BaseStream.readHwStreamFromStream(new HwStream18(), value);
            case 20:
                return BaseStream.readHwStreamFromStream(new HwStream20(), value);
            case 22:
                return BaseStream.readHwStreamFromStream(new HwStream22(), value);
            case 37:
                return BaseStream.readHwStreamFromStream(new HwStream37(), value);
            case 58:
                return BaseStream.readHwStreamFromStream(new HwStream58(), value);
            case 72:
                return BaseStream.readHwStreamFromStream(new HwStream72(), value);
            case 198:
                return BaseStream.readHwStreamFromStream(new HwStreamC6(), value);
            case 201:
                return BaseStream.readHwStreamFromStream(new HwStream201(), value);
            case 203:
                return BaseStream.readHwStreamFromStream(new HwStream203(), value);
            case 207:
                return BaseStream.readHwStreamFromStream(new HwStream207(), value);
            case 212:
                return BaseStream.readHwStreamFromStream(new HwStream212(), value);
            case 214:
                return BaseStream.readHwStreamFromStream(new HwStream214(), value);
            case 239:
                return BaseStream.readHwStreamFromStream(new HwStreamEF(), value);
            case 241:
                return BaseStream.readHwStreamFromStream(new HwStream241(), value);
            case 256:
                return BaseStream.readHwStreamFromStream(new HwStream256(), value);
            case 264:
                return BaseStream.readHwStreamFromStream(new HwStream264(), value);
            case 270:
                return BaseStream.readHwStreamFromStream(new HwStream270(), value);
            case 280:
                return BaseStream.readHwStreamFromStream(new HwStream280(), value);
            case 352:
                return BaseStream.readHwStreamFromStream(new HwStream352(), value);
            case 354:
                return BaseStream.readHwStreamFromStream(new HwStream354(), value);
            case 356:
                return BaseStream.readHwStreamFromStream(new HwStream356(), value);
            case 450:
                return BaseStream.readHwStreamFromStream(new HwStream450(), value);
            default:
                // Any type without a case is logged through HwLog1.logE and yields null, so
                // callers must check the result before use.
                HwLog1.logE("HwStreamUtil unknown stream type:" + streamType);
                return null;
        }
    }
}
