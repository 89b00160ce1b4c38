/*
 * Request callback used by MyReceiveActivity. On a JSONObject result it stores the static
 * receivedGift's name in MailDetailActivity.chatName and opens MailDetailActivity for that gift's
 * uid. A String result is shown as a toast, a null result shows parse_error, and any other type
 * does nothing. onFinish and onStart show and dismiss the activity's loadingDialog, and onFailure
 * does nothing.
 */
package com.cyvaza.qiuai.ui.activity.gift;

import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.util.ActivityNavigator;
import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.ui.activity.mail.MailDetailActivity;

/**
 * 请求成功后打开与对方的私信页面
 */
class MyReceiveRequestCallback extends BaseRequestCallback {
    final MyReceiveActivity activity;

    MyReceiveRequestCallback(MyReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Closes the dialog that onFinish showed (the request layer calls onFinish first).
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {

    }

    @Override
    public void onSuccess(Object bizObj) {
        if (bizObj != null) {
            if (bizObj instanceof String) {
                Toast.makeText(activity.context, (String) bizObj, Toast.LENGTH_SHORT).show();
            } else if (bizObj instanceof JSONObject) {
                // Set before navigation so the static already holds this name when
                // MailDetailActivity starts.
                MailDetailActivity.chatName = MyReceiveActivity.receivedGift.getName();
                // activity.context is cast to BaseActivity here and in onFinish, so it must be
                // one.
                ActivityNavigator.startWithUid((BaseActivity) activity.context, MailDetailActivity.class, MyReceiveActivity.receivedGift.getUid());
            }
        } else {
            Toast.makeText(activity.context, R.string.parse_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {
        // Shown when the request starts and dismissed in onStart.
        activity.loadingDialog.show(((BaseActivity) activity.context).getSupportFragmentManager(), "");
    }
}
