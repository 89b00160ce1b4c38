/*
 * Handles the text response of a multipart upload sent by RequestManager.enqueueUpload and relays
 * it to the request's TransferListener. A body that isSuccessResponse accepts (JSON status 10) is
 * not delivered. Instead, the request goes back on the manager's queue and sendPending is called.
 * Any other body goes to onSuccess, and failures pass the raw body to onFailure.
 */
package com.zenderex.base.request;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import com.zenderex.base.log.Logger;
import com.zenderex.base.request.model.UploadRequest;

class FileUploadHandler extends TextHttpResponseHandler {
	
	final RequestManager manager;
	final UploadRequest request;
	
	FileUploadHandler(RequestManager manager, UploadRequest request)
	{
		super();
		this.manager = manager;
		this.request = request;
	}
	
    @Override
    public void onSuccess(int statusCode, Header[] headers,
    		String content) {
    	Logger.log("Monster_Net", "<--Success--" + content);
    	
        // 判断登录信息是否失败
        if (manager.isSuccessResponse(content)) {
            // 如果返回的数据表示令牌过期则把请求放入队列, 重新获取令牌
            manager.queue.add(request);
            /**
             * 重新发送请求
             */
            manager.sendPending();
        } else {
        	// Also reached for non-JSON bodies, since isSuccessResponse returns false when parsing
        	// fails.
        	request.listener.onSuccess(content);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
    		String content, Throwable error) {
    	Logger.log("Monster_Net", "<--Failure--" + content);
    	request.listener.onFailure(content);
    }

    @Override
    public void onProgress(long total, long current)
    {
    	super.onProgress(total, current);
    	request.listener.onProgress(current, total);
    }
    
    @Override
    public void onStart() {
        super.onStart();
        request.listener.onStart();
    }
    
}
