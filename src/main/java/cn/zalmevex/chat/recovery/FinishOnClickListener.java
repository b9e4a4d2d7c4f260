/*
 * Dialog click handler that cancels the prompt's dialog, marks the host as no longer showing a
 * dialog, records a cancel result, then finishes the host's activity.
 */
package cn.zalmevex.chat.recovery;

import android.content.DialogInterface;

public class FinishOnClickListener implements DialogInterface.OnClickListener {

    public final ExitPrompt holder;

    public FinishOnClickListener(ExitPrompt holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        holder.dialog.cancel();
        ActivityHost.setDialogShown(holder.host, false);
        ResultHolder.setResult(ResultHolder.cancelResult());
        ActivityHost.getActivity(holder.host).finish();
    }
}
