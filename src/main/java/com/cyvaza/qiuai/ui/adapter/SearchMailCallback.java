package com.cyvaza.qiuai.ui.adapter;

import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.util.ActivityNavigator;
import com.cyvaza.qiuai.data.bean.QuickMailData;
import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.ui.activity.WebViewActivity;
import com.cyvaza.qiuai.ui.activity.mail.MailDetailActivity;

/**
 * 发邮件，获取聊天信息或直接去充值
 */
class SearchMailCallback extends BaseRequestCallback {

    /**
     * Captured when the request is made, and used to look up the row's name and uid when the reply
     * arrives.
     */
    final int position;
    final SearchAdapter adapter;

    SearchMailCallback(SearchAdapter adapter, int position) {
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
                // fastjson's getString returns null for a missing key, and the isEmpty check below
                // covers that case.
                String payUrl = ((JSONObject) o).getString("payUrl");
                if (!TextUtils.isEmpty(payUrl) && payUrl.startsWith("http://")) {
                    WebViewActivity.url = payUrl;
                    ActivityNavigator.startActivity((BaseActivity) adapter.context, WebViewActivity.class);
                } else {
                    String quickMailList = ((JSONObject) o).getString("quickMailList");
                    // With neither a usable payUrl nor a quickMailList, nothing happens: no toast
                    // and no navigation.
                    if (!TextUtils.isEmpty(quickMailList)) {
                        // Both static fields are filled before the launch so MailDetailActivity
                        // finds them set.
                        MailDetailActivity.quickMessages = JSON.parseArray(quickMailList, QuickMailData.class);
                        MailDetailActivity.chatName = adapter.dataList.get(position).getName();
                        ActivityNavigator.startActivityWithId((BaseActivity) adapter.context,
                                MailDetailActivity.class, adapter.dataList.get(position).getUid());
                    }
                }
            }
        } else {
            Toast.makeText(adapter.context,R.string.parse_error,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {
        // Casts the context to BaseActivity for its fragment manager.
        adapter.requestHelper.show(((BaseActivity) adapter.context).getSupportFragmentManager(), "");
    }
}
