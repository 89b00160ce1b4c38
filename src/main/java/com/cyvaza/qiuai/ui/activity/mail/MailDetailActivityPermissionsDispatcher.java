/*
 * Makes MailDetailActivity's initVoicePath wait for both external-storage write and audio-record
 * permissions. The activity's permission result must be routed to onRequestPermissionsResult,
 * which reacts only to request code 1.
 */
package com.cyvaza.qiuai.ui.activity.mail;

import android.Manifest;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MailDetailActivityPermissionsDispatcher {
  private static final int REQUEST_INITVOICEPATH = 1;

  private static final String[] PERMISSION_INITVOICEPATH = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};

  private MailDetailActivityPermissionsDispatcher() {
  }

  /**
   * Calls initVoicePath at once when both permissions are held. Otherwise it requests both
   * together under code 1.
   */
  static void initVoicePathWithCheck(MailDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITVOICEPATH)) {
      target.initVoicePath();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_INITVOICEPATH, REQUEST_INITVOICEPATH);
    }
  }

  static void onRequestPermissionsResult(MailDetailActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_INITVOICEPATH:
        // Below target SDK M both permissions must be held now before grantResults are checked.
        // Any refusal, of either permission, ends in showDeniedForCamera.
        if (PermissionUtils.getTargetSdkVersion(target) >= Build.VERSION_CODES.M
            || PermissionUtils.hasSelfPermissions(target, PERMISSION_INITVOICEPATH)) {
          if (PermissionUtils.verifyPermissions(grantResults)) {
            target.initVoicePath();
          } else {
            target.showDeniedForCamera();
          }
        } else {
          target.showDeniedForCamera();
        }
        break;
      default:
        break;
    }
  }
}
