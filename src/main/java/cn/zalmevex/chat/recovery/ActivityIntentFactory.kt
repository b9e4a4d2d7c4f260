package cn.zalmevex.chat.recovery

import android.content.Intent
import android.os.Bundle

/**
 * Builds the intent that opens an activity given by package and class name.
 */
object ActivityIntentFactory {
    @JvmStatic
    fun createIntent(packageName: String?, className: String?, extras: Bundle?): Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setClassName(packageName!!, className!!)
        extras?.let { intent.putExtras(it) }
        // The caller's context need not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }
}
