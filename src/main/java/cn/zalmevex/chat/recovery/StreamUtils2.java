/*
 * Reads a whole InputStream into bytes or a String and closes it, and offers close helpers that
 * accept null. readString relies on readBytes, and both return null when reading fails instead of
 * throwing.
 */
package cn.zalmevex.chat.recovery;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils2 {

    public static String readString(InputStream inputStream){
        byte[] bytes = readBytes(inputStream);
        if(bytes == null){
            return null;
        }else{
            // Decodes with the platform default charset, so non-ASCII text may decode differently
            // across devices.
            return new String(bytes);
        }
    }

    /**
     * Reads in 8 KiB chunks until read returns -1, then closes the stream; a null stream throws
     * NullPointerException, which is not caught.
     */
    public static byte[] readBytes(InputStream inputStream){
        try{
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024 * 8];
            int len = 0;
            while((len = inputStream.read(buffer)) != -1){
                byteArrayOutputStream.write(buffer, 0, len);
            }
            // If this close throws IOException, the catch closes again quietly and the bytes
            // already read are dropped, so null is returned.
            inputStream.close();
            return byteArrayOutputStream.toByteArray();
        }
        catch (IOException e){
            closeQuietly(inputStream);
            return null;
        }
    }

    public static void closeQuietly(InputStream stream) {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException exception) {
            // No need to handle
        }
    }

    public static void closeQuietly(OutputStream os){
        try{
            if(os != null){
                os.close();
            }
        }
        catch (IOException e){
            // no need to handle
        }
    }
}
