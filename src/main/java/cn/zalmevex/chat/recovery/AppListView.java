package cn.zalmevex.chat.recovery;

import cn.misatix.data.http.core.bean.other.AppInfoBean;

/**
 * Told when an app in the installed-apps list is ticked or unticked.
 */
public interface AppListView {
    void onAppSelected(AppInfoBean bean, int position);
}
