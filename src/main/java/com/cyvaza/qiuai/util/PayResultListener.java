package com.cyvaza.qiuai.util;

/**
 * 支付结果回调: the pay service's own result code (Alipay resultStatus, e.g. 9000 paid, 6001 cancelled;
 * WeChat errCode, e.g. 0 paid, -1 failed, -2 cancelled).
 */
public interface PayResultListener {
    void onPayResult(int result);
}
