package cn.zalmevex.chat.recovery

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.animation.Interpolator
import android.widget.Scroller
import kotlin.math.abs

/**
 * Scroller class handles scrolling events and updates the wheel
 */
class WheelScroller(private val context: Context, private val listener: ScrollingListener) {
    /**
     * Scrolling listener interface
     */
    interface ScrollingListener {
        /**
         * Scrolling callback called when scrolling
         * performed
         *
         * @param delta the scrolling delta
         */
        fun onScroll2(delta: Int)

        /**
         * Starting callback called when scrolling
         * started
         */
        fun onStarted()

        /**
         * Justifying callback called before the
         * justify animation starts
         */
        fun onJustify()

        /**
         * Stopping callback called when scrolling
         * stopped
         */
        fun onStopped()
    }

    // Messages 信息
    private val MESSAGE_SCROLL: Int = 0
    private val MESSAGE_JUSTIFY: Int = 1

    // Scrolling
    private val gestureDetector: GestureDetector
    private var scroller: Scroller? = null
    private var lastScrollY = 0
    private var lastTouchedY = 0f

    private var isScrollingPerformed: Boolean = false

    /**
     * Set the the specified scrolling interpolator
     * @param interpolator the interpolator
     */
    fun setInterpolator(interpolator: Interpolator?) {
        scroller?.forceFinished(true)
        // The old Scroller is stopped first, because replacing it would otherwise drop its running
        // animation.
        scroller = Scroller(context, interpolator)
    }

    /**
     * Stops scrolling
     */
    fun stopScroller() {
        scroller?.forceFinished(true)
    }

    /**
     * Handles Touch event
     * @param event the motion event
     */
    fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                // Truncated to Int, so lastTouchedY moves only on whole-pixel steps and smaller
                // moves add up until one pixel is reached.
                val distY = (event.y - lastTouchedY).toInt()
                if (distY != 0) {
                    startScrolling()

                    listener.onScroll2(distY)
                    lastTouchedY = event.y

                }
            }

            MotionEvent.ACTION_DOWN -> {
                lastTouchedY = event.y
                // A new touch halts any running fling or justify animation and drops its queued
                // messages.
                scroller?.forceFinished(true)
                clearMessages()
            }
        }

        // An UP consumed as a fling does not justify here, because the fling animation justifies
        // when it ends.
        if (!gestureDetector.onTouchEvent(event)) {
            if (event.action == MotionEvent.ACTION_UP) {
                finishScrolling()
            }
        }

        return true
    }

    private val animationHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            scroller?.computeScrollOffset()
            val currY = scroller?.currY
            // Scroller positions start at 0, so delta is previous minus current: lastScrollY 0 and
            // currY 30 give -30.
            val delta = lastScrollY - currY!!
            lastScrollY = currY

            if (delta != 0) {
                listener.onScroll2(delta)
            }

            // scrolling is not finished when it comes to final Y
            // so, finish it manually 最后Y不算完成

            if (abs(currY - scroller?.finalY!!) < MIN_DELTA_FOR_SCROLLING) {
                scroller?.finalY
                scroller?.forceFinished(true) //强制停止scroller
            }
            // While the Scroller runs, the same message is re-posted and handled one step at a
            // time. A finished scroll then justifies, and a finished justify stops.
            if (!(scroller?.isFinished)!!) { //没有结束
                sendEmptyMessage(msg.what) //发送消息 持续上一次
            } else if (msg.what == MESSAGE_SCROLL) {
                finishScrolling()
            } else {
                stopScrolling()
            }
        }
    }

    private val gestureListener: GestureDetector.SimpleOnGestureListener =
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                return true

            }

            //用户迅速滑动并且抬起触摸屏
            override fun onFling(
                e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float
            ): Boolean {
                // Fling and scroll both start at 0 so handleMessage measures deltas from
                // lastScrollY.
                lastScrollY = 0
                // The vertical bounds of ±Int.MAX_VALUE let the fling run unclamped.
                scroller?.fling(
                    0, lastScrollY, 0, (-velocityY).toInt(),
                    0, 0, -Int.MAX_VALUE, Int.MAX_VALUE
                )
                setNextMessage(MESSAGE_SCROLL)
                return true
            }
        }

    private fun clearMessages(){
        animationHandler.removeMessages(MESSAGE_SCROLL)
        animationHandler.removeMessages(MESSAGE_JUSTIFY)
    }

    private fun setNextMessage(message: Int) {
        // Clearing first keeps at most one animation message queued.
        clearMessages()
        animationHandler.sendEmptyMessage(message)
    }


    private fun startScrolling() {
        // onStarted fires once until stopScrolling resets the flag.
        if (!isScrollingPerformed) {
            isScrollingPerformed = true
            listener.onStarted()
        }
    }


    private fun finishScrolling() {
        listener.onJustify()
        setNextMessage(MESSAGE_JUSTIFY)
    }

    fun stopScrolling() {
        if (isScrollingPerformed) {
            listener.onStopped()
            isScrollingPerformed = false
        }
    }

    /**
     * Scrolls the wheel
     * @param distance scrolling distance
     * @param time scrolling duration
     */
    fun scroll(distance: Int, time: Int) {
        scroller?.forceFinished(true)  //强制完成当前在发生的scrolling 效果
        lastScrollY = 0

        scroller?.startScroll(
            0,
            0,
            0,
            distance,
            if (time != 0) time else DEFAULT_SCROLL_DURATION
        )  //如果time = 0 用DEFAULT_SCROLL_DURATION = 400
        setNextMessage(MESSAGE_SCROLL)
        startScrolling()
    }

    companion object {
        // Time
        const val DEFAULT_SCROLL_DURATION: Int = 400

        const val MIN_DELTA_FOR_SCROLLING: Int = 1
    }

    /**
     * Constructor
     * @param context the current context
     * @param listener the scrolling listener
     */
    init {
        // gestureListener is declared above this block, so it is already initialized when passed
        // here.
        this.gestureDetector = GestureDetector(context, gestureListener)
        this.gestureDetector.setIsLongpressEnabled(false) //不能长按
        this.scroller = Scroller(context)
    }


}
