package cn.zalmevex.chat.recovery;

import android.media.browse.MediaBrowser;
import androidx.annotation.RequiresApi;

/**
 * Bridges the platform MediaBrowser's subscription callback to a listener of the app's own.
 */
@RequiresApi(21)
public class MediaBrowserCallbacks {

    /**
     * The listener a subscription callback reports to.
     */
    public interface BaseListener {
    }

    /**
     * A platform subscription callback that holds the listener it reports to.
     */
    public static class SubscriptionCallbackBase<T extends BaseListener> extends MediaBrowser.SubscriptionCallback {
        public final T callback;

        public SubscriptionCallbackBase(T callback) {
            this.callback = callback;
        }
    }
}
