package cn.zalmevex.chat.recovery;

public class ImageLoadCallbacks {

    /**
     * Told once the picture is in the view (true), or could not be decoded (false).
     */
    public interface SimpleImageLoadListener {
        void onLoaded(boolean isLoadSuccess);
    }
}
