/*
 * Holds one mutable boolean behind the Marker2 interface, readable through the field or getFlag.
 */
package cn.zalmevex.chat.recovery;

public class BooleanFlag implements Marker2 {
    public boolean flag;

    public BooleanFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return this.flag;
    }
}
