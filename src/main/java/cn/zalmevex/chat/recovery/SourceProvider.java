/*
 * Generic interface whose source method supplies an Observable2 of T.
 */
package cn.zalmevex.chat.recovery;

public interface SourceProvider<T> {

    Observable2<T> source();

}
