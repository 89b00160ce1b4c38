/*
 * Runs the version check only once the phone-state permission is granted. If it is already granted
 * the check runs immediately; otherwise the system asks the user, and the result handler runs the
 * check on a grant or shows a denial message. Request code 1 links the two halves.
 */
package com.cyvaza.qiuai.ui.activity;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permission.util.PermissionCheckUtil;

final class MainPermissionHelper {
    private static final String[] READ_PHONE_STATE_PERMISSIONS = new String[]{
            Manifest.permission.READ_PHONE_STATE};

    static void requestPhonePermission(MainActivity activity) {
        if (PermissionCheckUtil.hasSelfPermissions(activity, READ_PHONE_STATE_PERMISSIONS)) {
            activity.checkVersion();
        } else {
            // MainActivity's permission callback has to forward the result here for the check to
            // run.
            ActivityCompat.requestPermissions(activity, READ_PHONE_STATE_PERMISSIONS, 1);
        }
    }

    static void onPhonePermissionResult(MainActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            // Any other request code is ignored.
            case 1:
                // Below target API 23, a missing live permission ends the flow with a denial
                // before grantResults are considered.
                if (PermissionCheckUtil.getTargetSdkVersion(activity) < 23) {
                    if (!PermissionCheckUtil.hasSelfPermissions(activity, READ_PHONE_STATE_PERMISSIONS)) {
                        activity.showPermissionDenied();
                        return;
                    }
                }
                if (PermissionCheckUtil.verifyPermissions(grantResults)) {
                    activity.checkVersion();
                } else {
                    activity.showPermissionDenied();
                }
                break;
        }
    }
}
