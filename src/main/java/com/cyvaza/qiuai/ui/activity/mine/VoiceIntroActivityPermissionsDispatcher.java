/*
 * Runs VoiceIntroActivity.initSoundData only once the storage-write and audio-record permissions
 * are held. initSoundDataWithCheck calls it at once when both are already granted, and otherwise
 * requests them under code 3. The activity must forward its permission results to
 * onRequestPermissionsResult here. That maps code 3 to initSoundData or showDeniedForCamera.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class VoiceIntroActivityPermissionsDispatcher {
    private static final int REQUEST_INITSOUNDDATA = 3;

    private static final String[] PERMISSION_INITSOUNDDATA = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO};

    private VoiceIntroActivityPermissionsDispatcher() {
    }

    static void initSoundDataWithCheck(VoiceIntroActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITSOUNDDATA)) {
            target.initSoundData();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_INITSOUNDDATA, REQUEST_INITSOUNDDATA);
        }
    }

    static void onRequestPermissionsResult(VoiceIntroActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_INITSOUNDDATA:
                // Below target SDK 23 the current permission state is checked directly instead of
                // relying on grantResults. A missing permission goes straight to
                // showDeniedForCamera.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_INITSOUNDDATA)) {
                    target.showDeniedForCamera();
                } else if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.initSoundData();
                } else {
                    target.showDeniedForCamera();
                }
                break;
            default:
                break;
        }
    }
}
