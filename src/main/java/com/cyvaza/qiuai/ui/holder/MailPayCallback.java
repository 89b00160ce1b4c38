/*
 * Handles the reply to the request that opens a paid mail. Around the request it shows and hides
 * the holder's presenter dialog. On success it opens a web payment page, posts a reload event, or
 * posts an error tip through EventBus.
 */
package com.cyvaza.qiuai.ui.holder;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.ui.activity.WebViewActivity;
import com.cyvaza.qiuai.util.ActivityNavigator;

import org.simple.eventbus.EventBus;

class MailPayCallback extends BaseRequestCallback {
    final MailTextViewHolder holder;

    MailPayCallback(MailTextViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFinish() {
        // The request handlers call onFinish when a request starts and onStart when it ends.
        if (this.holder.presenter != null) {
            // The dialog is shown on the holder's activity, so the holder's context must be a
            // BaseActivity.
            this.holder.presenter.show(((BaseActivity) this.holder.context).getSupportFragmentManager(), "");
        }
    }

    @Override
    public void onStart() {
        if (this.holder.presenter != null) {
            this.holder.presenter.dismiss();
        }
    }

    /**
     * Errors produce no tip and no navigation here.
     */
    @Override
    public void onError(int errorCode, String msg) {
    }

    @Override
    public void onSuccess(Object obj) {
        if (obj != null) {
            // A String result is treated as a message and shown as an error tip.
            if (obj instanceof String) {
                EventBus.getDefault().post((String) obj, "error_tip");
            } else if (obj instanceof JSONObject) {
                String payUrl = ((JSONObject) obj).getString("payUrl");
                // A non-empty payUrl takes priority: the page opens in WebViewActivity through its
                // static url field, and the success flag is not checked.
                if (!TextUtils.isEmpty(payUrl)) {
                    WebViewActivity.url = payUrl;
                    ActivityNavigator.start((BaseActivity) this.holder.context, WebViewActivity.class);
                } else if ("true".equals(((JSONObject) obj).getString("success"))) {
                    EventBus.getDefault().post(Boolean.valueOf(true), "reload");
                } else {
                    EventBus.getDefault().post("支付失败", "error_tip");
                }
            }
        } else {
            // A null result is reported with the parse_error string resource.
            EventBus.getDefault().post(this.holder.context.getString(R.string.parse_error), "error_tip");
        }
    }
}
