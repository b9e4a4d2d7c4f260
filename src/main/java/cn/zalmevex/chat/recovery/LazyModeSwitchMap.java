/*
 * Holds a fixed int table indexed by LazyThreadSafetyMode ordinal, filled once when the class
 * loads.
 */
package cn.zalmevex.chat.recovery;

import kotlin.LazyThreadSafetyMode;

// Maps LazyThreadSafetyMode ordinals to switch case indices.
public final class LazyModeSwitchMap {
    /**
     * Sized to the enum's constant count, so every ordinal is a valid index; entries not set below
     * stay 0.
     */
    public static final int[] $SwitchMap$kotlin$LazyThreadSafetyMode = new int[LazyThreadSafetyMode.values().length];

    static {
        $SwitchMap$kotlin$LazyThreadSafetyMode[LazyThreadSafetyMode.SYNCHRONIZED.ordinal()] = 1;
        $SwitchMap$kotlin$LazyThreadSafetyMode[LazyThreadSafetyMode.PUBLICATION.ordinal()] = 2;
        $SwitchMap$kotlin$LazyThreadSafetyMode[LazyThreadSafetyMode.NONE.ordinal()] = 3;
    }
}
