package cn.zalmevex.chat.recovery;

import com.bumptech.glide.load.DataSource;

public interface DataFetcherGenerator {
	/**
	 * Receives the outcome of a fetch: ready data, a failure, or a request to reschedule.
	 */
	interface FetcherCallback {
		void onDataFetcherReady(CacheKey key, @Nullable Object data, DataFetcher<?> fetcher, DataSource dataSource, CacheKey attemptedKey);

		void onDataFetcherFailed(CacheKey attemptedKey, Exception e, DataFetcher<?> fetcher, DataSource dataSource);

		void reschedule();
	}

	boolean startNext();

    void cancel();
}
