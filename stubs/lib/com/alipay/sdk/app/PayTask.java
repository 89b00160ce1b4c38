// Stand-in for the Alipay client SDK (com.alipay.sdk.app.PayTask): no Alipay cashier is reachable here, so an order
// is never paid: an empty order fails (resultStatus 4000), any other ends as cancelled by the user (6001).
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

public class PayTask {
    private static String cashierStatus = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Blocks until the cashier closes; answers "resultStatus={..};memo={..};result={..}" as the SDK does. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        String status = TextUtils.isEmpty(orderInfo) ? "4000" : cashierStatus;
        return "resultStatus={" + status + "};memo={};result={}";
    }
}
