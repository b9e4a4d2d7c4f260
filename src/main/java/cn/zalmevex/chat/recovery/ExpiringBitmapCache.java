/*
 * Decorates another ImageCache so its entries expire a fixed time after they were stored. put
 * records a timestamp only when the delegate accepts the bitmap. get first evicts the key from
 * both the delegate and the timestamp map if it is older than the limit, then reads from the
 * delegate. remove and clear act on both stores, while keys reports the delegate's keys.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

// 有时间限制的缓存生成器
public class ExpiringBitmapCache implements ImageCache {
	// 缓存生成器
	public final ImageCache delegate;
	// 时间戳
	public final Map<String, Long> timestamps;
	// 有效毫秒
	public final long expiryMillis;

	public ExpiringBitmapCache(ImageCache delegate, long expirySeconds) {
		timestamps = Collections.synchronizedMap(new HashMap<String, Long>());

		this.delegate = delegate;
		// Seconds are converted to milliseconds, so 60 becomes 60000.
		this.expiryMillis = expirySeconds * 1000;
	}

	@Override
	public void clear() {
		delegate.clear();
		timestamps.clear();
	}

	@Override
	public boolean put(String key, Bitmap bmp) {
		boolean ok = delegate.put(key, bmp);
		if (ok) {
			timestamps.put(key, System.currentTimeMillis());
		}

		return ok;
	}

	@Override
	public Bitmap get(String key) {
		Long timestamp = timestamps.get(key);
		// Expiry is checked only when a key is read, and keys without a timestamp never expire.
		if (timestamp != null
				&& (System.currentTimeMillis() - timestamp) > expiryMillis) {
			delegate.remove(key);
			timestamps.remove(key);
		}

		return delegate.get(key);
	}

	@Override
	public Collection<String> keys() {
		return delegate.keys();
	}

	@Override
	public Bitmap remove(String key) {
		timestamps.remove(key);
		return delegate.remove(key);
	}
}
