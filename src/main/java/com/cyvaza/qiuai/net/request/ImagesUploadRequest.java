package com.cyvaza.qiuai.net.request;

import com.cyvaza.qiuai.AppConfig;
import com.zenderex.base.listener.TransferListener;

/**
 * Takes a TransferListener instead of a BaseRequestCallback.
 */
public class ImagesUploadRequest extends TokenRequest {

    public ImagesUploadRequest(TransferListener listener) {
        super(listener);

        // url holds the full endpoint, built from the base URL here.
        url = AppConfig.getBaseUrl() + "qapi/ImagesUpload";
    }
}
