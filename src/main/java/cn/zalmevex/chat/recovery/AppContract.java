package cn.zalmevex.chat.recovery;

import cn.misatix.data.http.core.bean.other.AppInfoBean;

import java.util.List;

/**
 * The installed-apps screen and its presenter.
 */
public interface AppContract {

    interface AppView extends MvpView {
        void showAppList(List<AppInfoBean> apps);
    }

    interface Presenter extends cn.zalmevex.chat.recovery.Presenter<AppView> {
        void loadInstalledApps();
    }
}
