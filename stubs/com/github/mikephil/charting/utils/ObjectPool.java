// Stand-in for MPAndroidChart (not served): a pool of reusable objects; when it runs dry it makes
// `capacity` new ones from its model object.
package com.github.mikephil.charting.utils;

import java.util.ArrayList;
import java.util.List;

public class ObjectPool<T extends ObjectPool.Poolable> {
    /** An object a pool hands out; instantiate makes a new one of the same kind. */
    public abstract static class Poolable {
        protected abstract Poolable instantiate();
    }

    private final List<T> objects = new ArrayList<>();
    private final int capacity;
    private final T modelObject;

    private ObjectPool(int capacity, T modelObject) {
        this.capacity = capacity;
        this.modelObject = modelObject;
    }

    public static <T extends Poolable> ObjectPool<T> create(int capacity, T modelObject) {
        return new ObjectPool<>(capacity, modelObject);
    }

    @SuppressWarnings("unchecked")
    public synchronized T get() {
        if (objects.isEmpty()) {
            for (int i = 0; i < capacity; i++) {
                objects.add((T) modelObject.instantiate());
            }
        }
        return objects.remove(objects.size() - 1);
    }

    public synchronized void recycle(T object) {
        objects.add(object);
    }
}
