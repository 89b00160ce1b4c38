/*
 * Points a file-upload request at qapi/ImagesUpload on the configured HTTP host; here REQUEST_URL
 * holds the full address, not just an endpoint name.
 */
package com.cyvaza.qiuai.net.http.request;

import com.cyvaza.qiuai.Config;
import com.zenderex.base.dao.Mst_OnNetLoadingListener;

/**
 * 图片上传
 *
 */

public class HttpRequestImagesUpload extends BaseHttpFileRequest {

	/**
	 * 上传图片
	 * 
	 * @param callback
	 */
	public HttpRequestImagesUpload(Mst_OnNetLoadingListener callback) {
		super(callback);
		REQUEST_URL = Config.getHttpHost() + "qapi/ImagesUpload";
	}

}
