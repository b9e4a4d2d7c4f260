package cn.zalmevex.chat.recovery;

import com.blankj.utilcode.util.FileUtils;

import cn.misatix.data.http.core.utils.sp.SPUserUitl;

/**
 * App settings: empties the app's caches, and logs out (the local user data; the server keeps the
 * account).
 */
public class AppSetPresenter extends BasePresenter<ChatContract.ChatView> implements ChatContract.ChatPresenter {

    @Override
    public void clear() {
        FileUtils.deleteAllInDir(mView.getViewContext().getCacheDir());
        FileUtils.deleteAllInDir(mView.getViewContext().getExternalCacheDir());
        mView.showToast("缓存已清除");
    }

    @Override
    public void logout() {
        SPUserUitl.clearLocalData();
        mView.renderState();
    }
}
