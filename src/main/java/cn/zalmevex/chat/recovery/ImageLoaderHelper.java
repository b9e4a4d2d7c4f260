package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;

/**
 * Singleton for image loading and displaying at {@link ImageView ImageViews}.<br />
 * {@link #init(ImageLoaderConfig)} must be called before images are displayed or loaded.
 */
public class ImageLoaderHelper {

	public static final String LOG_INIT = "Initialize ImageLoader with configuration";
	public static final String LOG_DESTROY = "Destroy ImageLoader";
	public static final String LOG_LOAD_IMAGE_FROM_MEMORY_CACHE = "Load image from memory cache [%s]";

	public static final String WARNING_RE_INIT_CONFIG = "Try to initialize ImageLoader which had already been initialized before. " + "To re-init ImageLoader with new configuration call ImageLoader.destroy() at first.";
	public static final String ERROR_WRONG_ARGUMENTS = "Wrong arguments were passed to displayImage() method (ImageView reference must not be null)";
	public static final String ERROR_NOT_INIT = "ImageLoader must be init with configuration before using";
	public static final String ERROR_INIT_CONFIG_WITH_NULL = "ImageLoader configuration can not be initialized with null";

	public static final String TAG;

	static {
		TAG = "it2";
	}

	public ImageLoaderConfig configuration;
	public ImageLoaderEngine engine;

	public ImageLoadingListener defaultListener = new SimpleImageLoadingListener();
	/**
	 * Volatile so the unsynchronized first check in getInstance sees a fully constructed instance.
	 */
	public volatile static ImageLoaderHelper instance;

	/** Returns singleton class instance */
	public static ImageLoaderHelper getInstance() {
		if (instance == null) {
			synchronized (ImageLoaderHelper.class) {
				if (instance == null) {
					instance = new ImageLoaderHelper();
				}
			}
		}
		return instance;
	}

	/**
	 * Initializes ImageLoader instance with configuration.<br />
	 * If configuration was set before ( {@link #isInited()} == true) then this method only logs a warning.<br />
	 * To force initialization with new configuration you should {@linkplain #destroy() destroy ImageLoader} at first.
	 * 
	 * @param configuration
	 *            {@linkplain ImageLoaderConfig ImageLoader configuration}
	 * @throws IllegalArgumentException
	 *             if <b>configuration</b> parameter is null
	 */
	public synchronized void init(ImageLoaderConfig configuration) {
		if (configuration == null) {
			throw new IllegalArgumentException(ERROR_INIT_CONFIG_WITH_NULL);
		}
		if (this.configuration == null) {
			AppLogger.debug(LOG_INIT);
			// The engine is created before the configuration is published, so isInited() being
			// true means an engine exists.
			engine = new ImageLoaderEngine(configuration);
			this.configuration = configuration;
		} else {
			AppLogger.warn(WARNING_RE_INIT_CONFIG);
		}
	}

	/**
	 * Returns <b>true</b> - if ImageLoader {@linkplain #init(ImageLoaderConfig) is initialized with
	 * configuration}; <b>false</b> - otherwise
	 */
	public boolean isInited() {
		return configuration != null;
	}

	/**
	 * Returns the memory cache of the configuration.
	 *
	 * @throws IllegalStateException
	 *             if {@link #init(ImageLoaderConfig)} method wasn't called before
	 */
	public BitmapMemoryCache getMemoryCache() {
		checkConfiguration();
		return configuration.memoryCache;
	}

	public void pause() {
		engine.pause();
	}

	public void resume() {
		engine.resume();
	}

	public void stop() {
		engine.stop();
	}

	/**
	 * Clears the memory cache.
	 *
	 * @throws IllegalStateException
	 *             if {@link #init(ImageLoaderConfig)} method wasn't called before
	 */
	public void clearMemoryCache() {
		checkConfiguration();
		configuration.memoryCache.clear();
	}

	/**
	 * Clears the disk cache.
	 *
	 * @throws IllegalStateException
	 *             if {@link #init(ImageLoaderConfig)} method wasn't called before
	 */
	public void clearDiskCache() {
		checkConfiguration();
		configuration.diskCache.clear();
	}

