package cn.zalmevex.chat.recovery;

import com.blankj.utilcode.util.CleanUtils;

import cn.misatix.data.http.core.utils.sp.SPUserUitl;

/**
 * App settings: empties the app's caches, and logs out (the local user data; the server keeps the
 * account).
 */
public class AppSetPresenter extends BasePresenter<ChatContract.ChatView> implements ChatContract.ChatPresenter {

    @Override
    public void clear() {
        CleanUtils.cleanInternalCache();
        CleanUtils.cleanExternalCache();
        mView.showToast("缓存已清除");
    }

    @Override
    public void logout() {
        SPUserUitl.clearLocalData();
        mView.renderState();
    }
}
