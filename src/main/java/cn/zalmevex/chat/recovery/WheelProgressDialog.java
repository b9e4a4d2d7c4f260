/*
 * Dialog showing a progress wheel with a percent label and a message. Values given through
 * withProgress and withMessage are kept in fields and pushed to the views only when the views
 * exist. The views are found in onCreate, and show() reapplies the stored degrees and message
 * after super.show().
 */
package cn.zalmevex.chat.recovery;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.misatix.data.business.base.widget.ProgressWheel;

public class WheelProgressDialog extends BaseDialog {

    public ProgressWheel wheel;
    public TextView messageView;
    public String message;
    public int progressDegrees;

    public WheelProgressDialog(Context context) {
        super(context);
    }

    public WheelProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        super.show();
        wheel.setProgress(progressDegrees);
        messageView.setText(message);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_progress, null);
        wheel = (ProgressWheel) view.findViewById(R.id.progress);
        messageView = (TextView) view.findViewById(R.id.message);
        bindViews(view);
        wheel.setText("0%");
        super.onCreate(savedInstanceState);
    }

    public int getProgressDegrees() {
        return progressDegrees;
    }

    public WheelProgressDialog withMessage(String message) {
        this.message = message;
        if (messageView != null) {
            // The text update is posted to the view's message queue so it runs on the thread that
            // owns the view.
            messageView.post(() -> messageView.setText(message));
        }
        return this;
    }

    public WheelProgressDialog withTitle(String title) {
        setTitle(title);
        return this;
    }

    /**
     * Clamps to 0 to 100, then converts to degrees of a full turn: 50 becomes 180 and 37 becomes
     * 133 after integer division.
     */
    public WheelProgressDialog withProgress(int progress) {
        if(progress<0){
            progress=0;
        }
        if(progress>100){
            progress=100;
        }
        progressDegrees = progress*360/100;
        if (wheel != null) {
            wheel.setProgress(progressDegrees);
            wheel.setText(progress+"%");
        }
        return this;
    }

}
