package com.cyvaza.qiuai.ui.activity.home;

import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.DetailData;
import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.ui.activity.WebViewActivity;
import com.cyvaza.qiuai.ui.dialog.DetailDialog;
import com.cyvaza.qiuai.util.ActivityNavigator;

class PayCallback extends BaseRequestCallback {
    final ProfileActivity activity;

    PayCallback(ProfileActivity activity) {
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
            } else {
                // Any non-String response is cast to JSONObject, so the request layer must supply
                // only those two types.
                JSONObject object = (JSONObject) response;
                String payUrl = object.getString("payUrl");
                if (!TextUtils.isEmpty(payUrl) && payUrl.startsWith("http://")) {
                    WebViewActivity.url = payUrl;
                    ActivityNavigator.start(activity, WebViewActivity.class);
                } else {
                    String detail = object.getString("detail");
                    // pendingList is reused across calls: it is emptied and then refilled, so the
                    // dialog shows only this response's details. The list must already exist,
                    // because addAll runs unconditionally.
                    if (activity.pendingList != null && activity.pendingList.size() > 0) {
                        activity.pendingList.clear();
                    }
                    activity.pendingList.addAll(JSON.parseArray(detail, DetailData.class));
                    DetailDialog dialog = new DetailDialog();
                    // DetailDialog reads its items from the static details field, so that field is
                    // set before show. It refers to the activity's own list.
                    DetailDialog.details = activity.pendingList;
                    dialog.show(activity.getSupportFragmentManager(), "");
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
