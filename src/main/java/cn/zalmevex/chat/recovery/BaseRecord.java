/*
 * Abstract record type that joins AbstractRecord with the RecordContract interface and declares no
 * members of its own.
 */
package cn.zalmevex.chat.recovery;

public abstract class BaseRecord extends AbstractRecord implements RecordContract {
}
