/*
 * Receives the edited nickname from the dialog, passes it to submitField under the key nickname,
 * and shows it on the label right away without waiting for a result.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import com.cyvaza.qiuai.ui.dialog.NicknameListener;

class NicknameCallback implements NicknameListener {
    final ModifyUserInfoActivity activity;

    NicknameCallback(ModifyUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNickNameChanged(String nickName) {
        activity.submitField("nickname", nickName);
        activity.tvNickNameContent.setText(nickName);
    }
}
