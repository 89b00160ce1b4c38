/*
 * Lets SplashActivity's login run only after the phone-state permission is granted. When it is
 * missing, the system dialog is shown, and the activity has to pass the outcome to
 * onRequestPermissionsResult, where code 4 is handled and others are ignored.
 */
package com.cyvaza.qiuai.ui.activity;

import android.Manifest;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SplashActivityPermissionsDispatcher {
  private static final int REQUEST_AUTOLOGIN = 4;

  private static final String[] PERMISSION_AUTOLOGIN = new String[]{Manifest.permission.READ_PHONE_STATE};

  private SplashActivityPermissionsDispatcher() {
  }

  /**
   * Calls login at once if the phone-state permission is held. Otherwise it asks the user, and
   * the answer comes back through onRequestPermissionsResult with code 4.
   */
  static void autoLoginWithCheck(SplashActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_AUTOLOGIN)) {
      target.login();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_AUTOLOGIN, REQUEST_AUTOLOGIN);
    }
  }

  static void onRequestPermissionsResult(SplashActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_AUTOLOGIN:
        // Below target SDK M the result counts only if the permission is held at this point. Then
        // login runs when grantResults verify as granted, and showPermissionDenied runs in every
        // other case.
        if (PermissionUtils.getTargetSdkVersion(target) >= Build.VERSION_CODES.M
            || PermissionUtils.hasSelfPermissions(target, PERMISSION_AUTOLOGIN)) {
          if (PermissionUtils.verifyPermissions(grantResults)) {
            target.login();
          } else {
            target.showPermissionDenied();
          }
        } else {
          target.showPermissionDenied();
        }
        break;
      default:
        break;
    }
  }
}
