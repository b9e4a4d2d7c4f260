/*
 * Stores floats keyed by an object, then a name, then an integer slot index. Each object and name
 * pair owns one float array that grows to fit the highest index written. Reading an unknown object
 * or name, or an index past the array, returns NaN.
 */
package cn.zalmevex.chat.recovery;

import java.util.Arrays;
import java.util.HashMap;

public class FloatStore2 {
    public HashMap<Object, HashMap<String, float[]>> values = new HashMap<>();

    public void setValue(Object o, String name, int n, float value) {
        if (!values.containsKey(o)) {
            HashMap<String, float[]> subMap = new HashMap<>();
            // The new array has n + 1 slots so that slot n exists, and the slots below it start at
            // 0.0. A negative n throws.
            float[] arr = new float[n + 1];
            arr[n] = value;
            subMap.put(name, arr);
            values.put(o, subMap);
        } else {
            HashMap<String, float[]> subMap = values.get(o);
            if (!subMap.containsKey(name)) {
                float[] arr = new float[n + 1];
                arr[n] = value;
                subMap.put(name, arr);
                values.put(o, subMap);
            } else {
                float[] arr = subMap.get(name);
                // 长度不足时扩容
                if (arr.length <= n) {
                    // The copy keeps the old slots and zero-fills the rest: with length 3 and n =
                    // 5, slots 3 and 4 read 0.0 and slot 5 holds the value.
                    arr = Arrays.copyOf(arr, n + 1);
                }
                arr[n] = value;
                subMap.put(name, arr);
            }
        }
    }

    public float getValue(Object o, String name, int n) {
        if (!values.containsKey(o)) {
            return Float.NaN;
        }

        HashMap<String, float[]> subMap = values.get(o);
        if (!subMap.containsKey(name)) {
            return Float.NaN;
        }

        float[] arr = subMap.get(name);
        // Slots inside the array that were never written read 0.0, not NaN.
        if (arr.length <= n) {
            return Float.NaN;
        }
        return arr[n];
    }
}
