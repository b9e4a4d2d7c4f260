/*
 * Keeps a bitmask of flags for each handler id, merged by bitwise OR.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.RestrictTo;

import java.util.HashMap;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class FlagMap {
    public Map<String, Integer> flags;

    public FlagMap() {
        flags = new HashMap<>();
    }

    /**
     * Adds flags. Returns true if none of the given flags were set before.
     **/
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public boolean addFlags(String handlerId, int newFlags) {
        Integer flagsValue = flags.get(handlerId);
        if (flagsValue == null) {
            flagsValue = 0;
        }

        // Any overlap makes this false, yet the merge below still happens: stored 0b0101 plus
        // 0b0011 returns false and stores 0b0111, and newFlags of 0 always returns true.
        boolean changed = (flagsValue & newFlags) == 0;
        flags.put(handlerId, flagsValue | newFlags);
        return changed;
    }
}
