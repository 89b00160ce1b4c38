/*
 * Handles the reply to a gift purchase request sent from GiftBuyDialog. Failures and plain-text
 * replies become toasts, and a JSON reply opens a GiftPayResultDialog on the same activity. An
 * empty or absent payUrl means the purchase went through, and a non-empty one leads to the
 * recharge prompt.
 */
package com.cyvaza.qiuai.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.net.BaseRequestCallback;

class BuyGiftCallback extends BaseRequestCallback {

    /**
     * Its activity hosts every toast and the result dialog, so the dialog must still be attached
     * when these callbacks arrive.
     */
    final GiftBuyDialog giftDialog;
    private LoadingDialog loadingDialog;

    BuyGiftCallback(GiftBuyDialog dialog) {
        giftDialog = dialog;
    }

    /**
     * loadingDialog is only set in onFinish, which the request layer calls first (as in the other
     * callbacks, onFinish shows and onStart closes).
     */
    @Override
    public void onStart() {
        giftDialog.dismiss();
        loadingDialog.dismiss();
    }

    @Override
    public void onFailure(int i, String s) {
        Toast.makeText(giftDialog.getActivity(), s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object o) {
        // A null result is treated as an unparseable reply and only shows the parse error message.
        if (o == null) {
            Toast.makeText(giftDialog.getActivity(), R.string.parse_error, Toast.LENGTH_SHORT).show();
        } else if (o instanceof String) {
            Toast.makeText(giftDialog.getActivity(), (String) o, Toast.LENGTH_SHORT).show();
            return;
        } else if (o instanceof JSONObject) {
            JSONObject json = (JSONObject) o;
            // A missing key gives null, which TextUtils.isEmpty treats like "". Example:
            // {"payUrl":""} sets issucess true, while a non-empty payUrl sets it false and is
            // passed on for the recharge button.
            String url = json.getString("payUrl");
            GiftPayResultDialog dialog = new GiftPayResultDialog();
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            if (TextUtils.isEmpty(url)) {
                bundle.putBoolean("issucess", true);
            } else {
                bundle.putBoolean("issucess", false);
            }
            dialog.setArguments(bundle);
            dialog.show(giftDialog.getActivity().getSupportFragmentManager(), "");
        }

    }

    @Override
    public void onFinish() {
        loadingDialog = new LoadingDialog();
        loadingDialog.show(giftDialog.getActivity().getSupportFragmentManager(), "");
    }
}
