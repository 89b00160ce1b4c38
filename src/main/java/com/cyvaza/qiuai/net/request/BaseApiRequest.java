/*
 * Base for the app's API requests: it points every request at the server URL plus qapi/ and, when
 * needToken is set, swaps in the current login token as the token param whenever prepare runs.
 */
package com.cyvaza.qiuai.net.request;

import android.content.Context;

import com.cyvaza.qiuai.AppConfig;
import com.cyvaza.qiuai.util.LoginStateHelper;
import com.zenderex.base.request.model.JsonRequest;

public abstract class BaseApiRequest extends JsonRequest {

    public BaseApiRequest(Context context) {
        super(context);
        this.baseUrl = AppConfig.getServerUrl()+"qapi/";
    }

    @Override
    public void prepare() {
        if (needToken){
            removeParam("token");
            addParam("token", LoginStateHelper.getToken());
        }
    }

}
