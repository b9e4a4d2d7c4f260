/*
 * Maps input strings to output text through an optional HashMap cache and redraws an attached
 * Lottie view or drawable whenever entries change. translate returns a stored value when caching
 * is on; otherwise it resolves the input, which by default comes back unchanged, and stores the
 * result if caching is enabled. putEntry and removeEntry let callers override or drop a single
 * mapping. Each constructor sets at most one of the two Lottie targets.
 */
package cn.zalmevex.chat.recovery;

import com.airbnb.lottie.LottieAnimationView;

import java.util.HashMap;
import java.util.Map;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import com.airbnb.lottie.LottieDrawable;

public class TextCache {

  public final Map<String, String> entries = new HashMap<>();
  @Nullable public final LottieAnimationView animationView;
  @Nullable public final LottieDrawable drawable;
  public boolean cacheEnabled = true;

  @VisibleForTesting public TextCache() {
    animationView = null;
    drawable = null;
  }

  public TextCache(LottieAnimationView animationView) {
    this.animationView = animationView;
    this.drawable = null;
  }

  public TextCache(LottieDrawable drawable) {
    this.drawable = drawable;
    this.animationView = null;
  }

  /**
   * Enable or disable caching of resolved text.
   */
  public void setCacheEnabled(boolean cacheEnabled) {
    this.cacheEnabled = cacheEnabled;
  }

  public void clearCache() {
    this.entries.clear();
    invalidateViews();
  }

  /**
   * A stored null counts as a hit, because the check uses containsKey; with caching off, every
   * call resolves again and nothing is stored.
   */
  public final String translate(String input) {
    if (cacheEnabled && this.entries.containsKey(input)) {
      return entries.get(input);
    }
    String result = resolve(input);
    if (cacheEnabled) {
      this.entries.put(input, result);
    }
    return result;
  }

  /**
   * Put a custom value for a node.
   */
  public void putEntry(String node, String value) {
    entries.put(node, value);
    invalidateViews();
  }

  public void removeEntry(String node) {
    entries.remove(node);
    invalidateViews();
  }

  /**
   * Returns the text for a node; by default the node itself.
   */
  private String resolve(String node) {
    return node;
  }

  /**
   * Redraws whichever Lottie target was supplied; with the no-argument constructor neither exists,
   * so this does nothing.
   */
  private void invalidateViews() {
    if (this.animationView != null) {
      animationView.invalidate();
    }
    if (this.drawable != null) {
      drawable.invalidateSelf();
    }
  }

}
