package cn.zalmevex.chat.recovery;

/**
 * A model kept by ComponentRegistry under a key; it is told through onCleared once the registry
 * replaces or releases it.
 */
public abstract class ViewModel {

    protected void onCleared() {
    }

    /**
     * Called by the registry when it releases this model.
     */
    public final void clear() {
        onCleared();
    }
}
