package cn.zalmevex.chat.recovery;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.DateSelector;

import java.util.LinkedHashSet;

/**
 * Base fragment for a {@link DateSelector} that keeps selection listeners.
 *
 * @param <S> The type of selection.
 */
public abstract class SelectionFragment<S> extends Fragment {

    /**
     * Listeners for selection changes.
     */
    public final LinkedHashSet<SelectionListener2<S>> onSelectionChangeListeners = new LinkedHashSet<>();

    /**
     * Returns the {@link DateSelector} currently active for a {@link SelectionFragment} instance.
     */
    public abstract DateSelector<S> getDateSelector();

    /**
     * Adds a {@link SelectionListener2} listener.
     */
    public boolean addOnSelectionChangedListener(SelectionListener2<S> onChangeListener) {
        // Listeners stay in insertion order. Adding the same listener again returns false and
        // keeps a single copy.
        return onSelectionChangeListeners.add(onChangeListener);
    }

    /**
     * Removes a {@link SelectionListener2} listener.
     */
    public boolean removeOnSelectionChangedListener(SelectionListener2<S> onChangeListener) {
        // Returns false if the listener was not registered.
        return onSelectionChangeListeners.remove(onChangeListener);
    }

    /**
     * Clears all {@link SelectionListener2} listeners.
     */
    public void clearOnSelectionChangedListeners() {
        onSelectionChangeListeners.clear();
    }
}
