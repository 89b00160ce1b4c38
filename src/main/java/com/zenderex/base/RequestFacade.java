/*
 * Static entry point that hands downloads, JSON requests and uploads to the RequestManager
 * singleton. Each submit method fetches the singleton when the field is still null, so callers
 * need no setup call first. setContext only stores the context, and these methods do not read it.
 * Downloads are wrapped in a SimpleRequest whose prepare does nothing, with the target file path
 * set before the request is handed to RequestManager.download.
 */
package com.zenderex.base;

import android.content.Context;

import com.zenderex.base.graphics.options.ImageOptions;
import com.zenderex.base.graphics.source.ImageSource;
import com.zenderex.base.holder.InstanceHolder;
import com.zenderex.base.listener.TransferListener;
import com.zenderex.base.request.RequestManager;
import com.zenderex.base.request.http.NetClient;
import com.zenderex.base.request.model.JsonRequest;
import com.zenderex.base.request.model.UploadRequest;

public class RequestFacade {
	
	public static Context context = null;
	public static NetClient client = null;
	public static RequestManager requestManager = null;
	public static ImageSource modelCache = null;
	public static ImageOptions uploadCache  = null;
	public static InstanceHolder util = null;
	
	/**
	 * 设置上下文
	 * @param context
	 */
	public static void setContext(Context context)
    {
    	RequestFacade.context = context;
    }
	
	/**
	 * 提交下载请求
	 * @param url
	 */
	public static void submitRequest(String url, String path, TransferListener requestHandler)
    {
    	if(requestManager == null)
    	{
    		requestManager = RequestManager.getInstance();
    	}
    	// Request type 0 and the listener go to the UploadRequest constructor. The path must be
    	// set before download, because FileDownloadHandler writes the body to it.
    	UploadRequest request = new SimpleRequest(url, 0, requestHandler);
    	request.path = path;
    	requestManager.download(request);
    }
	
	/**
	 * 提交请求
	 * @param request
	 */
	public static void enqueueRequest(JsonRequest request)
	{
		if(requestManager == null)
		{
			requestManager = RequestManager.getInstance();
		}
		requestManager.enqueueRequest(request);
	}
	
	/**
	 * 提交上传请求
	 * @param request
	 */
	public static void enqueueUpload(UploadRequest request)
	{
		if(requestManager == null)
		{
			requestManager = RequestManager.getInstance();
		}
		requestManager.enqueueUpload(request);
	}
}
