package cn.zalmevex.chat.recovery;

import android.app.Dialog;
import android.content.Context;
import android.widget.RatingBar;

/**
 * Asks the user to rate the app with stars; submitting hands the rating (0 to 5) to the listener.
 */
public class PraiseDialog extends Dialog {

    public RatingBar ratingBar;
    public PraiseDialogListener listener;

    public PraiseDialog(Context context) {
        super(context, R.style.FlatDialog);
        setContentView(R.layout.dialog_praise);
        ratingBar = findViewById(R.id.rb_score);
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onRatingSelected(ratingBar.getRating());
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.cancel();
            }
        });
    }

    public void setOnDialogClickListener(PraiseDialogListener listener) {
        this.listener = listener;
    }

    public interface PraiseDialogListener {
        void onRatingSelected(float rating);

        void cancel();
    }
}
