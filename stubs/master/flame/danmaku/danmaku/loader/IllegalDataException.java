// Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served): the error a danmaku loader
// raises when it cannot read its source.
package master.flame.danmaku.danmaku.loader;

public class IllegalDataException extends Exception {

    public IllegalDataException(Throwable cause) {
        super(cause);
    }
}
