package com.cyvaza.qiuai.ui.adapter;

import android.app.Activity;
import android.widget.Toast;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.ui.activity.WebViewActivity;
import com.cyvaza.qiuai.ui.dialog.SayHelloDialog;
import com.cyvaza.qiuai.util.ActivityNavigator;

class LatelyVisitorCallback extends BaseRequestCallback {

    final LatelyVisitorAdapter adapter;

    LatelyVisitorCallback(LatelyVisitorAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailure(int code, String msg) {
    }

    @Override
    public void onSuccess(Object result) {
        if (result != null) {
            if (result instanceof String) {//是网址要跳转
                String response = (String) result;
                if (response.startsWith("http://")) {
                    // The address travels in a static field, so it must be set before the activity
                    // starts.
                    WebViewActivity.url = response;
                    ActivityNavigator.start((Activity) adapter.context, WebViewActivity.class);
                } else {
                    try {
                        int code = Integer.parseInt(response);
                        if (code >= 1 && code <= 10) { // 数字结果不提示
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(adapter.context, (String) result, Toast.LENGTH_SHORT).show();
                }
            } else { // 弹出对话框，一秒后关闭
                if (adapter.imageHelper == null) {
                    adapter.imageHelper = new SayHelloDialog();
                }
                // A dialog that is still added is not shown again.
                if (!adapter.imageHelper.isAdded()) {
                    adapter.imageHelper.show(((BaseActivity) adapter.context).getSupportFragmentManager(), LatelyVisitorAdapter.DIALOG_TAG);
                    new DelayDismissTask(this).execute();
                }
            }


        } else {
            Toast.makeText(adapter.context, R.string.parse_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {
    }
}
