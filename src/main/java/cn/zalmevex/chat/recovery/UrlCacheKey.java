/*
 * Identifies an image URL for Glide's memory and disk caches, built from either a URL or a
 * non-empty String plus request headers. Equality, hashing and the disk-cache digest all use the
 * unescaped string form plus the headers. getUrl and getEscapedUrl instead give a percent-encoded
 * form for fetching. The escaped string, parsed URL, key bytes and hash are each computed on first
 * use and stored in fields.
 */
package cn.zalmevex.chat.recovery;

import android.net.Uri;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.util.Preconditions;

public class UrlCacheKey implements Key {
  // Characters that Uri.encode leaves unescaped in the URL.
  public static final String SAFE_CHARS = "@#&=*+-_.,:!?()/~'%;$";

  /**
   * Exactly one of originalUrl and stringUrl is set, depending on which constructor ran.
   */
  public final @Nullable URL originalUrl;
  @Nullable public final String stringUrl;
  public final Headers options;
  @Nullable public URL cachedUrl;
  @Nullable public String escapedUrl;
  @Nullable public volatile byte[] cachedBytes;

  /**
   * A value of 0 means not yet computed, so a true hash of 0 is recomputed on each call.
   */
  public int cachedHash;

  public UrlCacheKey(URL url) {
    this(url, Headers.DEFAULT);
  }

  public UrlCacheKey(String url) {
    this(url, Headers.DEFAULT);
  }

  public UrlCacheKey(URL url, Headers options) {
    this.originalUrl = Preconditions.checkNotNull(url);
    this.stringUrl = null;
    this.options = Preconditions.checkNotNull(options);
  }

  public UrlCacheKey(String url, Headers options) {
    this.originalUrl = null;
    this.stringUrl = Preconditions.checkNotEmpty(url);
    this.options = Preconditions.checkNotNull(options);
  }

  public URL getUrl() throws MalformedURLException {
    return toUrl();
  }

  private URL toUrl() throws MalformedURLException {
    if (cachedUrl == null) {
      cachedUrl = new URL(buildEscapedUrl());
    }
    return cachedUrl;
  }

  private byte[] getKeyBytes() {
    if (cachedBytes == null) {
      // Built from the unescaped key, so the disk digest agrees with equals.
      cachedBytes = getStringKey().getBytes(Key.CHARSET);
    }
    return cachedBytes;
  }

  private String buildEscapedUrl() {
    if (TextUtils.isEmpty(escapedUrl)) {
      String unescapedUrl = stringUrl;
      if (TextUtils.isEmpty(unescapedUrl)) {
        unescapedUrl = Preconditions.checkNotNull(originalUrl).toString();
      }
      // A space becomes %20, while '%' is left alone so existing escapes are not encoded twice.
      escapedUrl = Uri.encode(unescapedUrl, SAFE_CHARS);
    }
    return escapedUrl;
  }

  public String getStringKey() {
    return stringUrl != null ? stringUrl : Preconditions.checkNotNull(originalUrl).toString();
  }

  public Map<String, String> getHeaders() {
    return options.getHeaders();
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    messageDigest.update(getKeyBytes());
  }

  public String getEscapedUrl() {
    return buildEscapedUrl();
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof UrlCacheKey) {
      UrlCacheKey other = (UrlCacheKey) o;
      // A key built from a URL equals one built from the same string when the headers also match.
      return getStringKey().equals(other.getStringKey()) && options.equals(other.options);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (cachedHash == 0) {
      cachedHash = getStringKey().hashCode();
      cachedHash = 31 * cachedHash + options.hashCode();
    }
    return cachedHash;
  }

  @Override
  public String toString() {
    return getStringKey();
  }
}
