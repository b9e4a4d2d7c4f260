package cn.zalmevex.chat.recovery;

import androidx.annotation.NonNull;
import androidx.annotation.CheckResult;
import android.view.View;

import com.google.auto.value.AutoValue;

/**
 * A view event on a {@link View}.
 */
@AutoValue
public abstract class ViewEvent extends jk2 {

    /**
     * Create a view event for {@code view}.
     */
    @NonNull
    @CheckResult
    public static ViewEvent fromView(@NonNull View view) {
        // Always builds a new uj2, so each call yields a distinct event.
        return new uj2(view);
    }

}
