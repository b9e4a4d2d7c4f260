/*
 * Merges two lists into one new list in comparator order. The result is sorted only if both inputs
 * already are.
 */
package cn.zalmevex.chat.recovery;

import io.reactivex.functions.BiFunction;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class SortedMerge<T> implements BiFunction<List<T>, List<T>, List<T>> {

    public final Comparator<? super T> comparator;

    public SortedMerge(Comparator<? super T> comparator) {
        this.comparator = comparator;
    }

    @Override
    public List<T> apply(List<T> a, List<T> b) throws Exception {
        int sizeSum = a.size();
        sizeSum += b.size();

        // Two empty inputs return a fresh empty list.
        if (sizeSum == 0) {
            return new ArrayList<T>();
        }

        // The list is sized to the total up front, so adding elements never makes it grow.
        List<T> list = new ArrayList<T>(sizeSum);

        Iterator<T> firstIt = a.iterator();
        Iterator<T> secondIt = b.iterator();

        T firstObject = firstIt.hasNext() ? firstIt.next() : null;
        T secondObject = secondIt.hasNext() ? secondIt.next() : null;
        while (firstObject != null && secondObject != null) {

            // Only a strictly smaller element is taken from a, so ties take b's element first. For
            // example, a=[1,3] and b=[2,3] give 1, 2, b's 3, then a's 3.
            if (comparator.compare(firstObject, secondObject) < 0) {
                list.add(firstObject);
                firstObject = firstIt.hasNext() ? firstIt.next() : null;
            } else {
                list.add(secondObject);
                secondObject = secondIt.hasNext() ? secondIt.next() : null;
            }
        }

        // Only one list can still have elements here. They are appended in their existing order.
        if (firstObject != null) {
            list.add(firstObject);
            while (firstIt.hasNext()) {
                list.add(firstIt.next());
            }
        } else {
            list.add(secondObject);
            while (secondIt.hasNext()) {
                list.add(secondIt.next());
            }
        }

        return list;
    }
}
