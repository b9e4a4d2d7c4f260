package cn.zalmevex.chat.recovery;

import android.view.Menu;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface MenuCompat extends Menu {
    int NONE = 0;
    int HIGH_WORD_MASK = 65535;
    /**
     * 65535 keeps the low 16 bits of an int; -65536 keeps the high 16 bits.
     */
    int LOW_WORD_MASK = -65536;
    int WORD_SHIFT = 16;
    int FLAG_BIT_4 = 4;
    int FLAG_ALL = 69647;

    @Override
    void setGroupDividerEnabled(boolean groupDividerEnabled);
}
