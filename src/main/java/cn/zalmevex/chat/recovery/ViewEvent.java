package cn.zalmevex.chat.recovery;

import androidx.annotation.NonNull;
import androidx.annotation.CheckResult;
import android.view.View;

import com.google.auto.value.AutoValue;

/**
 * A view event on a {@link View}.
 */
@AutoValue
public abstract class ViewEvent extends ViewAttachEvent {

    /**
     * Create a view event for {@code view}.
     */
    @NonNull
    @CheckResult
    public static ViewEvent fromView(@NonNull View view) {
        // Always builds a new AutoValue_ViewEvent, so each call yields a distinct event.
        return new AutoValue_ViewEvent(view);
    }

}
