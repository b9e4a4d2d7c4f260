/*
 * Answers action-bar layout questions from the stored Context: whether to show an overflow button,
 * a coarse screen-size tier, widths and heights from appcompat resources and the action bar style,
 * whether tabs are embedded, and whether the app targets an old SDK. The queries are independent,
 * except that actionBarHeight calls embedsTabs to decide whether to cap the styled height. Nothing
 * is cached, so each call reads resources or configuration again. Both create and the constructor
 * only store the context, which must be non-null before any query runs.
 */
package cn.zalmevex.chat.recovery;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.ViewConfiguration;

import androidx.annotation.RestrictTo;
import androidx.appcompat.R;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class ActionBarPolicy {
    // 应用上下文
    public Context context;

    /**
     * 创建ActionBarPolicy的工厂方法
     *
     * @param context 应用上下文
     * @return 新的ActionBarPolicy实例
     */
    public static ActionBarPolicy create(Context context) {
        return new ActionBarPolicy(context);
    }

    /**
     * 构造函数
     *
     * @param context 应用上下文
     */
    public ActionBarPolicy(Context context) {
        this.context = context;
    }

    /**
     * 判断是否显示溢出按钮
     *
     * @return 如果需要显示溢出按钮返回true，否则返回false
     */
    public boolean showsOverflowButton() {
        // KITKAT is API 19, so on API 19 and above the answer is true whatever keys the device
        // has.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return true;
        }

        // 在较低版本中，如果设备没有物理菜单键，需要显示溢出按钮
        return !ViewConfiguration.get(context).hasPermanentMenuKey();
    }

    /**
     * 获取当前屏幕大小等级
     *
     * @return 屏幕大小等级，屏幕越大值越大（2到5）
     */
    public int screenSizeTier() {
        // Example: a 360 x 640 dp phone passes the outer test and the inner test, and since width
        // >= 360 it gets tier 3. A 550 dp-wide screen fails width < 500 and gets 4. A screen whose
        // smallest width is 800 dp gets 5.
        Configuration config = context.getResources().getConfiguration();
        int width = config.screenWidthDp;
        int height = config.screenHeightDp;

        // Once width is at most 600, the two later clauses always hold. The real limits are
        // therefore smallest width <= 600 and width <= 600.
        if (config.smallestScreenWidthDp <= 600 && width <= 600
                && (width <= 960 || height <= 720) && (width <= 720 || height <= 960)) {
            // Width below 500 already satisfies width <= 640. A width between 481 and 499 still
            // needs height <= 640, so 490 x 800 dp falls through to tier 4.
            if (width < 500 && (width <= 640 || height <= 480)
                    && (width <= 480 || height <= 640)) {
                if (width >= 360) {
                    return 3;
                }
                return 2;
            }
            return 4;
        }
        return 5;
    }

    /**
     * 获取屏幕宽度的一半
     *
     * @return 屏幕宽度的一半(像素)
     */
    public int halfScreenWidth() {
        // Integer division truncates, so a width of 1081 px gives 540.
        return context.getResources().getDisplayMetrics().widthPixels / 2;
    }

    /**
     * 获取堆叠式标签的最大宽度
     *
     * @return 最大宽度(像素)
     */
    public int stackedTabMaxWidth() {
        return context.getResources().getDimensionPixelSize(
                R.dimen.abc_action_bar_stacked_tab_max_width);
    }

    /**
     * 获取ActionBar的高度
     *
     * @return 高度(像素)
     */
    public int actionBarHeight() {
        // 获取ActionBar样式的typed数组
        TypedArray array = context.obtainStyledAttributes(
                null, R.styleable.ActionBar,
                R.attr.actionBarStyle, 0);

        // 读取高度属性
        int height = array.getLayoutDimension(R.styleable.ActionBar_height, 0);

        // 如果不需要嵌入标签，则确保高度不超过最大堆叠高度
        if (!embedsTabs()) {
            int stackedMaxHeight = context.getResources().getDimensionPixelSize(
                    R.dimen.abc_action_bar_stacked_max_height);
            // Example: a styled height of 168 px and a stacked maximum of 144 px give 144. A
            // smaller styled height is kept as it is.
            height = Math.min(height, stackedMaxHeight);
        }

        // 释放资源
        array.recycle();
        return height;
    }

    /**
     * 判断是否应该嵌入标签到ActionBar中
     *
     * @return 如果应该嵌入标签返回true，否则返回false
     */
    public boolean embedsTabs() {
        return context.getResources().getBoolean(R.bool.abc_action_bar_embed_tabs);
    }

    /**
     * True only when the manifest's targetSdkVersion is below 14. The platform's running version
     * is not consulted.
     */
    public boolean targetsOldSdk() {
        return context.getApplicationInfo().targetSdkVersion < 14;
    }
}
