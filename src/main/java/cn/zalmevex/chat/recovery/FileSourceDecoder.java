/*
 * Adapts a FileProcessor to DiskCache.Writer. write passes the stored model and Options, together
 * with the target file, to processFile and returns its boolean result unchanged.
 */
package cn.zalmevex.chat.recovery;

import java.io.File;
import androidx.annotation.NonNull;
import com.bumptech.glide.load.Options;

public class FileSourceDecoder<DataType> implements DiskCache.Writer {
  public final FileProcessor<DataType> decoder;
  public final DataType model;
  public final Options options;

  public FileSourceDecoder(
      FileProcessor<DataType> decoder, DataType model, Options options) {
    this.decoder = decoder;
    this.model = model;
    this.options = options;
  }

  @Override
  public boolean write(@NonNull File file) {
    return decoder.processFile(model, file, options);
  }
}
