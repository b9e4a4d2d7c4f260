/*
 * Sets the same margins around every RecyclerView item, from either one uniform spacing or four
 * separate side values. The constructors only fill fields, and getItemOffsets reads them on each
 * layout pass.
 */
package cn.zalmevex.chat.recovery

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView 间距设置
 */
class SpacingItemDecoration2 : RecyclerView.ItemDecoration {

    /**
     * When nonzero, this is used on all four sides and the per-side fields are ignored.
     */
    var spacing = 0
    var left = 0
    var right = 0
    var bottom = 0
    var top = 0

    /**
     * 是否开启边缘
     */
    var includeEdge = false

    constructor(spacing: Int) {
        this.spacing = spacing
    }

    constructor(spacing: Int, includeEdge: Boolean) {
        this.spacing = spacing
        this.includeEdge = includeEdge
    }

    constructor(
        Left: Int,
        Right: Int,
        Bottom: Int,
        Top: Int
    ) {
        left = Left
        right = Right
        bottom = Bottom
        top = Top
    }

    constructor(
        Left: Int,
        Right: Int,
        Bottom: Int,
        Top: Int,
        IncludeEdge: Boolean
    ) {
        left = Left
        right = Right
        bottom = Bottom
        top = Top
        includeEdge = IncludeEdge
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Zero spacing selects the per-side values, so (4, 4, 8, 0) gives left 4, right 4, bottom
        // 8 and top 0.
        if (spacing == 0) {
            outRect.left = left
            outRect.right = right
            outRect.bottom = bottom
            outRect.top = top
        } else {
            outRect.left = spacing
            outRect.right = spacing
            outRect.bottom = spacing
            outRect.top = spacing
        }
        // Edge mode removes the side offsets for every item and the top offset for the first
        // position only.
        if (includeEdge) {
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = 0
            }
            outRect.left = 0
            outRect.right = 0
        }
    }
}
