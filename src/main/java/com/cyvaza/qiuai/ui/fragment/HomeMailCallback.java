package com.cyvaza.qiuai.ui.fragment;

import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.ui.activity.WebViewActivity;
import com.cyvaza.qiuai.ui.activity.mail.MailDetailActivity;
import com.cyvaza.qiuai.util.ActivityNavigator;

class HomeMailCallback extends BaseRequestCallback {
    final HomeFragment homeFragment;

    HomeMailCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onStart() {
        homeFragment.progressDialog.dismiss();
    }

    @Override
    public void onFailure(int statusCode, String error_msg) {

    }

    @Override
    public void onSuccess(Object response) {
        if (response != null) {
            if (response instanceof String) {
                Toast.makeText(homeFragment.getActivity(), (String) response, Toast.LENGTH_SHORT).show();
            } else if (response instanceof JSONObject) {
                final String payUrl = ((JSONObject) response).getString("payUrl");
                // isEmpty also covers a missing payUrl, which fastjson's getString returns as
                // null.
                if (!TextUtils.isEmpty(payUrl) && payUrl.startsWith("http://")) {
                    WebViewActivity.url = payUrl;
                    ActivityNavigator.startActivity(homeFragment.getActivity(), WebViewActivity.class);
                } else {
                    try {
                        MailDetailActivity.chatName = homeFragment.mailName;
                        // chatName is set before the start so the new activity can read it. A
                        // non-numeric mailUid throws inside the try, and then nothing opens.
                        ActivityNavigator.startActivityWithId(homeFragment.getActivity(), MailDetailActivity.class, Integer.valueOf(homeFragment.mailUid));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            Toast.makeText(homeFragment.getActivity(), R.string.parse_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {
        homeFragment.progressDialog.show(homeFragment.getActivity().getSupportFragmentManager(), "");
    }
}
