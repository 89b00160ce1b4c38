/*
 * Handles the reply that fetches the quick-message list for MailDetailActivity, then starts
 * loading the conversation through loadMessages with the activity's toUuid and pageNo. The parsed
 * list is stored in the static MailDetailActivity.quickMessages, so it is shared by every
 * instance. That list keeps an earlier value whenever a new reply brings none.
 */
package com.cyvaza.qiuai.ui.activity.mail;

import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.QuickMailData;
import com.cyvaza.qiuai.net.BaseRequestCallback;

class QuickMailCallback extends BaseRequestCallback {

    final MailDetailActivity activity;

    QuickMailCallback(MailDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {

        // Failure still continues to the message load, so the conversation appears even when quick
        // messages could not be fetched; an error text is toasted only if one was given.
        if (!TextUtils.isEmpty(errorMsg)) {
            Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
        }
        activity.loadMessages(activity.toUuid, activity.pageNo);
    }

    @Override
    public void onSuccess(Object result) {

        if (result != null) {

            if (result instanceof String) {

                Toast.makeText(activity, (String) result, Toast.LENGTH_SHORT).show();
            } else if (result instanceof JSONObject) {

                JSONObject object = (JSONObject) result;
                String quickMailList = object.getString("quickMailList");

                // The length check skips values of two characters or fewer, such as an empty array
                // "[]", so an empty reply does not overwrite a list from an earlier reply.
                if (!TextUtils.isEmpty(quickMailList) && quickMailList.length() > 2) {

                    MailDetailActivity.quickMessages = JSON.parseArray(quickMailList, QuickMailData.class);
                }

                // Messages are loaded after a JSONObject result or a failure. A String result
                // never triggers loadMessages.
                activity.loadMessages(activity.toUuid, activity.pageNo);
            }
        } else {
            Toast.makeText(activity, R.string.parse_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {

    }
}
