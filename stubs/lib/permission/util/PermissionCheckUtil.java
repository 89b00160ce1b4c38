// Stand-in for the permission-check utility (permission.util): same checks as permissions.dispatcher.PermissionUtils.
package permission.util;

import android.content.Context;

import permissions.dispatcher.PermissionUtils;

public final class PermissionCheckUtil {
    private PermissionCheckUtil() {
    }

    public static boolean verifyPermissions(int... grantResults) {
        return PermissionUtils.verifyPermissions(grantResults);
    }

    public static boolean hasSelfPermissions(Context context, String... permissions) {
        return PermissionUtils.hasSelfPermissions(context, permissions);
    }

    public static int getTargetSdkVersion(Context context) {
        return PermissionUtils.getTargetSdkVersion(context);
    }
}
