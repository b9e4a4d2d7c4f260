/*
 * Keeps a process-wide stack of Activity references and wraps the common ways of launching,
 * finishing and restarting screens. Activities enter the stack through pushActivity, which creates
 * it lazily, and leave through removeActivity, usually called from removeAndFinishActivity, so the
 * launch-and-finish helpers keep the stack in step with the screens they close. Several methods
 * dereference activityStack with a non-null assertion, so pushActivity must have run at least once
 * before them. Many helpers cast the Context to Activity, which throws for any other kind of
 * Context. The short methods at the end only forward fixed default arguments to the fuller launch
 * and finish methods.
 */
package cn.zalmevex.chat.recovery

import android.app.Activity
import android.app.ActivityManager
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Pair
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import java.util.Stack
import kotlin.system.exitProcess

/**
 * <p>@description： Activity管理类
</p>
 */

@Suppress("TYPE_ALIAS_NOT_AVAILABLE_ON_CURRENT", "DEPRECATION_ERROR")

object ActivityStackManager {
    /**
     * Shared by every caller and null until the first pushActivity. Entries may be null, and the
     * same Activity may appear more than once, because pushActivity adds without any checks.
     */
    var activityStack: Stack<Activity?>? = null

    //Activity
    @JvmOverloads
    @JvmStatic
    fun startActivityNewTask(
        context: Context, c: Class<out Activity>?, extras: Bundle? = null,
        isFinish: Boolean = false
    ) {
        val intent = Intent(context, c)
        extras?.let {
            intent.putExtras(it)
        }

        // FLAG_ACTIVITY_NEW_TASK: 在新的任务栈中启动Activity
        // FLAG_ACTIVITY_CLEAR_TASK: 启动前清空该任务栈中已有的Activity
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK

        // The flag assignment above replaced any flags already on the intent rather than adding to
        // them, so only these two are set when the new task starts.
        context.startActivity(intent)
        // When the caller is an Activity, it is removed from the stack and finished only after
        // the new task has been started.
        if (context is Activity) {
            removeAndFinishActivity(context, false)
        }

        // The fade is applied after the caller has already been finished. applyFadeTransition
        // casts context to Activity, so isFinish = true with a non-Activity context throws.
        if (isFinish) { //是否使用渐变动画
            applyFadeTransition(context)
        }
    }

    @JvmStatic
    fun removeActivity(target: Activity?) {
        if (target != null) {
            // Requires an existing stack. Stack.remove drops only the first matching entry, so an
            // Activity pushed twice still has one entry left after this call.
            if (activityStack!!.contains(target)) {
                activityStack?.remove(target)
            }
        }
    }

    @JvmStatic
    fun finishAllActivities() {
        //移除所有的acticity
        activityStack?.let {
            // The size is read once, before the loop, and finish() is requested of each non-null
            // entry in push order, oldest first.
            for (i in 0 until it.size) {
                if (null != it[i]) {
                    it[i]!!.finish()
                }
            }
        }

        // The stack is emptied here whatever the activities do while finishing; this assertion
        // also requires the stack to exist even when the let block above was skipped.
        activityStack!!.clear()
    }

    @JvmStatic
    fun pushActivity(activity: Activity?) {
        // Every other method relies on this lazy creation; null and duplicate entries are accepted
        // as they come.
        if (activityStack == null) {
            activityStack = Stack()
        }

        activityStack?.add(activity)
    }

    /**
     * 获取当前的最新的Activity (堆栈中最后一个压入的)
     *
     * @return Activity 最后一个压入的Activity
     */
    @JvmStatic
    fun getTopActivity(): Activity? {
        // Returns null while the stack has never been created or is empty.
        return activityStack?.lastOrNull()
    }

    /**
     * 设置Activity退出的动画
     *
     * @param mContext 上下文
     */
    @JvmStatic
    fun applyFadeTransition(mContext: Context) {
        (mContext as Activity).overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
    }


    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     *
     * @param isBackPressed 是否执行按下返回按钮的回调
     */
    @JvmStatic
    @JvmOverloads
    fun finishTopActivity(isBackPressed: Boolean = false) {
        // The top is the most recently pushed entry. An empty stack, or a stack that was never
        // created, makes this a no-op.
        val currentActivity: Activity? = activityStack?.lastOrNull()
        // onBackPressed lets the top activity's own back handling decide whether it closes, while
        // finish closes it directly; neither path removes it from the stack here.
        if (isBackPressed) {
            currentActivity?.onBackPressed()
        } else {
            currentActivity?.finish()
        }
    }


