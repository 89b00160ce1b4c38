/*
 * Single entry point that passes a built JsonRequest to RequestFacade.enqueueRequest for queuing.
 */
package com.cyvaza.qiuai.net;

import com.zenderex.base.RequestFacade;
import com.zenderex.base.request.model.JsonRequest;

public class RequestHelper {

    public static void send(JsonRequest request){
        RequestFacade.enqueueRequest(request);
    }

}
