/*
 * Gathers static helpers for transitions and drawing: TransitionSet edits that ignore null, linear
 * interpolation clamped to a sub-range of progress, interpolation of ShapeAppearanceModel corners
 * between two shapes and bounds, view lookup through descendants then ancestors, view and screen
 * rectangles, and canvas drawing with scale and alpha. The shape helpers build on lerpClamped, and
 * drawScaledWithAlpha builds on saveLayerAlpha, which writes into the shared scratch rectangle.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.FloatRange;
import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.RelativeCornerSize;
import androidx.transition.TransitionSet;
import androidx.transition.Transition;

public class ViewUtils {
    /**
     * Reused by saveLayerAlpha instead of allocating per call; it is overwritten on every call and
     * holds nothing meaningful between calls.
     */
    public static final RectF SCRATCH_RECT = new RectF();

    /**
     * Chooses the size of one corner from the matching corners of the start and end shapes.
     */
    public interface ShapeMerger {
        @NonNull
        CornerSize merge(@NonNull CornerSize startCorner, @NonNull CornerSize endCorner);
    }

    public static void addIfNotNull(TransitionSet group, @Nullable Transition transition) {
        if (transition != null) {
            group.addTransition(transition);
        }
    }

    public static void removeIfNotNull(TransitionSet group, @Nullable Transition transition) {
        if (transition != null) {
            group.removeTransition(transition);
        }
    }

    @NonNull
    public static <T> T firstNonNull(@Nullable T value, @NonNull T fallback) {
        return value != null ? value : fallback;
    }

    public static float lerpClamped(float start, float end, @FloatRange(from = 0.0d, to = 1.0d) float startFraction, @FloatRange(from = 0.0d, to = 1.0d) float endFraction, @FloatRange(from = 0.0d, to = 1.0d) float fraction) {
        // Maps the sub-range startFraction..endFraction of progress onto start..end: for 0 to 100
        // over 0.2..0.6, fraction 0.1 gives 0, 0.4 gives (0.4 − 0.2) / 0.4 = 0.5 of the way, so
        // 50, and 0.7 gives 100.
        if (fraction < startFraction) {
            return start;
        }
        return fraction > endFraction ? end : lerp(start, end, (fraction - startFraction) / (endFraction - startFraction));
    }

    public static int lerpClampedInt(int start, int end, @FloatRange(from = 0.0d, to = 1.0d) float startFraction, @FloatRange(from = 0.0d, to = 1.0d) float endFraction, @FloatRange(from = 0.0d, to = 1.0d) float fraction) {
        if (fraction < startFraction) {
            return start;
        }
        // Like lerpClamped, but the int cast truncates toward zero, e.g. 0 to 3 at halfway gives
        // 1.
        return fraction > endFraction ? end : (int) lerp(start, end, (fraction - startFraction) / (endFraction - startFraction));
    }

    public static float lerp(float start, float end, @FloatRange(from = 0.0d, to = 1.0d) float fraction) {
        return start + (fraction * (end - start));
    }

    public static ShapeAppearanceModel interpolateShape(ShapeAppearanceModel startShape, ShapeAppearanceModel endShape, RectF bounds, ShapeMerger merger) {
        // The base shape keeps all its other attributes through toBuilder; it is the start shape
        // unless all four of its corners measure zero on bounds, and only the four corner sizes
        // are replaced, each taken from the merger.
        ShapeAppearanceModel baseShape = hasNonZeroCorners(startShape, bounds) ? startShape : endShape;
        return baseShape.toBuilder().setTopLeftCornerSize(merger.merge(startShape.getTopLeftCornerSize(), endShape.getTopLeftCornerSize())).setTopRightCornerSize(merger.merge(startShape.getTopRightCornerSize(), endShape.getTopRightCornerSize())).setBottomLeftCornerSize(merger.merge(startShape.getBottomLeftCornerSize(), endShape.getBottomLeftCornerSize())).setBottomRightCornerSize(merger.merge(startShape.getBottomRightCornerSize(), endShape.getBottomRightCornerSize())).build();
    }

    public static ShapeAppearanceModel interpolateBetweenShapes(ShapeAppearanceModel startShape, ShapeAppearanceModel endShape, final RectF startBounds, final RectF endBounds, @FloatRange(from = 0.0d, to = 1.0d) final float startFraction, @FloatRange(from = 0.0d, to = 1.0d) final float endFraction, @FloatRange(from = 0.0d, to = 1.0d) final float fraction) {
        if (fraction < startFraction) {
            return startShape;
        }
        // Outside the sub-range the original shape objects come back unchanged; inside it each
        // corner becomes an absolute size between the start corner measured on startBounds and the
        // end corner on endBounds, so 8 px and 20 px at halfway give 14 px.
        return fraction > endFraction ? endShape : interpolateShape(startShape, endShape, startBounds, new ShapeMerger() {
            @Override
            @NonNull
            public CornerSize merge(@NonNull CornerSize startCorner, @NonNull CornerSize endCorner) {
                return new AbsoluteCornerSize(ViewUtils.lerpClamped(startCorner.getCornerSize(startBounds), endCorner.getCornerSize(endBounds), startFraction, endFraction, fraction));
            }
        });
    }

    // Converts every corner size into one relative to the height of the bounds
    public static ShapeAppearanceModel normalizeByHeight(ShapeAppearanceModel shape, final RectF bounds) {
        return shape.withTransformedCornerSizes(new ShapeAppearanceModel.CornerSizeUnaryOperator() {
            @Override
            @NonNull
            public CornerSize apply(@NonNull CornerSize cornerSize) {
                // Relative sizes are kept; any other size is measured on bounds and divided by its
                // height, so 12 px on bounds 48 px tall becomes 0.25.
                return !(cornerSize instanceof RelativeCornerSize) ? new RelativeCornerSize(cornerSize.getCornerSize(bounds) / bounds.height()) : cornerSize;
            }
        });
    }

    public static boolean hasNonZeroCorners(ShapeAppearanceModel shape, RectF bounds) {
        if (shape.getTopLeftCornerSize().getCornerSize(bounds) == 0.0f && shape.getTopRightCornerSize().getCornerSize(bounds) == 0.0f && shape.getBottomRightCornerSize().getCornerSize(bounds) == 0.0f && shape.getBottomLeftCornerSize().getCornerSize(bounds) == 0.0f) {
            return false;
        }
        return true;
    }

    public static Shader createGradientShader(@ColorInt int color) {
        // Both points coincide and both colors match, so the shader paints one solid color.
        return new LinearGradient(0.0f, 0.0f, 0.0f, 0.0f, color, color, Shader.TileMode.CLAMP);
    }

    public static View findViewByIdOrAncestor(View view, @IdRes int id) {
        View findViewById = view.findViewById(id);
        return findViewById != null ? findViewById : findAncestorById(view, id);
    }

    public static View findAncestorById(View view, @IdRes int id) {
        // Looked up before the walk only for the error message, so the id must name an existing
        // resource.
        String resourceName = view.getResources().getResourceName(id);
        // Starts at the view itself; reaching a parent that is not a View, such as the top of the
        // hierarchy or a detached view's null parent, throws instead of returning null.
        while (view != null) {
            if (view.getId() == id) {
                return view;
            }
            ViewParent parent = view.getParent();
            if (parent instanceof View) {
                view = (View) parent;
            } else {
                throw new IllegalArgumentException(resourceName + " is not a valid ancestor");
            }
        }
        throw new IllegalArgumentException(resourceName + " is not a valid ancestor");
    }

    public static float getArea(@NonNull RectF rect) {
        return rect.width() * rect.height();
    }

    public static RectF getViewRectF(View view) {
        return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    public static Rect getViewBounds(View view) {
        return new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    public static RectF getScreenRect(View view) {
        int[] location = new int[2];
        // The corner comes from screen coordinates, while the size is the view's width and height
        // without any scale applied.
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        return new RectF(left, top, view.getWidth() + left, view.getHeight() + top);
    }

    public interface Drawer {
        void draw(Canvas canvas);
    }

    public static int saveLayerAlpha(Canvas canvas, Rect rect, int alpha) {
        SCRATCH_RECT.set(rect);
        // From API 21 the overload without flags is used; older versions pass ALL_SAVE_FLAG
        // explicitly, and both return the save count.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return canvas.saveLayerAlpha(SCRATCH_RECT, alpha);
        }
        RectF rectF = SCRATCH_RECT;
        return canvas.saveLayerAlpha(rectF.left, rectF.top, rectF.right, rectF.bottom, alpha, Canvas.ALL_SAVE_FLAG);
    }

    public static void drawScaledWithAlpha(Canvas canvas, Rect rect, float dx, float dy, float scale, int alpha, Drawer drawer) {
        if (alpha <= 0) {
            return;
        }
        int save = canvas.save();
        // Translation comes before scale, so scaling is about the translated origin and rect is
        // read in that scaled space.
        canvas.translate(dx, dy);
        canvas.scale(scale, scale);
        // A layer is used only for partial alpha; at 255 the drawer paints directly.
        if (alpha < 255) {
            saveLayerAlpha(canvas, rect, alpha);
        }
        drawer.draw(canvas);
        // Restoring to the first save count pops the layer and the transform together.
        canvas.restoreToCount(save);
    }
}
