package com.cyvaza.qiuai.pay;

import com.cyvaza.qiuai.util.SdkPayInterface;

/**
 * 支付结果回调 (the same as SdkPayInterface).
 */
public interface PayCallback extends SdkPayInterface {
}
