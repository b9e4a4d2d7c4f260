/*
 * Turns touches on a file-picker RecyclerView into item callbacks. Intercepted and direct touch
 * events both go to one GestureDetectorCompat, whose listener finds the child under the finger and
 * acts on that child's view id. For list rows, a tap within 13.7% of either side of the screen
 * width is reported as an icon tap, and any other tap as an item tap. Navigation rows only report
 * item taps, and long presses are reported only for list rows.
 */
package cn.zalmevex.chat.recovery

import android.app.Activity
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import com.blankj.utilcode.util.ScreenUtils
import androidx.recyclerview.widget.RecyclerView

/**
 * 基于文件选择器的手势监听
 */
class FileItemTouchListener(val activity: Activity, val recyclerView: RecyclerView, val itemClickListener: OnItemClickListener2) : RecyclerView.OnItemTouchListener {
    private val gestureDetector: GestureDetectorCompat
    private val screenWidth: Int
    /**
     * Both bounds are fixed when the listener is built. With a 1080 px width, left is 147.96 and
     * right is 932.04, so a tap at x = 100 becomes onItemIconClick.
     */
    private val left: Double
    private val right: Double

    init {
        gestureDetector = GestureDetectorCompat(this.recyclerView.context, GestureListener())
        screenWidth = ScreenUtils.getScreenWidth()
        left = screenWidth * 0.137 // 13.7%
        right = screenWidth * 0.863 // 86.3%
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        gestureDetector.onTouchEvent(e)
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Returning the detector's result lets the RecyclerView claim the event when the gesture
        // listener reports it as handled, such as a tap that lands on a child.
        return gestureDetector.onTouchEvent(e)
    }

    /**
     * Requests to disallow interception are ignored, so gesture tracking continues regardless.
     */
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }

    /**
     * 手势监听
     */
    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val childView = recyclerView.findChildViewUnder(e!!.x, e.y)
            if (childView != null) {
                when (childView.id) {
                    R.id.item_list_file_picker -> {
                        if (e.x <= left || e.x >= right) {
                            itemClickListener.onItemIconClick(recyclerView.adapter!!, childView, recyclerView.getChildLayoutPosition(childView))
                        } else {
                            itemClickListener.onItemClick(recyclerView.adapter!!, childView, recyclerView.getChildLayoutPosition(childView))
                        }
                    }
                    R.id.item_nav_file_picker -> itemClickListener.onItemClick(recyclerView.adapter!!, childView, recyclerView.getChildLayoutPosition(childView))
                }

                // True is returned whenever some child is under the tap, even when its id matches
                // neither case and no callback runs.
                return true
            }
            return false
        }

        override fun onLongPress(e: MotionEvent) {
            val child = recyclerView.findChildViewUnder(e!!.x, e.y)
            // Long presses on navigation rows or other views produce no callback.
            if (child != null && child.id == R.id.item_list_file_picker) {
                itemClickListener.onItemLongClick(recyclerView.adapter!!, child, recyclerView.getChildLayoutPosition(child))
            }
        }
    }

    interface OnItemClickListener2 {
        /**
         * 单击列表项
         */
        fun onItemClick(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, itemView: View, position: Int)

        /**
         * 长按列表项
         */
        fun onItemLongClick(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, itemView: View, position: Int)

        /**
         * Called for taps near either screen edge on list rows, in place of onItemClick.
         */
        fun onItemIconClick(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, itemView: View, position: Int)
    }
}
