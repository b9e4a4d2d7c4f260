/*
 * Hands out each BitmapRequest as many times as its count, cycling over the keys in turn and
 * decrementing the given counts map in place, so the caller's map is used up. total tracks the
 * remaining handouts and reaches zero once every count is spent.
 */
package cn.zalmevex.chat.recovery;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class WeightedRotator {

    public final Map<BitmapRequest, Integer> counts;
    public final List<BitmapRequest> keys;
    public int total;
    public int cursor;

    public WeightedRotator(Map<BitmapRequest, Integer> counts) {
        this.counts = counts;
        this.keys = new ArrayList<>(counts.keySet());
        for (int c : counts.values()) this.total += c;
    }

    public int getTotal() {
        return total;
    }

    public BitmapRequest next() {
        // Callers must check isExhausted first; once the keys list is empty, get throws.
        BitmapRequest request = keys.get(cursor);
        int remaining = counts.get(request);
        if (remaining == 1) {
            counts.remove(request);
            keys.remove(cursor);
        } else {
            counts.put(request, remaining - 1);
        }
        total--;
        // E.g. counts {a:2, b:1} with keys [a, b] yield a, then b (which is removed), then a,
        // leaving the cursor at zero.
        cursor = keys.isEmpty() ? 0 : (cursor + 1) % keys.size();
        return request;
    }

    public boolean isExhausted() {
        return total == 0;
    }
}
