package com.cyvaza.qiuai.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 支付: hands the order that a web page passes to the Alipay or WeChat Pay SDK and reports the result code.
 */
public class PayManager {

    private static final Pattern RESULT_STATUS = Pattern.compile("resultStatus=\\{(\\d+)\\}");

    private final Activity activity;
    private final PayResultListener listener;

    private PayManager(Activity activity, PayResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public static PayManager getInstance(Activity activity, PayResultListener listener) {
        return new PayManager(activity, listener);
    }

    /**
     * 支付宝支付. PayTask.pay blocks until the cashier closes, so it runs off the main thread.
     *
     * @param orderInfo the signed order string
     */
    public void payByAlipay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = new PayTask(activity).pay(orderInfo, true);
                Matcher matcher = RESULT_STATUS.matcher(result == null ? "" : result);
                postResult(matcher.find() ? Integer.parseInt(matcher.group(1)) : 4000);
            }
        }).start();
    }

    /**
     * 微信支付. The WeChat client answers later; here only a request it did not take is reported (failed).
     *
     * @param info JSON with appid, partnerid, prepayid, package, noncestr, timestamp, sign
     */
    public void payByWxpay(String info) {
        try {
            JSONObject json = new JSONObject(info);
            PayReq req = new PayReq();
            req.appId = json.optString("appid");
            req.partnerId = json.optString("partnerid");
            req.prepayId = json.optString("prepayid");
            req.packageValue = json.optString("package");
            req.nonceStr = json.optString("noncestr");
            req.timeStamp = json.optString("timestamp");
            req.sign = json.optString("sign");
            IWXAPI api = WXAPIFactory.createWXAPI(activity, req.appId);
            if (api.sendReq(req)) {
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postResult(BaseResp.ErrCode.ERR_COMM);
    }

    private void postResult(final int result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPayResult(result);
            }
        });
    }
}
