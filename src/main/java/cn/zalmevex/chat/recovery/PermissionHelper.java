/*
 * Builds display items for the camera and storage permissions and checks their grant status
 * through PermissionUtils. Each item getter makes a new PermissionItem with user-facing name and
 * purpose text, an icon, the permission string and required set to false. Each list getter wraps
 * one such item. getDeniedPermissions keeps, in their original order, the items whose permission
 * is not yet granted.
 */
package cn.zalmevex.chat.recovery;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    public static boolean hasCameraPermission() {
        // Only reads the current grant state and never asks the user.
        if (PermissionUtils.isGranted("android.permission.CAMERA")) {
            return true;
        }
        return false;
    }

    public static PermissionItem getCameraPermissionItem() {
        PermissionItem item = new PermissionItem();
        item.setName("相机权限");
        item.setDescription("用于您主动发起的拍照，并生成待处理的照片");
        item.setIconRes(R.drawable.permisson_camera);
        item.setRequired(false);
        item.setPermission("android.permission.CAMERA");
        return item;
    }

    public static boolean hasStoragePermission() {
        // Only write access is checked here.
        if (PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
            return true;
        }
        return false;
    }

    /**
     * Returns a new mutable list on each call, so callers may add further items.
     */
    public static List<PermissionItem> getCameraPermissions() {
        List<PermissionItem> permissions = new ArrayList<>();
        permissions.add(PermissionHelper.getCameraPermissionItem());
        return permissions;
    }

    public static PermissionItem getStoragePermissionItem() {
        PermissionItem item = new PermissionItem();
        item.setName("存储权限");
        item.setDescription("用于缓存、保存处理后的照片、导出指定的文件。");
        item.setIconRes(R.drawable.permisson_write);
        item.setRequired(false);
        item.setPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        return item;
    }

    public static List<PermissionItem> getStoragePermissions() {
        List<PermissionItem> permissions = new ArrayList<>();
        permissions.add(PermissionHelper.getStoragePermissionItem());
        return permissions;
    }

    public static List<PermissionItem> getDeniedPermissions(List<PermissionItem> permissions) {
        List<PermissionItem> items = new ArrayList<>();
        // An empty input gives an empty list and a null input throws NullPointerException; the
        // input list is never modified.
        for (int i = 0; i < permissions.size(); i++) {
            if (!PermissionUtils.isGranted(permissions.get(i).getPermission())) {
                items.add(permissions.get(i));
            }
        }
        return items;
    }
}
