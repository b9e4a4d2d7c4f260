package cn.zalmevex.chat.recovery;

import java.util.List;

/**
 * The permission settings screen as its presenter sees it.
 */
public interface PermissionContract {

    interface PermissionView extends MvpView {
        void showPermissions(List<PermissionItem> permissions);

        void reloadPermissions();
    }
}
