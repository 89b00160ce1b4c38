// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk): there is no WeChat client here to take a request, so
// sendReq answers false (not sent), as the SDK does where WeChat is not installed; nothing is ever paid.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
