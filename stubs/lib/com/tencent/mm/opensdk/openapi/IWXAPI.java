// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk): the app's handle on the WeChat client.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    /** Hands the request to the WeChat client; false when it could not be sent. */
    boolean sendReq(BaseReq req);
}
