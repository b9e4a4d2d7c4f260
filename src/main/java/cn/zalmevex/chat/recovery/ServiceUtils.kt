/*
 * Reports whether a service whose class name exactly equals className is among at most 1000
 * running services returned by ActivityManager; a service not in that list yields false.
 */
package cn.zalmevex.chat.recovery

import android.app.ActivityManager
import android.content.Context

object ServiceUtils {

    @JvmStatic
    fun isServiceRunning(context: Context, className: String): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val serviceList = activityManager.getRunningServices(1000)
        for (i in serviceList.indices) {
            if (className == serviceList[i].service.className) {
                return true
            }
        }
        return false
    }
}
