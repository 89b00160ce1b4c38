/*
 * Wraps one payment: getInstance builds a new client on each call, and pay hands the signed order
 * to PayManager, whose result listener passes the integer code to the callback unchanged.
 */
package com.cyvaza.qiuai.pay;

import android.app.Activity;
import android.content.Context;

import com.cyvaza.qiuai.util.PayManager;
import com.cyvaza.qiuai.util.PayResultListener;

/**
 * 支付宝支付: hands a signed order to the Alipay SDK (util.PayManager) and its result code to the
 * callback.
 */
public class AlipayClient {
    private final Activity activity;
    private final PayCallback callback;

    private AlipayClient(Activity activity, PayCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * The context must be an Activity; any other Context makes this cast throw ClassCastException.
     */
    public static AlipayClient getInstance(Context context, PayCallback callback) {
        return new AlipayClient((Activity) context, callback);
    }

    public void pay(String orderSigned) {
        PayManager.getInstance(activity, new PayResultListener() {
            @Override
            public void onPayResult(int result) {
                callback.onSdkPayResponse(result);
            }
        }).payByAlipay(orderSigned);
    }
}
