package cn.zalmevex.chat.recovery;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

/**
 * Loads video thumbnails for content Uris as InputStreams.
 */
public class UriStreamLoader  implements DataLoader<Uri, InputStream> {

        public final Context context;

        /**
         * Factory that creates {@link UriStreamLoader}s.
         */
        public static class UriStreamLoaderFactory implements Transformer<Uri, InputStream> {
            public final Context context;

            public UriStreamLoaderFactory(Context context) {
                this.context = context;
            }



            /**
             * The factory holds no cache, so there is nothing to flush.
             */
            @Override
            public void flush() {
                // Do nothing.
            }

            @NonNull
            @Override
            public DataLoader<Uri, InputStream> transform(LoaderRegistry multiFactory) {
                return new UriStreamLoader(context);
            }
        }


    public UriStreamLoader(Context context) {
        // Stores the application context, not the caller's context.
        this.context = context.getApplicationContext();
    }

    @Nullable
        @Override
        public LoadData<InputStream> buildLoadData(@NonNull Uri uri, int width, int height,
                                                    @NonNull RequestOptions options) {
            // Returns null for non-thumbnail sizes or when a frame other than -1 is requested, so
            // another loader can take the request.
            if (!MediaStoreChecks.isThumbnailSize(width, height) || !isFrameUnset(options)) {
                return null;
            }

            return new LoadData<>(new ModelKey(uri), ThumbnailFetchers.forVideo(context, uri));
        }

        private boolean isFrameUnset(RequestOptions options) {
            Long frame = options.get(VideoDecoder.FRAME_OPTION);
            // The null check comes first because comparing a null Long with -1 would throw when
            // unboxing.
            return frame != null && frame == -1;
        }

        @Override
        public boolean handles(@NonNull Uri uri) {
            // Only video Uris are claimed.
            return MediaStoreChecks.isVideoUri(uri);
        }
    }
