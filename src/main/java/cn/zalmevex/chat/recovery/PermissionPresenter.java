package cn.zalmevex.chat.recovery;

import java.util.List;

/**
 * Marks each permission of the list granted or not, as the system has it now.
 */
public class PermissionPresenter extends BasePresenter<PermissionContract.PermissionView> {

    public void loadPermissions(List<PermissionItem> permissions) {
        for (PermissionItem item : permissions) {
            item.setEnabled(rxPermissions.isGranted(item.getPermission()));
        }
        mView.showPermissions(permissions);
    }
}
