package com.zenderex.base.request;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import com.zenderex.base.log.Logger;

import org.json.JSONException;

/**
 * Handles the response to the pending request sent by sendPending.
 */
class SimpleJsonHandler extends TextHttpResponseHandler {
	
	final RequestManager manager;
	
	SimpleJsonHandler(RequestManager manager)
	{
		super();
		this.manager = manager;
	}
	
    @Override
    public void onSuccess(int statusCode, Header[] headers,
    		String content) {
    	try {

    		Logger.log("Monster_Net", "<----" + manager.pending.title + 
					"---" + content);
    		
            Object result = manager.pending.parseResponse(content);
            manager.pending.callback.onSuccess(result); 
            
        } catch (JSONException e) {
            e.printStackTrace();
        }
    	// busy is cleared, lastTime is stamped and the queue is replayed after the
    	// listener succeeds. A parse error skips the listener but not these.
    	RequestManager.busy = false;
    	manager.lastTime = System.currentTimeMillis();
        //执行队列中的请求
    	manager.flushQueue();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
    		String content, Throwable error) {
		// The pending listener is not called. busy is cleared, so later requests are sent; the
		// queued ones wait for the next pending request that succeeds.
		Logger.log("Monster_Net", "<----" + manager.pending.title + 
				"---ERROR = " + content);
		RequestManager.busy = false;
    }
    
}