	/**
	 * Stops loading, closes the disk cache and drops the configuration.
	 */
	public void destroy() {
		if (configuration != null) {
			AppLogger.debug(LOG_DESTROY);
		}
		stop();
		configuration.diskCache.close();
		engine = null;
		configuration = null;
	}

	/**
	 * @deprecated Use {@link #getDiskCache()} instead
	 */
	@Deprecated
	public ImageDiskCache getDiscCache() {
		return getDiskCache();
	}

	/**
	 * Returns the disk cache of the configuration.
	 *
	 * @throws IllegalStateException
	 *             if {@link #init(ImageLoaderConfig)} method wasn't called before
	 */
	public ImageDiskCache getDiskCache() {
		checkConfiguration();
		return configuration.diskCache;
	}

	public String getLoadingUriForView(ImageAware imageAware) {
		return engine.getLoadingUriForView(imageAware);
	}

	public String getLoadingUriForView(ImageView imageView) {
		return engine.getLoadingUriForView(new ImageViewWrapper(imageView));
	}

	public void denyNetworkDownloads(boolean denyNetworkDownloads) {
		engine.denyNetworkDownloads(denyNetworkDownloads);
	}

	public void displayImage(String uri, ImageView imageView) {
		displayImage(uri, new ImageViewWrapper(imageView), null, null, null);
	}

	public void displayImage(String uri, ImageView imageView, ImageSize targetImageSize) {
		displayImage(uri, new ImageViewWrapper(imageView), null, targetImageSize, null, null);
	}

	public void displayImage(String uri, ImageView imageView, DisplayOptions options) {
		displayImage(uri, new ImageViewWrapper(imageView), options, null, null);
	}

	public void displayImage(String uri, ImageView imageView, ImageLoadingListener listener) {
		displayImage(uri, new ImageViewWrapper(imageView), null, listener, null);
	}

	public void displayImage(String uri, ImageView imageView, DisplayOptions options, ImageLoadingListener listener) {
		displayImage(uri, imageView, options, listener, null);
	}

	public void displayImage(String uri, ImageView imageView, DisplayOptions options, ImageLoadingListener listener,
			ImageLoadingProgressListener progressListener) {
		displayImage(uri, new ImageViewWrapper(imageView), options, listener, progressListener);
	}

	/**
	 * Adds display image task to execution pool with default options from the configuration.
	 *
	 * @throws IllegalStateException
	 *             if {@link #init(ImageLoaderConfig)} method wasn't called before
	 * @throws IllegalArgumentException
	 *             if passed <b>imageAware</b> is null
	 */
	public void displayImage(String uri, ImageAware imageAware) {
		displayImage(uri, imageAware, null, null, null);
	}

	public void displayImage(String uri, ImageAware imageAware, ImageLoadingListener listener) {
		displayImage(uri, imageAware, null, listener, null);
	}

	public void displayImage(String uri, ImageAware imageAware, DisplayOptions options) {
		displayImage(uri, imageAware, options, null, null);
	}

	public void displayImage(String uri, ImageAware imageAware, DisplayOptions options, ImageLoadingListener listener) {
		displayImage(uri, imageAware, options, listener, null);
	}

	public void displayImage(String uri, ImageAware imageAware, DisplayOptions options, ImageLoadingListener listener,
			ImageLoadingProgressListener progressListener) {
		displayImage(uri, imageAware, options, null, listener, progressListener);
	}

