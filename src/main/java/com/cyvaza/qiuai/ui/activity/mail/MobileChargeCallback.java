/*
 * Renders the result of a phone-credit claim on MobileChargeActivity: any non-null reply hides the
 * input area and shows the status panel. A String reply is treated as a refused claim and a
 * JSONObject as a granted one, each with its own status title and body text. A null reply only
 * shows the parse-error toast.
 */
package com.cyvaza.qiuai.ui.activity.mail;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.net.BaseRequestCallback;

class MobileChargeCallback extends BaseRequestCallback {

    final MobileChargeActivity activity;

    MobileChargeCallback(MobileChargeActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onStart() {

        activity.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {

    }

    @Override
    public void onSuccess(Object result) {

        if (result != null) {

            activity.llCharge.setVisibility(View.GONE);
            activity.llChargeStatus.setVisibility(View.VISIBLE);

            // A reply that is neither a String nor a JSONObject still shows the status panel, but
            // leaves its texts unchanged.
            if (result instanceof String) {

                activity.tvStatus.setText("领取失败!");
                activity.tvChargeContent.setText(Html.fromHtml(activity.failText));
            } else if (result instanceof JSONObject) {

                activity.tvStatus.setText("领取成功!");
                activity.tvChargeContent.setText(Html.fromHtml(activity.successText));
            }
        } else {
            Toast.makeText(activity, R.string.parse_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {

        activity.loadingDialog.show(activity.getSupportFragmentManager(), "");
    }
}
