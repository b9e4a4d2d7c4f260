/*
 * Holds a key string and a value string with getters and setters, and extends StorageResult.
 */
package cn.zalmevex.chat.recovery;

public class KeyValueHolder extends StorageResult {
    public String key;
    public String value;
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
