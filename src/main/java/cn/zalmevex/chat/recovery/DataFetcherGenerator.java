/*
 * Contract for starting a next fetch with startNext or stopping with cancel; FetcherCallback takes
 * back ready data with its key and source, a failure with its exception, or a reschedule request.
 */
package cn.zalmevex.chat.recovery;

import com.bumptech.glide.load.DataSource;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

public interface DataFetcherGenerator {
	interface FetcherCallback {
		void onDataFetcherReady(Key key, @Nullable Object data, DataFetcher<?> fetcher, DataSource dataSource, Key attemptedKey);

		void onDataFetcherFailed(Key attemptedKey, Exception e, DataFetcher<?> fetcher, DataSource dataSource);

		void reschedule();
	}

	boolean startNext();

    void cancel();
}
