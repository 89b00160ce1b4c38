package com.cyvaza.qiuai.net.request;

import com.cyvaza.qiuai.AppConfig;
import com.zenderex.base.listener.TransferListener;

/**
 * Takes a TransferListener instead of a BaseRequestCallback.
 */
public class ImagesUploadRequest extends TokenRequest {

    public ImagesUploadRequest(TransferListener listener) {
        super(listener);

        // target holds a full URL built from the base URL here, not "GET" as in the api requests.
        target = AppConfig.getBaseUrl() + "qapi/ImagesUpload";
    }
}
