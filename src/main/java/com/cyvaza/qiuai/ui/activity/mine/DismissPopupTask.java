/*
 * A Runnable that dismisses ModifyUserInfoActivity's pickerView popup each time it runs.
 */
package com.cyvaza.qiuai.ui.activity.mine;

class DismissPopupTask implements Runnable {
    final ModifyUserInfoActivity activity;

    DismissPopupTask(ModifyUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pickerView.dismiss();
    }
}
