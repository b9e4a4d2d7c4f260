package cn.zalmevex.chat.recovery;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

/**
 * Sharing through the Umeng share SDK: a web link with its title, text and thumbnail, or a file
 * (images as images). A failed share shows the SDK's message.
 */
public class ShareUtil {

    public static final UMShareListener SHARE_LISTENER = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.show(t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    public static void share(Activity activity, int thumbRes, String title, String description, String url, SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        web.setThumb(new UMImage(activity, thumbRes));
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(SHARE_LISTENER).share();
    }

    public static void shareToPlatform(Activity activity, SHARE_MEDIA platform, File file) {
        ShareAction action = new ShareAction(activity).setPlatform(platform);
        String mimeType = FileShareUtils.getMimeType(file.getAbsolutePath());
        if (mimeType != null && mimeType.startsWith("image/")) {
            action.withMedia(new UMImage(activity, file));
        } else {
            action.withFile(file);
        }
        action.setCallback(SHARE_LISTENER).share();
    }
}
