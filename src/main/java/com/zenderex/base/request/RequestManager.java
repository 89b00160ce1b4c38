/*
 * Singleton owning one shared AsyncHttpClient, through which it sends GET and POST JSON requests,
 * multipart uploads and downloads. A static busy flag and a queue serialize work around a single
 * pending request. While busy, or once lastTime is older than NetConfig.cacheExpiry (checked for
 * cacheable JSON requests and for every upload), new requests are queued and sendPending posts the
 * pending one. SimpleJsonHandler then clears busy, stamps lastTime and calls flushQueue to
 * resubmit the queue. Response handlers also requeue a request and call sendPending when its body
 * has JSON status 10.
 */
package com.zenderex.base.request;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.zenderex.base.NetConfig;
import com.zenderex.base.bean.UploadFile;
import com.zenderex.base.log.Logger;
import com.zenderex.base.request.model.JsonRequest;
import com.zenderex.base.request.model.UploadRequest;
import com.zenderex.base.util.StringUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestManager {

    private static RequestManager instance = null;

    /**
     * Static, so the client built by the first constructor call is shared and configured from
     * NetConfig only once.
     */
    private static AsyncHttpClient httpClient = null;
    
    /**
     * Raw list holding both JsonRequest and UploadRequest items until flushQueue; handlers in this
     * package add to it directly.
     */
    List queue = new ArrayList();
    
    /**
     * 只有一个网络请求在进行
     */
    static boolean busy = false;
    
    /**
     * The request posted by sendPending; SimpleJsonHandler reads its title, parser and callback
     * from this field. Set through setPending.
     */
    JsonRequest pending = null;

    /**
     * Time in milliseconds of the last pending success. Zero means never, which isTimedOut treats
     * as not expired.
     */
    long lastTime = 0;

    private RequestManager() {
        if (httpClient == null) {
            httpClient = new AsyncHttpClient();
            httpClient.setTimeout(NetConfig.timeout);
            // With URL encoding off, request URLs must already be encoded.
            httpClient.setURLEncodingEnabled(false);
            // 设置重连次数和重连时间间隔
            httpClient.setMaxRetriesAndTimeout(NetConfig.retryCount, NetConfig.retryDelay);
        }
    }

    public static RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    /**
     * 判断是否令牌过期
     * @param json
     * @return
     */
    boolean isSuccessResponse(String json) {
        // True only for a JSON object whose integer status is 10, e.g. {"status":10}. Non-JSON
        // bodies or a missing status print a stack trace and give false.
        boolean flag = false;
        try {
            JSONObject jsonObject = new JSONObject(json);
            int status = jsonObject.getInt("status");
            if (status == 10) {
                flag = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 发送阻塞的请求
     */
    final synchronized void sendPending() {
        // busy is set before sending, so calls that arrive meanwhile are queued. It is cleared
        // when SimpleJsonHandler gets the answer or the failure.
        if( ! busy)
        {
	        busy = true;
	        if(pending != null)
	        {
	        	RequestParams params = null;
	        	Logger.log("Monster_Net", "----" + pending.title + "---> = " + pending.getUrl());
	            Map<String, String> map = pending.getParams();
	            if(map.size() > 0)
	            {
	                params = new RequestParams();
	                for(Map.Entry<String, String> entry : map.entrySet())
	                {
	                	params.put(entry.getKey(), entry.getValue());
	                	Logger.log("Monster_Net", "----" + entry.getKey() + " = " + entry.getValue());
	                }
	            }
	         // 发送请求
                httpClient.post(pending.getUrl(), params,
                        new SimpleJsonHandler(this));
	        }
        }
    }

    /**
     * 发送GET请求
     */
    private void doGet(final JsonRequest request) {
    	Logger.log("Monster_Net", "----" + request.title + "--->=" + request.getUrl());
        RequestParams params = null;
        Map<String, String> map = request.getParams();
        if (map.size() > 0) {
            params = new RequestParams();
            for(Map.Entry<String, String> entry : map.entrySet())
            {
                params.put(entry.getKey(), entry.getValue());
                Logger.log("Monster_Net", "----" + entry.getKey() + "=" + entry.getValue());
            }
        }
        
        // request.mode is passed as the client's context argument, which lets init cancel the
        // requests tied to that context.
        httpClient.get(request.mode, request.getUrl(), params,
        		new JsonResponseHandler(this, request));
    }

    /**
     * 发送POST请求
     *
     * @param request
     */
    private void doPost(final JsonRequest request) {
    	
    	Logger.log("Monster_Net", "----" + request.title + "--->=" + request.getUrl());
        RequestParams params = null;
        Map<String, String> map = request.getParams();
        if (map.size() > 0) {
            params = new RequestParams();
            for(Map.Entry<String, String> entry : map.entrySet())
            {
                params.put(entry.getKey(), entry.getValue());
                Logger.log("Monster_Net", "----" + entry.getKey() + "=" + entry.getValue());
            }
        }
        
        // POSTs go to StatusJsonHandler, GETs to JsonResponseHandler; both requeue on a status-10
        // body.
        httpClient.post(request.mode, request.getUrl(), params,
        		new StatusJsonHandler(this, request));
    }

    /**
     * 判断请求是否过期
     *
     * @return
     */
    private boolean isTimedOut() {
        // Example: cacheExpiry 60000 with lastTime 70 seconds ago gives 70000 > 60000, so it has
        // expired; a gap of exactly 60000 has not.
        if (NetConfig.cacheExpiry == 0 || lastTime == 0) {
            return false;
        }
        long time = System.currentTimeMillis() - lastTime;
        if (time > NetConfig.cacheExpiry) {
            return true;
        }
        return false;
    }

    /**
     * 提交请求
     * 
     * @param request
     */
    public synchronized void enqueueRequest(JsonRequest request) {
        // While busy, the request waits in the queue for flushQueue and is not prepared until it
        // is resubmitted.
        if (busy) {
            queue.add(request);
        } else {
            // Only cacheable requests check expiry. An expired one is queued behind the pending
            // request, which sendPending posts first.
            if (request.cacheable) {
                if (isTimedOut()) {
                    queue.add(request);
                    sendPending();
                    return;
                }
            }
            request.prepare();
            if (request.method == "GET") {
                doGet(request);
            } else if (request.method == "POST") {
                doPost(request);
            }
        }
    }

    /**
     * 执行队列中的请求
     */
    final void flushQueue()
    {
    	for(Object obj : queue)
    	{
    		if(obj instanceof JsonRequest)
    		{
    			JsonRequest request = (JsonRequest)obj;
    			enqueueRequest(request);
    		}
    		else if(obj instanceof UploadRequest)
    		{
    			UploadRequest request = (UploadRequest)obj;
    			enqueueUpload(request);
    		}
    	}
    	queue.clear();
    }
    
    /**
     * 提交文件上传请求
     *
     * @param request
     */
    public void enqueueUpload(final UploadRequest request) {

        // Unlike enqueueRequest, expiry is checked for every upload, not only cacheable ones.
        if (busy) {
            queue.add(request);
        } else {
            if (isTimedOut()) {
                queue.add(request);
                sendPending();
                return;
            }
            request.prepare();
            RequestParams params = new RequestParams();
            
            Logger.log("Monster_Net", "--------------------------UPLOAD------------------------------");
            Logger.log("Monster_Net", "  |--URL-->" + request.url);
            
            if (request.getParams() != null && request.getParams().size() > 0) {
                Map<String, String> map = request.getParams();
                for(Map.Entry<String, String> entry : map.entrySet())
                {
                    params.put(entry.getKey(), entry.getValue());
                    Logger.log("Monster_Net", "  |--PARAMS-->" + entry.getKey() + " = " + entry.getValue());
                }
            }
            if (request.getFiles() != null && request.getFiles().size() > 0) {
                List<UploadFile> files = request.getFiles();
                for (int i = 0; i < files.size(); i++) {
                    UploadFile file = files.get(i);
                    String filePath = file.path;
                    // 判断文件是否为空
                    if ( ! StringUtil.isEmpty(filePath)) {
                        // 判断文件是否存在
                        File uploadFile = new File(filePath);
                        
                        // Empty paths are skipped without notice. A missing file triggers
                        // onFailure, but the post is still sent without that file.
                        if (uploadFile.exists()) {
                            // 添加文件
                            try {

                                // Every file is sent with the image/jpeg content type, whatever
                                // its real kind.
                                params.put(file.key, uploadFile, "image/jpeg");
                                
                                Logger.log("Monster_Net", "  |-----------------FILE-----------------");
                                Logger.log("Monster_Net", "     |--KEY--->" + file.key);
                                Logger.log("Monster_Net", "     |--PATH-->" + filePath);

                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // 文件不存在
                        	request.listener.onFailure("文件未找到");
                        }
                    }
                }
            }
            // 发送请求
            httpClient.post(request.url, params,
                    new FileUploadHandler(this, request));
        }
    }

    /**
     * sendPending posts nothing until this is set; SimpleJsonHandler reads the same field when the
     * answer arrives.
     */
    public void setPending(JsonRequest request) {
        pending = request;
    }

    /**
     * Sets lastTime, the base of isTimedOut; zero turns the expiry check off until the next
     * pending success.
     */
    public void setTimeout(long time) {
        this.lastTime = time;
    }
    
    /**
     * Cancels every request started with this context as its mode, interrupting ones already
     * running.
     */
    public void init(Context context){
    	httpClient.cancelRequests(context, true);
    }
    
    
    /**
     * Skips busy, the queue, the expiry check and prepare; the GET is sent at once.
     */
    public void download(UploadRequest request)
    {
    	httpClient.get(request.url, 
    			new FileDownloadHandler(this, NetConfig.acceptTypes, request));
    }
    
}
