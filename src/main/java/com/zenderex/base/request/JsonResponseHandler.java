/*
 * Text response handler that RequestManager.doGet attaches to JSON requests; it relays results to
 * the request's ResponseListener callback. On success, a body with JSON status 10 puts the request
 * back on the manager's queue and calls sendPending. Any other body is turned into a result object
 * by the request's parseResponse and given to onSuccess.
 */
package com.zenderex.base.request;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import com.zenderex.base.log.Logger;
import com.zenderex.base.request.model.JsonRequest;

import org.json.JSONException;

class JsonResponseHandler extends TextHttpResponseHandler {
	
	final RequestManager manager;
	final JsonRequest request;
	
	JsonResponseHandler(RequestManager manager, JsonRequest request)
	{
		super();
		this.manager = manager;
		this.request = request;
	}
	
    @Override
    public void onSuccess(int statusCode, Header[] headers,
    		String content) {
    	try {

    		Logger.log("Monster_Net", "<----" + request.title + 
					"---" + content);
    		
            // 判断令牌是否超时
            if (manager.isSuccessResponse(content)) {
                // 如果返回的数据表示令牌过期则把请求放入队列, 重新获取令牌
                manager.queue.add(request);
                /**
                 * 重新发送请求
                 */
                manager.sendPending();
            } else {
                // A JSONException from parse goes to the listener's onFailure with the body.
                Object result = request.parseResponse(content);
                request.callback.onSuccess(result);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // The status code here belongs to an HTTP success whose body failed to parse, and it
            // is passed with that body.
            request.callback.onFailure(statusCode, content);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
    		String content, Throwable error) {
    	
		Logger.log("Monster_Net", "<----" + request.title + 
				"---ERROR = " + content);
		
		// Status and body are passed on unchanged; the only retries are the client's own, set from
		// NetConfig.
		request.callback.onFailure(statusCode, content);

    }

    @Override
    public void onStart() {
        super.onStart();
        request.callback.onFinish();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        request.callback.onStart();
    }
    
}
