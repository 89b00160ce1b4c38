/*
 * Handles the reply to a send-gift request. A String reply is shown as a toast. A JSONObject reply
 * shows a SendDialogFragment and schedules a DismissDialogTask to close it one second later. A
 * null reply shows a parse-error toast.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.ui.dialog.SendDialogFragment;

/**
 * 赠送礼物
 */
class SendGiftCallback extends BaseRequestCallback {

    final SendGiftAdapter adapter;

    SendGiftCallback(SendGiftAdapter adapter) {
        this.adapter = adapter;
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
                SendDialogFragment sendDialogFragment = new SendDialogFragment();
                // Needs an AppCompatActivity context for its fragment manager.
                sendDialogFragment.show(((AppCompatActivity) adapter.context).getSupportFragmentManager(),"");
                // new Handler() binds to the calling thread's looper, so the dismissal runs on
                // that thread after 1000 ms.
                new Handler().postDelayed(new DismissDialogTask(this, sendDialogFragment), 1000);
            }
        } else {
            Toast.makeText(adapter.context,R.string.parse_error,Toast.LENGTH_SHORT).show();
        }
    }
}
