/*
 * Runs login only after the phone-state permission is granted. If the permission is already held,
 * login runs at once; otherwise the system prompt appears, and the result handler logs in on a
 * grant or shows a denial message. Request code 0 ties the request to its result.
 */
package com.cyvaza.qiuai.ui.activity;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permission.util.PermissionCheckUtil;

final class LoginPermissionHelper {
    private static final String[] READ_PHONE_STATE_PERMISSIONS = new String[]{
            Manifest.permission.READ_PHONE_STATE};

    static void requestPhonePermission(LoginActivity activity) {
        if (PermissionCheckUtil.hasSelfPermissions(activity, READ_PHONE_STATE_PERMISSIONS)) {
            activity.login();
        } else {
            // The answer arrives in the activity's permission callback, which must pass it to
            // onPhonePermissionResult.
            ActivityCompat.requestPermissions(activity, READ_PHONE_STATE_PERMISSIONS, 0);
        }
    }

    static void onPhonePermissionResult(LoginActivity activity, int requestCode, int[] grantResults) {
        // Results with any other request code are ignored.
        switch (requestCode) {
            case 0:
                // When targeting below API 23, the live permission state is checked first, and a
                // missing permission stops here before grantResults are read.
                if (PermissionCheckUtil.getTargetSdkVersion(activity) < 23) {
                    if (!PermissionCheckUtil.hasSelfPermissions(activity, READ_PHONE_STATE_PERMISSIONS)) {
                        activity.showPermissionDenied();
                        return;
                    }
                }
                if (PermissionCheckUtil.verifyPermissions(grantResults)) {
                    activity.login();
                } else {
                    activity.showPermissionDenied();
                }
                break;
        }
    }
}
