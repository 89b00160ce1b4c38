/*
 * Callback that receives a trimmed, validated nickname which differs from the previous one.
 */
package com.cyvaza.qiuai.ui.dialog;

public interface NicknameListener {
    void onNickNameChanged(String nickName);
}
