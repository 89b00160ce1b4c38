/*
 * Upload request base that, like BaseApiRequest, replaces any token param with the current login
 * token when prepare runs and needToken is set.
 */
package com.cyvaza.qiuai.net.request;

import com.cyvaza.qiuai.util.LoginStateHelper;
import com.zenderex.base.request.model.UploadRequest;
import com.zenderex.base.listener.TransferListener;

public class TokenRequest extends UploadRequest {
    public TokenRequest(TransferListener listener) {
        super(listener);
    }

    @Override
    public void prepare() {
        if (needToken){
            removeParam("token");
            addParam("token", LoginStateHelper.getToken());
        }
    }
}
