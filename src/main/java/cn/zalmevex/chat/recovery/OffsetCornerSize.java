/*
 * Wraps another CornerSize and adds a fixed offset to the size it computes, never going below
 * zero; equals and hashCode compare the wrapped size and the offset.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.Arrays;
import com.google.android.material.shape.CornerSize;

/**
 * Transforms a Corner Size by a given offset adjustment.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class OffsetCornerSize implements CornerSize {
  public final CornerSize cornerSize;
  public final float adjustment;

  public OffsetCornerSize(float adjustment, @NonNull CornerSize cornerSize) {
    // Nested offsets are flattened: new OffsetCornerSize(2, new OffsetCornerSize(3, base)) stores
    // base with 5, so the stored cornerSize is never itself an OffsetCornerSize.
    while (cornerSize instanceof OffsetCornerSize) {
      adjustment += ((OffsetCornerSize) cornerSize).adjustment;
      cornerSize = ((OffsetCornerSize) cornerSize).cornerSize;
    }
    this.cornerSize = cornerSize;
    this.adjustment = adjustment;
  }

  @Override
  public float getCornerSize(@NonNull RectF bounds) {
    // Clamped at 0: a base of 4 with an adjustment of -6 gives 0, not -2.
    return Math.max(0, cornerSize.getCornerSize(bounds) + adjustment);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof OffsetCornerSize)) {
      return false;
    }
    OffsetCornerSize that = (OffsetCornerSize) o;
    return (cornerSize.equals(that.cornerSize) && adjustment == that.adjustment);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {cornerSize, adjustment});
  }
}
