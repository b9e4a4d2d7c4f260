/*
 * Glide model loader that turns MediaStore video URIs into thumbnail streams. Glide builds it
 * through the nested factory, then asks handles() whether a Uri is a MediaStore video. It then
 * calls buildLoadData, which returns a ThumbFetcher video fetcher keyed by the Uri. That happens
 * only when the requested size is thumbnail size and the target-frame option holds -1.
 */
package cn.zalmevex.chat.recovery;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

public class UriStreamLoader  implements ModelLoader<Uri, InputStream> {

        /**
         * Holds the application context, so the loader doesn't keep a shorter-lived context such
         * as an activity alive.
         */
        public final Context context;

        /**
         * Factory that creates {@link UriStreamLoader}s.
         */
        public static class UriStreamLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
            /**
             * Stores the context exactly as the caller passed it; the loader converts it to the
             * application context.
             */
            public final Context context;

            public UriStreamLoaderFactory(Context context) {
                this.context = context;
            }



            /**
             * The factory holds no cache, so there is nothing to teardown.
             */
            @Override
            public void teardown() {
                // Do nothing.
            }

            @NonNull
            @Override
            public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
                return new UriStreamLoader(context);
            }
        }


    public UriStreamLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    @Nullable
        @Override
        public LoadData<InputStream> buildLoadData(@NonNull Uri uri, int width, int height,
                                                    @NonNull Options options) {
            // Returning null declines the request, which leaves other sizes, or a request for a
            // specific frame, to other loaders.
            if (!MediaStoreUtil.isThumbnailSize(width, height) || !isFrameUnset(options)) {
                return null;
            }

            // The key is the Uri alone, so the cache key doesn't vary with width, height or
            // options.
            return new LoadData<>(new ObjectKey(uri), ThumbFetcher.buildVideoFetcher(context, uri));
        }

        /**
         * True only when the target-frame option is present and equals -1; null gives false.
         */
        private boolean isFrameUnset(Options options) {
            Long frame = options.get(VideoDecoder.TARGET_FRAME);
            return frame != null && frame == -1;
        }

        @Override
        public boolean handles(@NonNull Uri uri) {
            return MediaStoreUtil.isMediaStoreVideoUri(uri);
        }
    }
