/*
 * Request callback run before opening a mail conversation. onStart hides the adapter's mailHelper
 * dialog and onFinish shows it again, which requires adapter.context to be a BaseActivity.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.MailData;
import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.ui.activity.mail.MailDetailActivity;
import com.cyvaza.qiuai.util.ActivityNavigator;

class MailDetailCallback extends BaseRequestCallback {
    final MailAdapter adapter;
    final int position;

    MailDetailCallback(MailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onStart() {
        adapter.mailHelper.dismiss();
    }

    @Override
    public void onSuccess(Object data) {
        // A String result is toasted. A JSONObject result opens the conversation for the mail at
        // the stored position. Null toasts the parse-error string, and any other type is ignored.
        if (data != null) {
            if (data instanceof String) {
                String message = (String) data;
                Toast.makeText(adapter.context, message, Toast.LENGTH_SHORT).show();
            } else if (data instanceof JSONObject) {
                // The position is resolved only when the response arrives, so the list must not
                // have shifted since the click. The static chat name is assigned before the
                // activity is started with the mail's uid.
                MailDetailActivity.chatName = ((MailData) adapter.items.get(position)).getName();
                ActivityNavigator.startWithUid((BaseActivity) adapter.context, MailDetailActivity.class, ((MailData) adapter.items.get(position)).getUid());
            }
        } else {
            Toast.makeText(adapter.context, R.string.parse_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(int code, String message) {
    }

    @Override
    public void onFinish() {
        adapter.mailHelper.show(((BaseActivity) adapter.context).getSupportFragmentManager(), "");
    }
}
