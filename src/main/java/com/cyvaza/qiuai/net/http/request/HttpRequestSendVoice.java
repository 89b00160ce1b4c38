/*
 * Uploads a voice letter as a file request sent to the configured host joined with
 * qapi/sendVoiceLetters.
 */
package com.cyvaza.qiuai.net.http.request;

import com.cyvaza.qiuai.Config;
import com.zenderex.base.dao.Mst_OnNetLoadingListener;

/**
 * 发送语音信件
 *
 */

public class HttpRequestSendVoice extends BaseHttpFileRequest {

    public HttpRequestSendVoice(Mst_OnNetLoadingListener callback) {
        super(callback);
        REQUEST_URL = Config.getHttpHost()+"qapi/sendVoiceLetters";
    }

}
