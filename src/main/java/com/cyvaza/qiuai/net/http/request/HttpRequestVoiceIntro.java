/*
 * Uploads a voice introduction as a file request sent to the configured host joined with
 * qapi/introduceUpload.
 */
package com.cyvaza.qiuai.net.http.request;

import com.cyvaza.qiuai.Config;
import com.zenderex.base.dao.Mst_OnNetLoadingListener;

/**
 * 语音介绍上传
 *
 */

public class HttpRequestVoiceIntro extends BaseHttpFileRequest {

    public HttpRequestVoiceIntro(Mst_OnNetLoadingListener callback) {
        super(callback);
        REQUEST_URL = Config.getHttpHost()+"qapi/introduceUpload";
    }

}
