/*
 * Runs LoginActivity's login only when the phone-state permission is held, and asks the user first
 * when it is not. The activity must forward its permission results to onRequestPermissionsResult,
 * which acts on request code 0 and ignores every other code.
 */
package com.cyvaza.qiuai.ui.activity;

import android.Manifest;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class LoginActivityPermissionsDispatcher {
  private static final int REQUEST_LOGINREQUEST = 0;

  private static final String[] PERMISSION_LOGINREQUEST = new String[]{Manifest.permission.READ_PHONE_STATE};

  private LoginActivityPermissionsDispatcher() {
  }

  /**
   * Calls login at once if the phone-state permission is held. Otherwise it asks the user,
   * and the answer comes back through onRequestPermissionsResult with code 0.
   */
  static void loginRequestWithCheck(LoginActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LOGINREQUEST)) {
      target.login();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_LOGINREQUEST, REQUEST_LOGINREQUEST);
    }
  }

  static void onRequestPermissionsResult(LoginActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_LOGINREQUEST:
        // When the target SDK is below M, grantResults are checked only if the permission is
        // actually held now. Otherwise the request counts as denied.
        if (PermissionUtils.getTargetSdkVersion(target) >= Build.VERSION_CODES.M
            || PermissionUtils.hasSelfPermissions(target, PERMISSION_LOGINREQUEST)) {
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
