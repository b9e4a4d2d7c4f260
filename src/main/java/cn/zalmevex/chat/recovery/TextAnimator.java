package cn.zalmevex.chat.recovery;

import android.graphics.Canvas;
import android.util.AttributeSet;

import com.hanks.htextview.base.HTextView;

/**
 * 文字动画抽象
 * Abstraction for a TextAnimator
 */
public interface TextAnimator {

    /**
     * Used to draw in the {@link View#onDraw(Canvas)} method
     * 在{@link View#onDraw(Canvas)}　中绘制
     * @param canvas The canvas
     */
    void draw(Canvas canvas);

    /**
     * Used to set an {@link TextViewAnimationListener} to be disptached on start and end
     * 用于设置要在开始和结束时分配的｛@link TextViewAnimationListener｝
     * @param listener {@link TextViewAnimationListener}
     */
    void setAnimationListener(TextViewAnimationListener listener);

    /**
     * Initialize the text animator with the instance of {@link HTextView}
     *使用｛@link htextview｝的实例初始化文本动画师
     * @param view The {@link HTextView} instance
     * @param attrs Attributes from the {@link HTextView}
     * @param defStyle The default styles
     */
    void init(HTextView view, AttributeSet attrs, int defStyle);

    /**
     * Sets the text onto the {@link HTextView}
     * 将文本设置到｛@link HTextView｝上
     * @param text The text
     */
    void setText(CharSequence text);
}
