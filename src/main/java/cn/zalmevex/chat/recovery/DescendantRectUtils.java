/*
 * Maps a rectangle from a descendant view's local coordinates into the coordinates of an ancestor
 * ViewGroup. transformMatrixToGroup builds the mapping matrix by walking up the parent chain.
 * transformRect applies that matrix to a Rect in place, using a Matrix and RectF cached per
 * thread. getDescendantRect starts from the view's own bounds.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class DescendantRectUtils {
    /**
     * Each thread reuses one Matrix and one RectF across calls instead of allocating new ones, and
     * ThreadLocal keeps different threads from sharing them.
     */
    public static final ThreadLocal<Matrix> matrixCache = new ThreadLocal<>();
    public static final ThreadLocal<RectF> rectFCache = new ThreadLocal<>();

    public static void getDescendantRect(ViewGroup box, View view, Rect result) {
        result.set(0, 0, view.getWidth(), view.getHeight());
        transformRect(box, view, result);
    }

    public static void transformRect(ViewGroup box, View view, Rect result) {
        Matrix mat = matrixCache.get();
        if (mat == null) {
            mat = new Matrix();
            matrixCache.set(mat);
        } else {
            // A reused matrix must be reset because transformMatrixToGroup only pre-multiplies
            // onto whatever the matrix already holds.
            mat.reset();
        }
        transformMatrixToGroup(box, view, mat);
        RectF rectF = rectFCache.get();
        if (rectF == null) {
            rectF = new RectF();
            rectFCache.set(rectF);
        }
        rectF.set(result);
        mat.mapRect(rectF);
        // Each edge is rounded by adding 0.5 and truncating, so 10.6 becomes 11 and 10.4 becomes
        // 10. The int cast truncates toward zero, so -10.6 becomes -10.
        result.set((int) (rectF.left + 0.5f), (int) (rectF.top + 0.5f), (int) (rectF.right + 0.5f), (int) (rectF.bottom + 0.5f));
    }

    public static void transformMatrixToGroup(ViewParent box, View view, Matrix result) {
        ViewParent parent = view.getParent();
        // Recursion applies the outermost ancestor first and stops at box or at a non-View parent.
        // Each level subtracts the parent's scroll, adds the view's offset, then adds the view's
        // own transform. For example, a view at left 30 inside a parent at left 100 scrolled by 20
        // maps x 0 to 110.
        if ((parent instanceof View) && parent != box) {
            View parentView = (View) parent;
            transformMatrixToGroup(box, parentView, result);
            result.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }
        result.preTranslate(view.getLeft(), view.getTop());
        Matrix viewMatrix = view.getMatrix();
        if (!viewMatrix.isIdentity()) {
            result.preConcat(viewMatrix);
        }
    }
}
