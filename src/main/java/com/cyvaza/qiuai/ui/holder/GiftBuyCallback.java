/*
 * Handles the reply to a gift bag purchase. A string reply becomes a toast, and a null reply shows
 * the parse error. A JSON object opens GiftPayResultDialog with its payUrl and sets issucess to
 * true when payUrl is empty and false otherwise. Errors are ignored.
 */
package com.cyvaza.qiuai.ui.holder;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.ui.activity.gift.GiftMallActivity;
import com.cyvaza.qiuai.ui.dialog.GiftPayResultDialog;

class GiftBuyCallback extends BaseRequestCallback {

    final GiftBagViewHolder holder;

    GiftBuyCallback(GiftBagViewHolder giftBagViewHolder) {
        holder = giftBagViewHolder;
    }

    @Override
    public void onError(int code, String msg) {

    }

    @Override
    public void onSuccess(Object result) {
        if (result != null) {
            if (result instanceof String) {
                Toast.makeText(holder.context, (String) result, Toast.LENGTH_SHORT).show();
            } else if (result instanceof JSONObject) {
                JSONObject jsonObject = (JSONObject) result;
                String payUrl = jsonObject.getString("payUrl");
                GiftPayResultDialog dialog = new GiftPayResultDialog();
                Bundle bundle = new Bundle();
                bundle.putString("url", payUrl);
                // TextUtils.isEmpty is true for both null and "", so a reply with no payUrl key
                // counts as true.
                if (TextUtils.isEmpty(payUrl)) {
                    bundle.putBoolean("issucess", true);
                } else {
                    bundle.putBoolean("issucess", false);
                }
                dialog.setArguments(bundle);
                // The cast requires the holder's context to be a GiftMallActivity; any other
                // context throws ClassCastException.
                dialog.show(((GiftMallActivity) holder.context).getSupportFragmentManager(), "");
            }
        } else {
            Toast.makeText(holder.context, R.string.parse_error, Toast.LENGTH_SHORT).show();
        }
    }
}
