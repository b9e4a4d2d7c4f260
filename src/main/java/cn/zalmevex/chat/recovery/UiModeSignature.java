/*
 * Glide cache key that adds the configuration's night-mode bits to another key, so resources
 * cached in light and dark mode are kept apart. Equality, hash and disk key all use both parts.
 */
package cn.zalmevex.chat.recovery;

import android.content.Context;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import androidx.annotation.NonNull;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;
import com.bumptech.glide.signature.ApplicationVersionSignature;

public final class UiModeSignature implements Key {
    public final int uiMode;
    public final Key wrappedKey;

    public UiModeSignature(int i, Key cacheKey) {
        this.uiMode = i;
        this.wrappedKey = cacheKey;
    }

    @NonNull
    public static Key forContext(@NonNull Context context) {
        // 48 is the UI_MODE_NIGHT_MASK, so other uiMode bits such as the device type do not split
        // the cache. The wrapped key is the application version signature, so the key also changes
        // with the app version.
        return new UiModeSignature(context.getResources().getConfiguration().uiMode & 48, ApplicationVersionSignature.obtain(context));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof UiModeSignature) {
            UiModeSignature uiModeSignature = (UiModeSignature) obj;
            // Matches hashCode, which uses the same two fields, as Glide's memory cache lookups
            // require.
            return this.uiMode == uiModeSignature.uiMode && this.wrappedKey.equals(uiModeSignature.wrappedKey);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(this.wrappedKey, this.uiMode);
    }

    @Override // cn.zalmevex.chat.recovery.CacheKey
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        this.wrappedKey.updateDiskCacheKey(messageDigest);
        // uiMode is appended as four big-endian bytes after the wrapped key's data, so a change in
        // either part changes the disk key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.uiMode).array());
    }
}
