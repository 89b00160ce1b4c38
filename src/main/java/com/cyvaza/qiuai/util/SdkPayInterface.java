/*
 * Callback that receives an SDK payment result as an int code.
 */
package com.cyvaza.qiuai.util;

/**
 * SDK支付结果回调
 */

public interface SdkPayInterface {
    void onSdkPayResponse(int requestCode);
}
