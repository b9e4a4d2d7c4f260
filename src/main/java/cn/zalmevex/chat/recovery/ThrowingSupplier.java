/*
 * Supplier of an Object whose get may throw any checked Exception.
 */
package cn.zalmevex.chat.recovery;

public interface ThrowingSupplier {
    Object get() throws Exception;
}
