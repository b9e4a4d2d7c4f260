package cn.zalmevex.chat.recovery;

import androidx.lifecycle.MutableLiveData;

/**
 * A MutableLiveData that counts the values set on it (posted values too, as they arrive through
 * setValue), so MergedLiveData can tell a new value from one it has already passed on.
 */
public class VersionedLiveData<T> extends MutableLiveData<T> {
    /**
     * -1 until the first value is set.
     */
    public int version = -1;

    @Override
    public void setValue(T value) {
        this.version++;
        super.setValue(value);
    }

    public int getVersion() {
        return this.version;
    }
}