    @JvmStatic
    fun finishActivitiesByClass(cls: Class<out Activity>) {
        // 遍历副本，结束时会从栈中移除元素
        val activities = ArrayList(activityStack!!).iterator()
        while (activities.hasNext()) {
            val activity = activities.next()
            // Only exact class equality matches, so instances of subclasses of cls stay open, and
            // a null entry makes the assertion throw. Matching entries leave through
            // removeAndFinishActivity, which uses finish().
            if (activity!!.javaClass == cls) {
                removeAndFinishActivity(activity, false)
            }
        }
    }


    @JvmStatic
    fun restartApp(context: Context) {
        try {
            // The tracked activities are finished and the stack cleared before the process is
            // asked to restart and then ends with status 0.
            finishAllActivities()
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // 强制结束应用进程
            manager.restartPackage(context.packageName)
            exitProcess(0)
        } catch (e: Exception) {
            // Any exception, including one from the cast to ActivityManager, is only printed;
            // exitProcess is then never reached and the process keeps running.
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun isActivityAvailable(context: Context, packageName: String?, className: String?): Boolean {
        val intent = Intent()
        // A null package or class name throws here before any lookup takes place.
        intent.setClassName(packageName!!, className!!)
        // All three lookups must find an activity for the result to be true; the first failing
        // check short-circuits the rest.
        return context.packageManager.resolveActivity(intent, 0) != null && intent.resolveActivity(
            context.packageManager
        ) != null && context.packageManager.queryIntentActivities(
            intent,
            0
        ).size != 0
    }

    @JvmStatic
    @JvmOverloads
    fun startActivityByName(
        context: Context,
        packageName: String?,
        className: String?,
        extras: Bundle? = null
    ) {
        // Intent construction is handed to ActivityIntentFactory.createIntent; this method only
        // starts whatever intent comes back.
        context.startActivity(ActivityIntentFactory.createIntent(packageName, className, extras))
    }


    @JvmStatic
    @JvmOverloads
    fun startActivityAnimatedFinish(
        context: Context, target: Class<out Activity>?,
        isReturn: Boolean = false, isFinish: Boolean = false
    ) {
        // isReturn selects the fade on launch, while isFinish is passed on as
        // removeAndFinishActivity's isReturn, choosing onBackPressed over finish() for the caller.
        startActivityWithBundle(context, target, null, isReturn)
        removeAndFinishActivity(context, isFinish)

    }


    @JvmStatic
    @JvmOverloads
    fun startActivityWithBundleFinish(
        context: Context, target: Class<out Activity>?,
        extras: Bundle? = null, isReturn: Boolean = false, isFinish: Boolean = false
    ) {
        // Same order as startActivityAnimatedFinish: the target is launched first, then the caller
        // is removed from the stack and closed.
        startActivityWithBundle(context, target, extras, isReturn)
        removeAndFinishActivity(context, isFinish)
    }

    @JvmStatic
    @JvmOverloads
    fun startActivityWithBundle(
        context: Context, target: Class<out Activity>?,
        extras: Bundle? = null, isReturn: Boolean = false
    ) {
        val intent = Intent(context, target)
        extras?.let {
            intent.putExtras(it)
        }

        context.startActivity(intent)

        // The cast inside applyFadeTransition requires an Activity context whenever isReturn is
        // true.
        if (isReturn) {
            applyFadeTransition(context)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun startActivityForResultWithBundle(
        context: Activity, target: Class<out Activity>?,
        extras: Bundle? = null, code: Int
    ) {
        val intent = Intent(context, target)
        extras?.let {
            intent.putExtras(it)
        }

        // The outcome arrives in the caller's onActivityResult tagged with this request code.
        context.startActivityForResult(intent, code)
    }


    @JvmStatic
    @JvmOverloads
    fun startActivityWithSharedElements(
        context: Context?, target: Class<out Activity>?,
        extras: Bundle? = null, vararg pairs: Pair<View, String>
    ) {
        //创建Intent
        val intent = Intent(context, target)
        //创建options
        val options = ActivityOptions
            .makeSceneTransitionAnimation(context as Activity?, *pairs)
            .toBundle()

        extras?.let {
            intent.putExtras(it)
        }

        // The scene-transition options bundle travels with the launch; context must be a non-null
        // Activity for the cast and this assertion to succeed.
        ContextCompat.startActivity(context!!, intent, options)
    }

    /**
     * 共享元素传值
     *
     * @param mContext // 上下文
     * @param target  // 需要跳转过去的Activity class
     * @param extras
     * @param imageSharedView    共享View
     * @param imageSharedViewStr 共享View名称
     */
    @JvmStatic
    @JvmOverloads
    fun startActivityWithSharedView(
        mContext: Context,
        target: Class<out Activity>?,
        extras: Bundle? = null,
        imageSharedView: View?,
        imageSharedViewStr: String?
    ) {
        //创建Intent
        val intent = Intent(mContext, target)
        //创建options
        //参数2指 在跳转的Activity上view的名称 需要与imageSharedViewStr 一致
        //参数1是本次跳转activity
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            mContext as Activity,
            imageSharedView!!,
            imageSharedViewStr!!
        ).toBundle()

        extras?.let {
            intent.putExtras(it)
        }

        // The options bundle carries the shared-element transition into the started activity.
        mContext.startActivity(intent, options)
    }

    /**
     * 获取APP的启动Activity
     *
     * @param context 上下文
     * @param packageName  包名
     * @return 启动Activity名字
     */
    @JvmStatic
    fun getLauncherActivityName(context: Context, packageName: String): String {
        // Returned when no launcher activity belongs to packageName; for example "com.a" with no
        // match yields "no com.a".
        var className = "no $packageName"
        val intent = Intent(Intent.ACTION_MAIN, null as Uri?)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        val list = context.packageManager.queryIntentActivities(intent, 0)

        for (info in list) {
            // The first launcher activity found for the package wins, and any later ones are
            // ignored.
            if (info.activityInfo.packageName == packageName) {
                className = info.activityInfo.name
                return className
            }
        }

        return className
    }

    /**
     * 从栈中移除并结束指定的Activity
     *
     * @param mContext       // 上下文
     * @param isReturn   // 是否返回执行后退键
     */
    @JvmStatic
    @JvmOverloads
    fun removeAndFinishActivity(mContext: Context, isReturn: Boolean = false) {
        val mActivity = mContext as Activity
        // Removal happens before closing, so the stack no longer lists the activity even if
        // onBackPressed then chooses not to close it.
        removeActivity(mActivity)
        if (isReturn) {
            mActivity.onBackPressed()
        } else {
            mActivity.finish()
        }
    }



    // ========== 使用默认参数的便捷方法 ==========
    /** @see startActivityForResultWithBundle */
    @JvmStatic
    fun startActivityForResultSimple(context: Activity, target: Class<out Activity>?, code: Int) {
        startActivityForResultWithBundle(context, target, null, code)
    }
    /** @see startActivityWithBundle */
    @JvmStatic
    fun startActivityWithoutTransition(context: Context, target: Class<out Activity>?) {
        startActivityWithBundle(context, target, null, false)
    }
    /** @see startActivityWithBundle */
    @JvmStatic
    fun startActivityWithExtras(context: Context, target: Class<out Activity>?, extras: Bundle?) {
        startActivityWithBundle(context, target, extras, false)
    }
    /** @see startActivityWithSharedView */
    @JvmStatic
    fun startActivityWithSharedViewSimple(mContext: Context, target: Class<out Activity>?, imageSharedView: View?, imageSharedViewStr: String?) {
        startActivityWithSharedView(mContext, target, null, imageSharedView, imageSharedViewStr)
    }
    /** @see startActivityWithSharedElements */
    @JvmStatic
    fun startActivityWithSharedElementsSimple(context: Context?, target: Class<out Activity>?, vararg pairs: Pair<View, String>) {
        startActivityWithSharedElements(context, target, null, *pairs)
    }
    /** @see finishTopActivity */
    @JvmStatic
    fun finishCurrentActivity() {
        finishTopActivity(false)
    }
    /** @see removeAndFinishActivity */
    @JvmStatic
    fun finishCurrentActivityWithContext(mContext: Context) {
        removeAndFinishActivity(mContext, false)
    }
    /** @see startActivityNewTask */
    @JvmStatic
    fun startNewTaskActivity(context: Context, target: Class<out Activity>?) {
        startActivityNewTask(context, target, null, false)
    }
    /** @see startActivityNewTask */
    @JvmStatic
    fun startNewTaskActivityWithExtras(context: Context, target: Class<out Activity>?, extras: Bundle?) {
        startActivityNewTask(context, target, extras, false)
    }
    /** @see startActivityWithBundleFinish */
    @JvmStatic
    fun startActivityAndFinish(context: Context, target: Class<out Activity>?) {
        // Both startActivityAndFinish and startActivityWithBundleSimple close the caller with
        // finish() and apply no fade.
        startActivityWithBundleFinish(context, target, null, false, false)
    }
    /** @see startActivityWithBundleFinish */
    @JvmStatic
    fun startActivityWithBundleSimple(context: Context, target: Class<out Activity>?, extras: Bundle?) {
        startActivityWithBundleFinish(context, target, extras, false, false)
    }
    /** @see startActivityWithBundleFinish */
    @JvmStatic
    fun startActivityWithBundleAnimated(context: Context, target: Class<out Activity>?, extras: Bundle?, isReturn: Boolean) {
        startActivityWithBundleFinish(context, target, extras, isReturn, false)
    }
}
