/*
 * Interface extending Sized that declares getSize, returning an int.
 */
package cn.zalmevex.chat.recovery;

public interface SizedItem extends Sized {

    int getSize();

}
