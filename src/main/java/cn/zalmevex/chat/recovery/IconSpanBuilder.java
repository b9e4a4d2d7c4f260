package cn.zalmevex.chat.recovery;

import com.qmuiteam.qmui.span.QMUIMarginImageSpan;
import androidx.annotation.Nullable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;

/**
 * 图标 Span 构建工具类 (Icon Span Builder)
 * <p>
 * 功能总结：
 * - 支持左侧/右侧添加图标，并可选添加内边距 (padding)。
 * <p>
 * 公共方法：
 * - appendIcon(isStart, margin, text, drawable)：左侧或右侧添加图标，但不带内边距。
 * - appendIconWithPadding(isStart, margin, text, drawable, padding)：左侧或右侧图标 + padding。
 * - appendIconWithView(isStart, margin, text, drawable, alignment, hostView)：添加图标，可指定对齐及组合。
 */
public class IconSpanBuilder {

    // ========================================================================
    // 【一侧图标】
    // ========================================================================

    /**
     * 向文本的起始 (左侧) 或末尾 (右侧) 添加图标，不含内边距。
     *
     * @param isStart  true 表示在左侧添加；false 表示在右侧添加
     * @param margin   图标与文本之间的间距 (px)
     * @param text     原始文本
     * @param iconDrawable 图标资源
     * @return 包含图标标记的 CharSequence
     */
    public static CharSequence appendIcon(boolean isStart, int margin,
                                          CharSequence text, Drawable iconDrawable) {
        return appendIconWithPadding(isStart, margin, text, iconDrawable, 0);
    }

    /**
     * 向文本的一侧添加图标 + 内边距 (padding)。
     *
     * @param isStart  true 表示在左侧添加；false 表示在右侧添加
     * @param margin   图标与文本之间的间距 (px)
     * @param text     原始文本
     * @param iconDrawable 图标资源
     * @param padding  图标内边距 (px)
     * @return 包含图标标记的 CharSequence
     */
    public static CharSequence appendIconWithPadding(boolean isStart, int margin,
                                                     CharSequence text, Drawable iconDrawable,
                                                     int padding) {
        return appendIconFull(isStart, margin, text, iconDrawable, padding, 0, null);
    }

    /**
     * 向文本的一侧添加图标，并可指定对齐方式与宿主视图。
     *
     * @param isStart  true 表示在左侧添加；false 表示在右侧添加
     * @param margin   图标与文本之间的间距 (px)
     * @param text     原始文本
     * @param iconDrawable 图标资源
     * @param alignment 对齐方式
     * @param hostView 宿主视图
     * @return 包含图标标记的 CharSequence
     */
    public static CharSequence appendIconWithView(boolean isStart, int margin,
                                                  CharSequence text, Drawable iconDrawable,
                                                  int alignment, @Nullable View hostView) {
        return appendIconFull(isStart, margin, text, iconDrawable, 0, alignment, hostView);
    }

    /**
     * 在文本的一侧添加图标 (完整版)。
     *
     * @param isStart   true 表示在左侧添加；false 表示在右侧添加
     * @param margin    图标与文本之间的间距 (px)
     * @param text      原始文本
     * @param iconDrawable 图标资源
     * @param padding   图标内边距 (px)
     * @param alignment 对齐方式
     * @param hostView  宿主视图
     * @return 包含图标标记的 CharSequence
     */
    public static CharSequence appendIconFull(boolean isStart, int margin,
                                              CharSequence text, Drawable iconDrawable,
                                              int padding, int alignment,
                                              @Nullable View hostView) {
        // Only the chosen side gets the icon, margin and alignment. The other side gets null and
        // zeros, so buildIconText skips it.
        Drawable leftIcon = isStart ? iconDrawable : null;
        Drawable rightIcon = isStart ? null : iconDrawable;
        int leftMargin = isStart ? margin : 0;
        int rightMargin = isStart ? 0 : margin;
        int leftAlignment = isStart ? alignment : 0;
        int rightAlignment = isStart ? 0 : alignment;

        return buildIconText(text, leftMargin, leftIcon,
                leftAlignment, rightMargin, rightIcon, rightAlignment, padding, hostView);
    }

    // ========================================================================
    // 【两侧图标】
    // ========================================================================

    /**
     * 向文本左右两侧各添加一个图标，不含内边距。
     *
     * @param text           原始文本
     * @param leftMargin     左侧图标间距 (px)
     * @param leftIconDrawable 左侧图标资源
     * @param rightMargin    右侧图标间距 (px)
     * @param rightIconDrawable 右侧图标资源
     * @return 包含左右图标标记的 CharSequence
     */
    public static CharSequence appendIconsBothSides(CharSequence text,
                                                    int leftMargin, Drawable leftIconDrawable,
                                                    int rightMargin, Drawable rightIconDrawable) {
        return appendIconsBothSidesPadding(text, leftMargin, leftIconDrawable,
                rightMargin, rightIconDrawable, 0);
    }

