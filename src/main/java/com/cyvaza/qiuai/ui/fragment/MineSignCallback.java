/*
 * Handles the server reply to a sign-in request for MineFragment, writing the signed flag and the
 * sign label back into that fragment. With signType "0" it only mirrors the reply's qiandaoStatue
 * flag. With any other value, a status of 1 counts as a fresh sign-in: it opens the shared
 * SignDialog and calls the fragment's runSignTask.
 */
package com.cyvaza.qiuai.ui.fragment;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.ui.dialog.SignDialog;
import com.cyvaza.qiuai.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签到回调
 */
class MineSignCallback extends BaseRequestCallback {
    final MineFragment fragment;
    final String signType;

    MineSignCallback(MineFragment fragment, String signType) {
        this.fragment = fragment;
        this.signType = signType;
    }

    @Override
    public void onStart() {
        // Only a signType other than "0" touches the fragment's loading dialog, here and in
        // onFinish.
        if (!"0".equals(signType))
            fragment.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(int failType, String msg) {
    }

    @Override
    public void onSuccess(Object result) {
        // The views are unbound once the tab's screen is gone (left or rotated before the reply):
        // nothing is left to show it on.
        if (fragment.tvSign == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject((String) result);
            if (JsonUtil.getInt("status", json) == 1) {
                boolean isSign = JsonUtil.getBoolean("qiandaoStatue", json);
                // Example: with signType "0" and qiandaoStatue false nothing changes; with any
                // other signType the flag is not read at all and status 1 alone marks the user
                // signed.
                if ("0".equals(signType)) {
                    if (isSign) {
                        fragment.signed = true;
                        fragment.tvSign.setText(R.string.mine_already_sign);
                    }
                } else {
                    fragment.signed = true;
                    fragment.tvSign.setText(R.string.mine_already_sign);
                    SignDialog.getInstance().setContentResId(R.string.mine_sign_success);
                    SignDialog.getInstance().show(fragment.getFragmentManager(), "sign");
                    fragment.runSignTask();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFinish() {
        if (!"0".equals(signType))
            fragment.loadingDialog.show(fragment.getFragmentManager(), "");
    }
}
