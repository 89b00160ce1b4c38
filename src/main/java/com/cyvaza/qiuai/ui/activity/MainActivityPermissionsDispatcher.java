/*
 * Gates MainActivity's checkVersion behind the phone-state permission and asks the user when it is
 * missing. The answer must be forwarded from the activity to onRequestPermissionsResult, which
 * handles request code 2 and lets any other code fall through to nothing.
 */
package com.cyvaza.qiuai.ui.activity;

import android.Manifest;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
  private static final int REQUEST_CHECKUPDATE = 2;

  private static final String[] PERMISSION_CHECKUPDATE = new String[]{Manifest.permission.READ_PHONE_STATE};

  private MainActivityPermissionsDispatcher() {
  }

  /**
   * Calls checkVersion at once if the phone-state permission is held. Otherwise it asks the user,
   * and the answer comes back through onRequestPermissionsResult with code 2.
   */
  static void checkUpdateWithCheck(MainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKUPDATE)) {
      target.checkVersion();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_CHECKUPDATE, REQUEST_CHECKUPDATE);
    }
  }

  static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CHECKUPDATE:
        // For apps targeting below M the grant array alone is not taken as proof, so the
        // permission must also be held now. Failing that, showPermissionDenied runs.
        if (PermissionUtils.getTargetSdkVersion(target) >= Build.VERSION_CODES.M
            || PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKUPDATE)) {
          if (PermissionUtils.verifyPermissions(grantResults)) {
            target.checkVersion();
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
