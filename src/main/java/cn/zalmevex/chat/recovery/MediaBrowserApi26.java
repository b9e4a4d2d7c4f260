/*
 * Bridges framework MediaBrowser subscriptions on API 26 and above to a SubscriptionListener.
 * Callers pass the browser and callback typed as Object; subscribe2 and unsubscribe2 cast them and
 * call the framework methods, so unsubscribing needs the same callback object that
 * createSubscriptionCallback returned. That wrapper receives framework child and error events and
 * forwards them to the listener after preparing the options bundle.
 */
package cn.zalmevex.chat.recovery;

import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.List;

@RequiresApi(26)
public class MediaBrowserApi26 {

    /**
     * A browser or callback of the wrong runtime type throws ClassCastException here.
     */
    public static void subscribe2(Object mediaBrowser, String parentId,
                                  Bundle options, Object subCallback) {
        ((MediaBrowser) mediaBrowser)
                .subscribe(parentId, options, (MediaBrowser.SubscriptionCallback) subCallback);
    }

    public static void unsubscribe2(Object mediaBrowser, String parentId,
                                    Object subCallback) {
        ((MediaBrowser) mediaBrowser)
                .unsubscribe(parentId, (MediaBrowser.SubscriptionCallback) subCallback);
    }

    public static Object createSubscriptionCallback(SubscriptionListener listener) {
        return new SubscriptionCallbackWrapper<>(listener);
    }

    public static class SubscriptionCallbackWrapper<T extends SubscriptionListener>
            extends MediaBrowserCallbacks.SubscriptionCallbackBase<T> {

        public SubscriptionCallbackWrapper(T listener) {
            super(listener);
        }

        @Override
        public void onChildrenLoaded(@NonNull String parentId, List<MediaBrowser.MediaItem> children,
                                     @NonNull Bundle options) {
            // Options get their class loader set before the listener is notified.
            MediaSessionCompat.ensureClassLoader(options);
            callback.notifyChildrenLoaded(parentId, children, options);
        }

        /**
         * Error bundles get the same class-loader step before the listener sees them.
         */
        @Override
        public void onError(@NonNull String parentId, @NonNull Bundle options) {
            MediaSessionCompat.ensureClassLoader(options);
            callback.notifyError(parentId, options);
        }
    }

    public interface SubscriptionListener extends MediaBrowserCallbacks.BaseListener {

        /**
         * children is left untyped, so the listener receives the framework MediaItem list
         * unchanged.
         */
        void notifyChildrenLoaded(@NonNull String parentId, List<?> children, @NonNull Bundle options);

        void notifyError(@NonNull String parentId, @NonNull Bundle options);
    }
}
