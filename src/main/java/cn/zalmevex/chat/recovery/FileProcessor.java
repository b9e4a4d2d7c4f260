package cn.zalmevex.chat.recovery;

import java.io.File;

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
  boolean processFile(@g T data, @g File file, @g ku1 options);
  
  
}
