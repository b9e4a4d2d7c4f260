package cn.zalmevex.chat.recovery;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.RestrictTo;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.AttrRes;
import androidx.annotation.Dimension;
import androidx.annotation.DimenRes;
import com.google.android.material.R;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ThemeUtils {
  /**
   * A generic method of resolving a TypedValue with a ?attr reference. Returns null if the
   * attribute cannot be resolved or does not exist in the theme.
   */
  @Nullable
  public static TypedValue resolveThemeAttr(@NonNull Context context, @AttrRes int attrRes) {
    TypedValue resolvedAttribute = new TypedValue();
    // With resolveRefs true, ?attr chains are followed to the final value. A false result means
    // the theme does not define the attribute.
    if (context.getTheme().resolveAttribute(attrRes, resolvedAttribute, true)) {
      return resolvedAttribute;
    }
    return null;
  }

  /** Retrieves data for a required theme attribute, throwing an exception if it is not set. */
  public static int getRequiredThemeAttrData(
      @NonNull Context context, @AttrRes int attrRes, @NonNull String componentClassName) {
    // Make sure we have this attribute set to something.
    TypedValue value = resolveThemeAttr(context, attrRes);
    if (value == null) {
      throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s"
          + " attribute to be set in your app theme. You can either set the attribute in your"
          + " theme or update your theme to inherit from"
          + " Theme.MaterialComponents (or a descendant).", componentClassName,
          context.getResources().getResourceName(attrRes)));
    }
    // The raw data is returned, and its meaning depends on the attribute's type.
    return value.data;
  }

  /** Retrieves data for a component theme attribute, throwing an exception if it is not set. */
  public static int getViewThemeAttrData(@NonNull View view, @AttrRes int attrRes) {
    return getRequiredThemeAttrData(
        view.getContext(), attrRes, view.getClass().getCanonicalName());
  }

  /**
   * Checks whether or not the given attribute resolves to a non-zero data value, throwing an
   * exception if it is not set.
   */
  public static boolean hasThemeAttr(
      @NonNull Context context, @AttrRes int attrRes, @NonNull String componentClassName) {
    int value = getRequiredThemeAttrData(context, attrRes, componentClassName);
    // Unlike getBooleanThemeAttr, a missing attribute throws here instead of returning false. A
    // defined attribute whose data is 0 returns false.
    return value != 0;
  }

  /**
   * Retrieves a boolean value from the theme for the given {@code attr}. If the attribute is not
   * defined in the theme, returns the value passed in through {@code defaultValue}.
   */
  public static boolean getBooleanThemeAttr(
      @NonNull Context context, @AttrRes int attr, boolean defaultValue) {
    TypedValue booleanValue = resolveThemeAttr(context, attr);
    // A defined attribute whose type is not boolean also falls back to defaultValue.
    return booleanValue != null && booleanValue.type == TypedValue.TYPE_INT_BOOLEAN
        ? booleanValue.data != 0
        : defaultValue;
  }

  @Dimension
  public static int getMinTouchTargetSize(@NonNull Context context) {
    return getDimensionOrDefault(
        context, R.attr.minTouchTargetSize, R.dimen.mtrl_min_touch_target_size);
  }

  /** Resolves a dimension attribute, falling back to the given dimension resource. */
  @Dimension
  public static int getDimensionOrDefault(
      @NonNull Context context, @AttrRes int attrRes, @DimenRes int defaultDimenRes) {
    TypedValue minTouchTargetSize = resolveThemeAttr(context, attrRes);

    int defaultValue = 0;
    // Only a dimension-typed value is used. A missing attribute, or one of another type, falls
    // back to the resource. The cast truncates, so at density 1.5 a 15dp value gives 22.5, which
    // becomes 22.
    if (minTouchTargetSize != null && minTouchTargetSize.type == TypedValue.TYPE_DIMENSION) {
      defaultValue =
          (int)
              minTouchTargetSize.getDimension(
                  context.getResources().getDisplayMetrics());
    } else {
      defaultValue = (int) context.getResources().getDimension(defaultDimenRes);
    }

    return defaultValue;
  }
}
