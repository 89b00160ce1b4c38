// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk): the result codes the WeChat client answers with.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }
}
