package cn.zalmevex.chat.recovery;

import androidx.savedstate.SavedStateRegistry;

/**
 * Adds access to the saved-state registry to the lifecycle holder.
 */
public interface SavedStateOwner extends LifecycleHolder {
    @g
    SavedStateRegistry getSavedStateRegistry();
}
