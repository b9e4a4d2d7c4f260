/*
 * Lets an implementer expose its androidx Lifecycle, which is declared never null.
 */
package cn.zalmevex.chat.recovery;

import androidx.lifecycle.Lifecycle;
import androidx.annotation.NonNull;

/**
 * 持有Lifecycle对象
 */
public interface LifecycleHolder {
    @NonNull
    Lifecycle getLifecycle();
}
