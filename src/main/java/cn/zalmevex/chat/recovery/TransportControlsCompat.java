/*
 * Static helpers for API 24 and above that cast an untyped object to
 * MediaController.TransportControls and call one of its prepare methods. This lets callers hold
 * the controls as a plain Object. Each helper throws ClassCastException if it is given another
 * type, and the query, media id or URI and the extras are passed straight through.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.RequiresApi;
import android.media.session.MediaController;
import android.net.Uri;
import android.os.Bundle;

@RequiresApi(24)
public class TransportControlsCompat {

    public static class Api24Impl {

        public static void prepare2(Object transportControls) {
            ((MediaController.TransportControls) transportControls).prepare();
        }

        public static void prepareFromSearch2(Object transportControls, String query, Bundle extras) {
            ((MediaController.TransportControls) transportControls).prepareFromSearch(query, extras);
        }

        public static void prepareFromMediaId2(Object transportControls, String mediaId, Bundle extras) {
            ((MediaController.TransportControls) transportControls).prepareFromMediaId(mediaId, extras);
        }

        public static void prepareFromUri2(Object transportControls, Uri uri, Bundle extras) {
            ((MediaController.TransportControls) transportControls).prepareFromUri(uri, extras);
        }
    }
}
