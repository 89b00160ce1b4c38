/*
 * Negating a positive overflowHeight before restarting the animator makes it scroll llView back by
 * the same distance. After that the value is negative, so a second dismissal does nothing.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.widget.PopupWindow;

class ModifyUserInfoDismissListener implements PopupWindow.OnDismissListener {
    final ModifyUserInfoActivity activity;

    ModifyUserInfoDismissListener(ModifyUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.overflowHeight > 0) {
            activity.overflowHeight = -activity.overflowHeight;
            activity.animator.start();
        }
    }
}
