package cn.zalmevex.chat.recovery;

import android.content.Context;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Cache key that wraps another key and adds the night-mode bits of the UI mode. Keys that differ
 * only by light or dark theme therefore stay distinct.
 */
public final class UiModeSignature implements CacheKey {
    public final int uiMode;
    public final CacheKey wrappedKey;

    public UiModeSignature(int i, CacheKey cacheKey) {
        this.uiMode = i;
        this.wrappedKey = cacheKey;
    }

    @NeverNull
    public static CacheKey forContext(@NeverNull Context context) {
        // The mask 48 (0x30) keeps only the night-mode bits of the configuration's uiMode.
        return new UiModeSignature(context.getResources().getConfiguration().uiMode & 48, ContextKeys.obtain(context));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof UiModeSignature) {
            UiModeSignature uiModeSignature = (UiModeSignature) obj;
            return this.uiMode == uiModeSignature.uiMode && this.wrappedKey.equals(uiModeSignature.wrappedKey);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return HashUtil.hash(this.wrappedKey, this.uiMode);
    }

    @Override // cn.zalmevex.chat.recovery.CacheKey
    public void updateDigest(@NeverNull MessageDigest messageDigest) {
        this.wrappedKey.updateDigest(messageDigest);
        // The mode is appended as four big-endian bytes after the wrapped key's digest, which
        // keeps it consistent with equals.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.uiMode).array());
    }
}
