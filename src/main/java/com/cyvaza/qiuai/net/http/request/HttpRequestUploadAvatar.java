/*
 * Uploads an avatar image as a file request sent to the configured host joined with
 * qapi/UploadAvatar.
 */
package com.cyvaza.qiuai.net.http.request;

import com.cyvaza.qiuai.Config;
import com.zenderex.base.dao.Mst_OnNetLoadingListener;

/**
 * 上传头像
 *
 */

public class HttpRequestUploadAvatar extends BaseHttpFileRequest {

    public HttpRequestUploadAvatar(Mst_OnNetLoadingListener callback) {
        super(callback);
        REQUEST_URL = Config.getHttpHost()+"qapi/UploadAvatar";
    }

}
