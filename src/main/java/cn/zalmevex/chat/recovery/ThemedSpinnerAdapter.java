package cn.zalmevex.chat.recovery;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.widget.SpinnerAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;

/**
 * {@link SpinnerAdapter} that can use a separate theme for the views it creates
 * for the dropdown section of a {@link android.widget.Spinner}.
 */
public interface ThemedSpinnerAdapter extends SpinnerAdapter {
  /**
   * Sets the {@link android.content.res.Resources.Theme Theme} against which dropdown views are inflated.
   *
   * @param theme the {@link android.content.res.Resources.Theme Theme} against which dropdown views are inflated,
   *              or {@code null} to use the theme of the context supplied during
   *              creation.
   * @see #getDropDownViewTheme()
   */
  void setDropDownViewTheme(@Nullable Resources.Theme theme);

  /**
   * Returns the {@link android.content.res.Resources.Theme Theme} specified for dropdown views.
   *
   * @return the {@link android.content.res.Resources.Theme Theme} used to create dropdown views,
   *         or {@code null} if not specified
   * @see #setDropDownViewTheme(Resources.Theme)
   */
  @Nullable Resources.Theme getDropDownViewTheme();

  /**
   * Helper for implementing {@link ThemedSpinnerAdapter}.
   */
  final class Helper {
    public final Context mContext;
    public final LayoutInflater mBaseInflater;
    public LayoutInflater mDropDownInflater;

    /**
     * Creates a new helper for a {@link ThemedSpinnerAdapter}.
     *
     * @param context the context used to create inflaters
     */
    public Helper(@NonNull Context context) {
      mContext = context;
      // Built once from the unthemed context and reused as the fallback.
      mBaseInflater = LayoutInflater.from(context);
    }

    /**
     * Sets the theme against which drop-down views are inflated.
     *
     * @param theme the theme against which to inflate drop-down views or {@code null} to use
     *              the theme of this helper's context
     */
    public void setTheme(@Nullable Resources.Theme theme) {
      if (theme == null) {
        mDropDownInflater = null;
      } else if (theme == mContext.getTheme()) {
        mDropDownInflater = mBaseInflater;
      } else {
        // Any other theme is applied through a wrapper around the original context.
        final Context themedContext = new ContextThemeWrapper(mContext, theme);
        mDropDownInflater = LayoutInflater.from(themedContext);
      }
    }

    /**
     * Returns the theme against which drop-down views are inflated.
     *
     * @return the theme against which drop-down views are inflated, or {@code null} if drop-down
     *         views are inflated against the theme of this helper's context
     */
    @Nullable
    public Resources.Theme getTheme() {
      // Returns null only after setTheme(null). Setting the context's own theme makes this return
      // that theme, not null.
      return mDropDownInflater == null ? null : mDropDownInflater.getContext().getTheme();
    }

    /**
     * Returns a {@link LayoutInflater} to use for inflating drop-down views.
     *
     * @return a {@link LayoutInflater} to use for inflating drop-down views
     */
    @NonNull
    public LayoutInflater getDropDownViewInflater() {
      // Never null: without a dropdown theme, views inflate with the base context's theme.
      return (mDropDownInflater == null) ? mBaseInflater : mDropDownInflater;
    }
  }
}
