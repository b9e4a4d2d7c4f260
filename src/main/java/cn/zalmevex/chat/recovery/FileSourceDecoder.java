package cn.zalmevex.chat.recovery;

import java.io.File;

public class FileSourceDecoder<DataType> implements DiskCache.CacheWriter {
  public final FileProcessor<DataType> decoder;
  public final DataType model;
  public final RequestOptions options;

  public FileSourceDecoder(
      FileProcessor<DataType> decoder, DataType model, RequestOptions options) {
    this.decoder = decoder;
    this.model = model;
    this.options = options;
  }

  @Override
  public boolean write(@NonNull File file) {
    // Returns the decoder's result unchanged as the outcome of this write.
    return decoder.processFile(model, file, options);
  }
}
