/*
 * Runnable that runs the display options' post-processor on an already decoded bitmap and wraps
 * the result in a DisplayBitmapTask. LoadAndDisplayImageTask.runTask dispatches that task with the
 * options' sync-loading flag, the handler and the engine.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * 显示前对位图进行后处理，再交给显示任务执行
 */
public final class PostProcessDisplayTask implements Runnable {

	public static final String POST_PROCESS_LOG_FORMAT = "PostProcess image before displaying [%s]";

	public final ImageLoaderEngine engine;
	public final ImageLoadingInfo imageInfo;
	public final Handler handler;
	public final Bitmap bitmap;

	public PostProcessDisplayTask(ImageLoaderEngine engine, Bitmap bitmap, ImageLoadingInfo imageInfo, Handler handler) {
		this.engine = engine;
		this.bitmap = bitmap;
		this.imageInfo = imageInfo;
		this.handler = handler;
	}

	@Override
	public void run() {
		AppLogger.debug(POST_PROCESS_LOG_FORMAT, imageInfo.uri);
		Bitmap processedBitmap = imageInfo.options.getPostProcessor().process(bitmap);
		// The source is reported as MEMORY_CACHE whatever path produced the bitmap.
		DisplayBitmapTask displayBitmapTask = new DisplayBitmapTask(processedBitmap, imageInfo, engine,
				LoadedFrom.MEMORY_CACHE);
		LoadAndDisplayImageTask.runTask(displayBitmapTask, imageInfo.options.isSyncLoading(), handler, engine);
	}
}