    /**
     * 向文本左右两侧各添加图标并带内边距。
     *
     * @param text           原始文本
     * @param leftMargin     左侧图标间距 (px)
     * @param leftIconDrawable 左侧图标资源
     * @param rightMargin    右侧图标间距 (px)
     * @param rightIconDrawable 右侧图标资源
     * @param padding        图标内边距 (px)
     * @return 包含左右图标标记的 CharSequence
     */
    public static CharSequence appendIconsBothSidesPadding(CharSequence text,
                                                           int leftMargin, Drawable leftIconDrawable,
                                                           int rightMargin, Drawable rightIconDrawable,
                                                           int padding) {
        return buildIconText(text, leftMargin, leftIconDrawable, 0, rightMargin, rightIconDrawable, 0, padding, null);
    }

    /**
     * 向文本左右两侧添加图标，并指定对齐方式与宿主视图。
     *
     * @param text           原始文本
     * @param leftMargin     左侧图标间距 (px)
     * @param leftIconDrawable 左侧图标资源
     * @param leftAlignment  左侧图标对齐方式
     * @param rightMargin    右侧图标间距 (px)
     * @param rightIconDrawable 右侧图标资源
     * @param rightAlignment 右侧图标对齐方式
     * @param hostView       宿主视图
     * @return 包含左右图标标记的 CharSequence
     */
    public static CharSequence appendIconsBothSidesWithView(CharSequence text,
                                                            int leftMargin, Drawable leftIconDrawable,
                                                            int leftAlignment,
                                                            int rightMargin, Drawable rightIconDrawable,
                                                            int rightAlignment,
                                                            @Nullable View hostView) {
        return buildIconText(text, leftMargin, leftIconDrawable, leftAlignment, rightMargin, rightIconDrawable, rightAlignment, 0, hostView);
    }

    // ========================================================================
    // 【核心实现】
    // ========================================================================

    /**
     * 构建包含左右图标的文本 (核心方法)。
     *
     * @param text           原始文本
     * @param leftMargin     左侧图标间距 (px)
     * @param leftIconDrawable 左侧图标资源
     * @param leftAlignment  左侧图标对齐方式
     * @param rightMargin    右侧图标间距 (px)
     * @param rightIconDrawable 右侧图标资源
     * @param rightAlignment 右侧图标对齐方式
     * @param padding        图标内边距 (px)
     * @param hostView       宿主视图
     * @return 包含左右图标标记的 CharSequence
     */
    public static CharSequence buildIconText(CharSequence text,
                                             int leftMargin, Drawable leftIconDrawable, int leftAlignment,
                                             int rightMargin, Drawable rightIconDrawable, int rightAlignment,
                                             int padding,
                                             @Nullable View hostView) {

        // With no icon the input is returned as is, possibly not a Spannable. Callers must not
        // assume a SpannableStringBuilder.
        if (leftIconDrawable == null && rightIconDrawable == null) {
            return text;
        }

        SpannableStringBuilder sb = new SpannableStringBuilder();

        // (1) 若左侧存在图标
        if (leftIconDrawable != null) {
            // The span draws using these bounds. A Drawable never given bounds has empty ones and
            // would draw nothing. This mutates the caller's Drawable, so a shared instance gets
            // resized for every user.
            leftIconDrawable.setBounds(
                    0, 0,
                    leftIconDrawable.getIntrinsicWidth(),
                    leftIconDrawable.getIntrinsicHeight()
            );
            // The placeholder characters exist only to be covered by the span. Its length sets
            // iconEnd and therefore where the text starts.
            sb.append("[icon]");
            int iconEnd = sb.length();
            // The left icon passes its margin in the second margin slot and the right icon in the
            // first. Swapping them would put the gap on the side away from the text.
            QMUIMarginImageSpan leftSpan = new QMUIMarginImageSpan(
                    leftIconDrawable,
                    -100,
                    0, leftMargin, padding
            );
            leftSpan.setSkinSupportWithTintColor(hostView, leftAlignment);
            leftSpan.setAvoidSuperChangeFontMetrics(true);
            // INCLUSIVE_EXCLUSIVE: text inserted at index 0 joins the span, while text inserted
            // right after it does not.
            sb.setSpan(leftSpan, 0, iconEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // (2) 加入原始文本
        sb.append(text);

        // (3) 若右侧存在图标
        if (rightIconDrawable != null) {
            rightIconDrawable.setBounds(
                    0, 0,
                    rightIconDrawable.getIntrinsicWidth(),
                    rightIconDrawable.getIntrinsicHeight()
            );
            // iconStart is taken after the text is appended, so the right span covers only its own
            // placeholder.
            int iconStart = sb.length();
            sb.append("[icon]");
            int iconEnd = sb.length();
            QMUIMarginImageSpan rightSpan = new QMUIMarginImageSpan(
                    rightIconDrawable,
                    -100,
                    rightMargin, 0, padding
            );
            rightSpan.setSkinSupportWithTintColor(hostView, rightAlignment);
            rightSpan.setAvoidSuperChangeFontMetrics(true);
            sb.setSpan(rightSpan, iconStart, iconEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return sb;
    }
}
