package cn.zalmevex.chat.recovery;

import java.io.File;
import androidx.annotation.NonNull;
import com.bumptech.glide.load.Options;

/**
 * Processes data together with a file.
 * 
 * @param <T> for which data type
 */
public interface FileProcessor<T> {

  /**
   * @param data model
   * @param file to process
   * @param options to be applied for processing
   * @return result of processing
   */
  boolean processFile(@NonNull T data, @NonNull File file, @NonNull Options options);
  
  
}
