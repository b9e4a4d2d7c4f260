/*
 * Contract for turning image decoding information into a Bitmap, possibly throwing IOException.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;

import java.io.IOException;
import com.nostra13.universalimageloader.core.decode.ImageDecodingInfo;

public interface BitmapDecoder2 {

  Bitmap decode(ImageDecodingInfo imageSource) throws IOException;

}
