/*
 * Receives a download's body as one byte array and writes it to the request's path, reporting to
 * the request's TransferListener. A completed write passes an empty string to onSuccess. HTTP
 * failures and IO errors go to onFailure with a message. RequestManager.download passes
 * NetConfig.acceptTypes to the binary handler as its allowed content types.
 */
package com.zenderex.base.request;

import com.loopj.android.http.BinaryHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import com.zenderex.base.request.model.UploadRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class FileDownloadHandler extends BinaryHttpResponseHandler {
	
	final RequestManager manager;
	final UploadRequest request;
	
	FileDownloadHandler(RequestManager manager, String[] types, UploadRequest request)
	{
		super(types);
		this.manager = manager;
		this.request = request;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			byte[] binaryData) 
	{
		try
		{
			// Any existing file at the path is replaced. An IOException is printed and reported
			// to the listener as a failure.
			File file = new File(request.path);
			if(file.exists())
			{
				file.delete();
			}
			file.createNewFile();
			FileOutputStream fos = new FileOutputStream(file);
			try
			{
				fos.write(binaryData);
				fos.flush();
			}
			finally
			{
				// Closing in finally releases the file even when write throws; the IOException
				// still reaches the catch below.
				fos.close();
			}
			
			request.listener.onSuccess("");
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
			request.listener.onFailure("下载失败! " + e.getMessage());
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, 
			byte[] binaryData, Throwable error) 
	{
		error.printStackTrace();
		String message = "下载失败! statusCode = " + statusCode;
		request.listener.onFailure(message);
	}

	@Override
	public void onProgress(long total, long current)
	{
		super.onProgress(total, current);
		request.listener.onProgress(current, total);
	}
}