	/**
	 * Adds display image task to execution pool. Image will be set to ImageAware when it's turn.<br />
	 * Options and listener from the configuration are used where <b>options</b> or <b>listener</b> is null.
	 *
	 * @throws IllegalStateException
	 *             if {@link #init(ImageLoaderConfig)} method wasn't called before
	 * @throws IllegalArgumentException
	 *             if passed <b>imageAware</b> is null
	 */
	public void displayImage(String uri, ImageAware imageAware, DisplayOptions options, 
			ImageSize targetImageSize, ImageLoadingListener listener, ImageLoadingProgressListener progressListener) {
		checkConfiguration();
		if (imageAware == null) {
			throw new IllegalArgumentException(ERROR_WRONG_ARGUMENTS);
		}
		if (listener == null) {
			listener = defaultListener;
		}
		if (options == null) {
			options = configuration.defaultDisplayOptions;
		}
		
		// An empty or null uri cancels any pending task for this view, so an older load cannot
		// overwrite it. The listener is told the load started and completed with a null bitmap.
		if (TextUtils.isEmpty(uri)) {
			engine.cancelDisplayTaskFor(imageAware);
			listener.onLoadingStarted(uri, imageAware.getWrappedView());
			if (options.shouldShowImageForEmptyUri()) {
				imageAware.setImageDrawable(options.getImageForEmptyUri(configuration.resources));
			} else {
				imageAware.setImageDrawable(null);
			}
			listener.onLoadingComplete(uri, imageAware.getWrappedView(), null);
			return;
		}

		// Without an explicit size, the size comes from the view and is limited by the configured
		// maximum. The cache key depends on this size, so the same uri at another size misses.
		if (targetImageSize == null) {
			targetImageSize = ImageSizeUtils.defineImageSize(imageAware, configuration.getMaxImageSize());
		}
		String memoryCacheKey = MemoryCacheKeys.generateKey(uri, targetImageSize);
		// Binds the view to this key before any task is queued.
		engine.prepareDisplayTaskFor(imageAware, memoryCacheKey);

		listener.onLoadingStarted(uri, imageAware.getWrappedView());

		Bitmap bmp = configuration.memoryCache.get(memoryCacheKey);
		// A recycled bitmap counts as a cache miss and is loaded again.
		if (bmp != null && !bmp.isRecycled()) {
			AppLogger.debug(LOG_LOAD_IMAGE_FROM_MEMORY_CACHE, memoryCacheKey);

			if (options.shouldPostProcess()) {
				ImageLoadingInfo imageLoadingInfo = new ImageLoadingInfo(uri, imageAware, targetImageSize, memoryCacheKey,
						options, listener, progressListener, engine.getLockForUri(uri));
				ProcessAndDisplayImageTask displayTask = new ProcessAndDisplayImageTask(engine, bmp, imageLoadingInfo,
						createHandler(options));
				// Sync loading runs the task on the calling thread, so the view is set before this
				// method returns.
				if (options.isSyncLoading()) {
					displayTask.run();
				} else {
					engine.submit(displayTask);
				}
			} else {
				// With no post-processing, a cache hit is displayed and reported at once without
				// any task.
				options.getDisplayer().display(bmp, imageAware, LoadedFrom.MEMORY_CACHE);
				listener.onLoadingComplete(uri, imageAware.getWrappedView(), bmp);
			}
		} else {
			// A loading placeholder takes precedence over resetting the view to empty.
			if (options.shouldShowImageOnLoading()) {
				imageAware.setImageDrawable(options.getImageOnLoading(configuration.resources));
			} else if (options.isResetViewBeforeLoading()) {
				imageAware.setImageDrawable(null);
			}

			ImageLoadingInfo imageLoadingInfo = new ImageLoadingInfo(uri, imageAware, targetImageSize, memoryCacheKey,
					options, listener, progressListener, engine.getLockForUri(uri));
			LoadAndDisplayImageTask displayTask = new LoadAndDisplayImageTask(engine, imageLoadingInfo,
					createHandler(options));
			if (options.isSyncLoading()) {
				displayTask.run();
			} else {
				engine.submit(displayTask);
			}
		}
	}	

	/**
	 * Adds load image task to execution pool with default options from the configuration.
	 *
	 * @throws IllegalStateException
	 *             if {@link #init(ImageLoaderConfig)} method wasn't called before
	 */
	public void loadImage(String uri, ImageLoadingListener listener) {
		loadImage(uri, null, null, listener, null);
	}

	public void loadImage(String uri, ImageSize targetImageSize, ImageLoadingListener listener) {
		loadImage(uri, targetImageSize, null, listener, null);
	}

	public void loadImage(String uri, DisplayOptions options, ImageLoadingListener listener) {
		loadImage(uri, null, options, listener, null);
	}	

	public void loadImage(String uri, ImageSize targetImageSize, DisplayOptions options, ImageLoadingListener listener) {
		loadImage(uri, targetImageSize, options, listener, null);
	}	

