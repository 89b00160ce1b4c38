/*
 * Adapts NicknameDialog's listener to a one-method interface: each call wraps the given listener
 * in a NicknameListener that forwards the new nickname unchanged to confirm.
 */
package com.cyvaza.qiuai.ui.dialog;

/**
 * 修改昵称: NicknameDialog with the confirm callback the info screen uses.
 */
public class DialogFragmentModifyNickName extends NicknameDialog {

    public interface ConfirmListener {
        void confirm(String content);
    }

    public void setConfirmListener(final ConfirmListener confirmListener) {
        setListener(new NicknameListener() {
            @Override
            public void onNickNameChanged(String nickName) {
                confirmListener.confirm(nickName);
            }
        });
    }
}
