/*
 * Handles the reply that loads one mail conversation, storing the avatar URL on MailDetailActivity
 * and replacing its messages list with the parsed MailDetailData entries. A String reply is shown
 * as a toast and leaves the list untouched, and a null reply shows the parse-error toast.
 */
package com.cyvaza.qiuai.ui.activity.mail;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.MailDetailData;
import com.cyvaza.qiuai.net.BaseRequestCallback;

import java.util.List;

class MailDetailCallback extends BaseRequestCallback {

    final MailDetailActivity activity;

    MailDetailCallback(MailDetailActivity activity) {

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

            if (result instanceof String) {

                Toast.makeText(activity, (String) result, Toast.LENGTH_SHORT).show();
            } else {

                JSONObject object = (JSONObject) result;
                // The URL is kept on the activity and also handed to the adapter before the redraw
                // below.
                activity.myAvatar = object.getString("avatarUrl");

                String dataStr = object.getString("data");

                JSONObject data = JSON.parseObject(dataStr);
                String resultStr = data.getString("result");

                // Each reply replaces the whole conversation rather than appending, so reloading
                // does not duplicate messages.
                if (!activity.messages.isEmpty()) {
                    activity.messages.clear();
                }

                List<MailDetailData> messageList = JSON.parseArray(resultStr, MailDetailData.class);

                activity.messages.addAll(messageList);

                // activity.adapter must already be set before this reply arrives, since this
                // callback only updates it and never creates it.
                activity.adapter.setMyAvatarUrl(activity.myAvatar);
                activity.adapter.notifyDataSetChanged();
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
