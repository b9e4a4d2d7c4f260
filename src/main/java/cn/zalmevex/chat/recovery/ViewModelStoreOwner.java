package cn.zalmevex.chat.recovery;

public interface ViewModelStoreOwner {
    /**
     * Implementations must not return null from getViewModelStore.
     */
    @NonNull
    ComponentRegistry getViewModelStore();
}
