/*
 * Gathers values into one ArrayList, either one at a time through add or by flattening an array,
 * Collection, Iterable or Iterator through spreadAll, then hands them out with size and toArray.
 */
package cn.zalmevex.chat.recovery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class ArgumentCollector {
    public final ArrayList<Object> al;

    public ArgumentCollector(int nfCapacity) {
        al = new ArrayList<Object>(nfCapacity);
    }

    @SuppressWarnings("unchecked")
    public void spreadAll(Object var) {
        if (var == null) {
            return;
        }
        // Only reference arrays match here; a primitive array such as int[] falls through to the
        // exception below.
        if (var instanceof Object[]) {
            Object[] varArgs = (Object[])var;
            if (varArgs.length > 0) {
                al.ensureCapacity(al.size() + varArgs.length);
                Collections.addAll(al, varArgs);
            }
        } else if (var instanceof Collection) {
            // Collection is tested before Iterable so that its bulk addAll is used instead of the
            // element loop.
            al.addAll((Collection<Object>)var);
        } else if (var instanceof Iterable) {
            for (Object o : (Iterable<Object>)var) {
                al.add(o);
            }
        } else if (var instanceof Iterator) {
            // The iterator is consumed and left exhausted after this call.
            Iterator<Object> it = (Iterator<Object>)var;
            while (it.hasNext()) {
                al.add(it.next());
            }
        } else {
            throw new UnsupportedOperationException(
                    "Don't know how to spread " + var.getClass());
        }
    }

    public void add(Object var) {
        al.add(var);
    }

    public int size() {
        return al.size();
    }

    public Object[] toArray(Object[] a) {
        return al.toArray(a);
    }
}
