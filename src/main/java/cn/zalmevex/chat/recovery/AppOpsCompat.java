/*
 * Wraps AppOpsManager calls behind SDK-version checks so callers always get an integer mode code.
 * Ops are noted either for a uid and package, or for a proxied package, using the platform's
 * throwing or non-throwing variant. Below the required API level, each note method returns
 * MODE_IGNORED without touching the system service.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

public final class AppOpsCompat {

    /**
     * These codes mirror AppOpsManager's own MODE_ALLOWED, MODE_IGNORED, MODE_ERRORED and
     * MODE_DEFAULT values, so results from either branch compare against the same numbers.
     */
    public static final int MODE_ALLOWED = 0;
    public static final int MODE_IGNORED = 1;
    public static final int MODE_ERRORED = 2;

    public static final int MODE_DEFAULT = 3;

    /**
     * Returns null below API 23, and also when the platform maps the permission to no op.
     */
    @Nullable
    public static String permissionToOpName(@NonNull String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return AppOpsManager.permissionToOp(permission);
        } else {
            return null;
        }
    }

    public static int noteOpSilently(@NonNull Context context, @NonNull String op, int uid, @NonNull String packageName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return ((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).noteOpNoThrow(op, uid, packageName);
        } else {
            return MODE_IGNORED;
        }
    }

    /**
     * Unlike noteOpSilently, the platform noteOp throws SecurityException when the op is errored,
     * instead of returning MODE_ERRORED.
     */
    public static int noteOpChecked(@NonNull Context context, @NonNull String op, int uid, @NonNull String packageName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return ((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).noteOp(op, uid, packageName);
        } else {
            return MODE_IGNORED;
        }
    }

    public static int noteProxyOpSilently(@NonNull Context context, @NonNull String op, @NonNull String proxiedPackageName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, proxiedPackageName);
        } else {
            return MODE_IGNORED;
        }
    }

    public static int noteProxyOpChecked(@NonNull Context context, @NonNull String op, @NonNull String proxiedPackageName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getSystemService(AppOpsManager.class).noteProxyOp(op, proxiedPackageName);
        } else {
            return MODE_IGNORED;
        }
    }
}
