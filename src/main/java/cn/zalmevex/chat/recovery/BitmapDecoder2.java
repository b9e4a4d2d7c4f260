package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;

import java.io.IOException;

public interface BitmapDecoder2 {

  /**
   * Read failures surface as IOException.
   */
  Bitmap decode(ImageSource imageSource) throws IOException;

}
