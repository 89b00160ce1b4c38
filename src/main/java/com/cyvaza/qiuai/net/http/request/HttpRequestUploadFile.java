/*
 * Uploads an image file as a file request sent to the configured host joined with
 * qapi/ImageUpload.
 */
package com.cyvaza.qiuai.net.http.request;

import com.cyvaza.qiuai.Config;
import com.zenderex.base.dao.Mst_OnNetLoadingListener;

/**
 * 上传图片文件到服务器
 *
 */

public class HttpRequestUploadFile extends BaseHttpFileRequest {

    public HttpRequestUploadFile(Mst_OnNetLoadingListener callback) {
        super(callback);
        REQUEST_URL = Config.getHttpHost()+"qapi/ImageUpload";
    }

}
