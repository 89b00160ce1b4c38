/*
 * Handles the reply for one MySendGiftAdapter row, identified by the position captured at
 * construction. A String reply is shown as a toast. A JSONObject reply sets MailDetailActivity's
 * chat name to the row's name and opens that activity with the row's uid. A null reply shows a
 * parse-error toast, and onStart and onFinish dismiss and show the adapter's request helper.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.util.ActivityNavigator;
import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.ui.activity.mail.MailDetailActivity;

/**
 * 我赠送的礼物
 */
class MySendGiftCallback extends BaseRequestCallback {

    /**
     * Fixed at construction, so if dataList changes before the reply arrives it may point at a
     * different row.
     */
    final int position;
    final MySendGiftAdapter adapter;

    MySendGiftCallback(MySendGiftAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onStart() {
        adapter.requestHelper.dismiss();
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {

    }

    @Override
    public void onSuccess(Object o) {
        if (o != null) {
            if (o instanceof String) {
                Toast.makeText(adapter.context,(String) o,Toast.LENGTH_SHORT).show();
            } else if (o instanceof JSONObject) {
                // The static chat name is set before the launch so it is in place when
                // MailDetailActivity starts.
                MailDetailActivity.chatName = adapter.dataList.get(position).getName();
                ActivityNavigator.startActivityWithId((BaseActivity) adapter.context,
                        MailDetailActivity.class, adapter.dataList.get(position).getUid());
            }
        } else {
            Toast.makeText(adapter.context,R.string.parse_error,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {
        // Needs a BaseActivity context to reach its fragment manager.
        adapter.requestHelper.show(((BaseActivity) adapter.context).getSupportFragmentManager(), "");
    }
}
