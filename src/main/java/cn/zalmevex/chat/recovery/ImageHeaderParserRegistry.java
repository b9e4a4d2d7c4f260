/*
 * Holds an ordered list of Glide ImageHeaderParsers. Adding and reading go through synchronized
 * methods, but getParsers hands out the same list object that addParser later appends to.
 */
package cn.zalmevex.chat.recovery;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;
import androidx.annotation.NonNull;

/**
 * Contains a list of registered {@link ImageHeaderParser}s.
 */
public final class ImageHeaderParserRegistry {
  public final List<ImageHeaderParser> parsers = new ArrayList<>();

  @NonNull
  public synchronized List<ImageHeaderParser> getParsers() {
    return parsers;
  }

  public synchronized void addParser(@NonNull ImageHeaderParser parser) {
    parsers.add(parser);
  }
}
