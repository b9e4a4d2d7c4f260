package cn.zalmevex.chat.recovery;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * ViewModels stored by key; replacing a key calls onCleared on the one it held.
 */
public class ComponentRegistry {

    public final HashMap<String, ViewModel> registry =
            new HashMap<>();

    /**
     * Puts the ViewModel associated with the specified key into the registry.
     * A ViewModel previously stored under the key is notified via onCleared.
     *
     * @param key the key with which the ViewModel is to be associated.
     * @param viewModel the ViewModel to store.
     */
    public final void register(String key, ViewModel viewModel) {
        // Registering the same instance again still calls onCleared on it, because put returns
        // that instance.
        ViewModel oldViewModel = registry.put(key, viewModel);
        if (oldViewModel != null) {
            oldViewModel.onCleared();
        }
    }

    /**
     * Returns a copy of the registered keys.
     */
    public Set<String> getKeys() {
        // Iterating the copy is unaffected by later register or releaseAll calls.
        return new HashSet<>(registry.keySet());
    }

    /**
     * Returns the ViewModel associated with the given key.
     *
     * @param key the key identifying the ViewModel.
     *
     * @return the ViewModel or null if a ViewModel is not associated with the key.
     */
    public final ViewModel get(String key) {
        return registry.get(key);
    }

    /**
     * Releases every stored ViewModel and clears internal storage.
     */
    public final void releaseAll() {
        // Each ViewModel gets clear() before the map is emptied; get returns null afterwards.
        for (ViewModel vm : registry.values()) {
            vm.clear();
        }
        registry.clear();
    }
}
