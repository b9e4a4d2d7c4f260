/*
 * Wraps a holder for a view group and relays each view attach or detach event to the inherited
 * attachListener.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.NonNull;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class GroupHolder extends HolderBase implements AttachListener {

    public GroupHolder(Context context, ViewGroup parent, View contentView) {
        super(context, parent, contentView);
    }

    /**
     * Casts whatever HolderBase.getHolder finds for the parent, so a holder of another type makes
     * the cast throw ClassCastException.
     */
    public static GroupHolder ofGroup(ViewGroup parent) {
        return (GroupHolder) HolderBase.getHolder(parent);
    }

    @Override
    public void onAttach(@NonNull View contentView) {
        attachListener.onAttach(contentView);
    }

    @Override
    public void onDetach(@NonNull View contentView) {
        attachListener.onDetach(contentView);
    }

}
