/*
 * Adds no members to StorageResult and only gives it another type name.
 */
package cn.zalmevex.chat.recovery;

public class DefaultLayoutBase extends StorageResult {
}
