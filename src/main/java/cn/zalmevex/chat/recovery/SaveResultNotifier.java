/*
 * Tells the user how a save went through a ResultPopup, choosing a hint about where the saved file
 * can be found from the media type. The delete-files event gets a title-only popup. Any other
 * event gets the hint and a listener that may open the praise dialog. One shared instance is
 * handed out by getInstance.
 */
package cn.zalmevex.chat.recovery;

import android.content.Context;

import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;

public class SaveResultNotifier {
    public static SaveResultNotifier instance;

    /**
     * Created lazily on first call. The class lock is held for every call, so concurrent first
     * calls still share one instance.
     */
    public static SaveResultNotifier getInstance() {
        synchronized (SaveResultNotifier.class) {
            synchronized (SaveResultNotifier.class) {
                if (instance == null) {
                    instance = new SaveResultNotifier();
                }
            }
            return instance;
        }
    }

    public void showSaveResult(Context context, int mediaType, String message, String eventKey,
                               int successStatus, PraiseDialog onSuccessCallback) {
        String hint;
        // 2 is video, 4 audio, 3 documents and 5 archives; any other value falls back to the photo
        // hint.
        if (mediaType == 2) {
            hint = "视频已保存至相册，您也可在文件管理器【手机存储/DCIM/Camera】目录中查看。";
        } else if (mediaType == 4) {
            hint = "音频保存成功，您可在【手机存储/Music/数据恢复中心】目录中查看。";
        } else if (mediaType == 3) {
            hint = "文档保存成功，您可在【手机存储/Documents/数据恢复中心】目录中查看。";
        } else if (mediaType == 5) {
            hint = "压缩包保存成功，您可在【手机存储/Documents/数据恢复中心】目录中查看。";
        } else {
            hint = "照片已保存至相册，您也可在文件管理器【手机存储/DCIM/Camera】目录中查看。";
        }

        // Calling equals on the literal keeps a null eventKey on the praise path. The hint and
        // callback are unused for this event.
        if ("recover_success_delete_files".equals(eventKey)) {
            showSimpleDialog(context, message);
        } else {
            showPraiseDialog(context, message, hint, onSuccessCallback);
        }
    }

    private void showSimpleDialog(Context context, String content) {
        ResultPopup dialog;
        dialog = new ResultPopup(context);

        dialog.setTitle(content);
        dialog.setMessage("");
        dialog.show();
    }

    private void showPraiseDialog(Context context, String title, String hint,
                                  PraiseDialog onSuccessCallback) {
        ResultPopup dialog;
        dialog = new ResultPopup(context);
        dialog.setListener(() -> {
            if (onSuccessCallback != null) {
                // The praise dialog opens only when both SimplifyUtil checks are false. The
                // current time is then stored in milliseconds under show_praise_dialog.
                if (!SimplifyUtil.isTryGoh() && !SimplifyUtil.isTodayShowPraiseDialog()) {
                    onSuccessCallback.show();
                    SPCommonUtil.set("show_praise_dialog", System.currentTimeMillis());
                }
            }
        });
        dialog.setTitle(title);
        dialog.setMessage(hint);
        dialog.show();
    }


}
