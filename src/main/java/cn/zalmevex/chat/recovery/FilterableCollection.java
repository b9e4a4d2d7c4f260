/*
 * A list-backed store: getMatches returns a fresh list of the items a Selector accepts, and
 * iteration walks a copy of every item.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.util.Store;
import org.bouncycastle.util.Iterable;
import org.bouncycastle.util.Selector;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class FilterableCollection<T> implements Store<T>, Iterable<T> {
    public Collection<T> items;

    public FilterableCollection(Collection<T> items) {
        // Only the collection is copied, not its elements, so later changes to the caller's
        // collection don't show here.
        this.items = new ArrayList<>(items);
    }


    @Override
    public Collection<T> getMatches(Selector<T> selector) {
        // A null selector means no filter, so a copy of all items comes back.
        if (selector == null) {
            return new ArrayList<>(items);
        }

        List<T> filteredItems = new ArrayList<>();
        for (T item : items) {
            if (selector.match(item)) {
                filteredItems.add(item);
            }
        }
        return filteredItems;
    }

    @Override
    public Iterator<T> iterator() {
        return getMatches(null).iterator();
    }
}
