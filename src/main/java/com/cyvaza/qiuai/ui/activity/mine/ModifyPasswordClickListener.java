/*
 * Click listener for ModifyPasswordActivity that hands every click to changePassword.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.view.View;

class ModifyPasswordClickListener implements View.OnClickListener {
    final ModifyPasswordActivity activity;

    ModifyPasswordClickListener(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.changePassword();
    }
}