	/**
	 * Adds load image task to execution pool. The image is delivered to <b>listener</b> without a view.<br />
	 * The maximum image size and options from the configuration are used where they are null.
	 *
	 * @throws IllegalStateException
	 *             if {@link #init(ImageLoaderConfig)} method wasn't called before
	 */
	public void loadImage(String uri, ImageSize targetImageSize, DisplayOptions options, ImageLoadingListener listener,
			ImageLoadingProgressListener progressListener) {
		checkConfiguration();
		// A null size means the configured maximum image size.
		if (targetImageSize == null) {
			targetImageSize = configuration.getMaxImageSize();
		}
		if (options == null) {
			options = configuration.defaultDisplayOptions;
		}

		NonViewAware imageAware = new NonViewAware(uri, targetImageSize, ViewScaleType.CROP);
		displayImage(uri, imageAware, options, listener, progressListener);
	}

	/**
	 * Loads and decodes image synchronously with default options from the configuration.
	 *
	 * @return Result image Bitmap. Can be <b>null</b> if image loading/decoding was failed or cancelled.
	 */
	public Bitmap loadImageSync(String uri) {
		return loadImageSync(uri, null, null);
	}

	public Bitmap loadImageSync(String uri, DisplayOptions options) {
		return loadImageSync(uri, null, options);
	}

	public Bitmap loadImageSync(String uri, ImageSize targetImageSize) {
		return loadImageSync(uri, targetImageSize, null);
	}

	/**
	 * Loads and decodes image synchronously. The given options are copied with sync loading switched on.
	 *
	 * @return Result image Bitmap. Can be <b>null</b> if image loading/decoding was failed or cancelled.
	 */	
	public Bitmap loadImageSync(String uri, ImageSize targetImageSize, DisplayOptions options) {
		if (options == null) {
			options = configuration.defaultDisplayOptions;
		}
		// Turning on sync loading makes displayImage run the task inline. That is why capture
		// holds the bitmap by the time it is read.
		options = new DisplayOptions.Builder().cloneFrom(options).syncLoading(true).build();

		BitmapCaptureListener capture = new BitmapCaptureListener();
		loadImage(uri, targetImageSize, options, capture);
		// Null when loading failed or was cancelled, because only onLoadingComplete sets the
		// bitmap.
		return capture.getBitmap();
	}

	/**
	 * Sets default {@linkplain ImageLoadingListener image loading listener} used where a display call
	 * passes no listener. Pass null to reset it to an empty listener.
	 */
	public void setDefaultListener(ImageLoadingListener listener) {
		if (listener == null) {
			listener = new SimpleImageLoadingListener();
		}
		this.defaultListener = listener;
	}

	/**
	 * @deprecated Use {@link #clearDiskCache()} instead
	 */
	@Deprecated
	public void clearDiscCache() {
		clearDiskCache();
	}

	public void cancelDisplayTask(ImageAware imageAware) {
		engine.cancelDisplayTaskFor(imageAware);
	}

	public void cancelDisplayTask(ImageView imageView) {
		engine.cancelDisplayTaskFor(new ImageViewWrapper(imageView));
	}

	public void handleSlowNetwork(boolean handleSlowNetwork) {
		engine.handleSlowNetwork(handleSlowNetwork);
	}

	/**
	 * Sync loading never uses a handler. Without one given, a Handler is created only on the main
	 * thread; from other threads the result stays null.
	 */
	public static Handler createHandler(DisplayOptions options) {
		Handler handler = options.getHandler();
		if (options.isSyncLoading()) {
			handler = null;
		} else if (handler == null && Looper.myLooper() == Looper.getMainLooper()) {
			handler = new Handler();
		}
		return handler;
	}

	private void checkConfiguration() {
		if (configuration == null) {
			throw new IllegalStateException(ERROR_NOT_INIT);
		}
	}

	/** Keeps the bitmap delivered on loading completion. */
	public static class BitmapCaptureListener extends SimpleImageLoadingListener {

		public Bitmap bitmap;

		public BitmapCaptureListener() {
		}

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			this.bitmap = loadedImage;
		}

		public Bitmap getBitmap() {
			return bitmap;
		}
	}

}
