package com.cyvaza.qiuai.ui.activity.home;

import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.QuickMailData;
import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.ui.activity.WebViewActivity;
import com.cyvaza.qiuai.ui.activity.mail.MailDetailActivity;
import com.cyvaza.qiuai.util.ActivityNavigator;

class QuickMailCallback extends BaseRequestCallback {
    final ProfileActivity activity;

    QuickMailCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(int errNo, String msg) {

    }

    @Override
    public void onSuccess(Object response) {
        if (response != null) {
            if (response instanceof String) {
                Toast.makeText(activity, (String) response, Toast.LENGTH_SHORT).show();
            } else if (response instanceof JSONObject) {
                String payUrl = ((JSONObject) response).getString("payUrl");
                if (!TextUtils.isEmpty(payUrl) && payUrl.startsWith("http://")) {
                    WebViewActivity.url = payUrl;
                    ActivityNavigator.start(activity, WebViewActivity.class);
                } else {
                    // If the list is missing or empty, nothing opens and no message is shown.
                    String quickMailList = ((JSONObject) response).getString("quickMailList");
                    // longer than an empty array "[]"
                    if (!TextUtils.isEmpty(quickMailList) && quickMailList.length() > 2) {
                        // MailDetailActivity takes its messages and chat name through static
                        // fields, so both are set before it starts with the current profile's uid
                        // as its id.
                        MailDetailActivity.quickMessages = JSON.parseArray(quickMailList, QuickMailData.class);
                        MailDetailActivity.chatName = ProfileActivity.currentProfile.getName();
                        ActivityNavigator.startWithId(activity, MailDetailActivity.class, ProfileActivity.currentProfile.getUid());
                    }
                }
            }
        } else {
            Toast.makeText(activity, R.string.parse_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {
        activity.progressDialog.show(activity.getSupportFragmentManager(), "");
    }
}
