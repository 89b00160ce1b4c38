/*
 * Request callback for deleting one mail. onStart hides the adapter's mailHelper dialog and
 * onFinish shows it again through the host's fragment manager, so adapter.context must be a
 * BaseActivity.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.widget.Toast;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.MailData;
import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.ui.activity.BaseActivity;

class MailDeleteCallback extends BaseRequestCallback {
    final MailAdapter adapter;
    final MailData data;

    MailDeleteCallback(MailAdapter adapter, MailData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onStart() {
        adapter.mailHelper.dismiss();
    }

    @Override
    public void onSuccess(Object data) {
        // The result type decides the outcome. A String is toasted as a message. Any Boolean, true
        // or false, removes the captured mail, refreshes the list and toasts success. Null toasts
        // the parse-error string. Any other type does nothing.
        if (data != null) {
            if (data instanceof String) {
                String message = (String) data;
                Toast.makeText(adapter.context, message, Toast.LENGTH_SHORT).show();
            } else if (data instanceof Boolean) {
                adapter.items.remove(this.data);
                adapter.notifyDataSetChanged();
                Toast.makeText(adapter.context, "删除成功", Toast.LENGTH_SHORT).show();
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
