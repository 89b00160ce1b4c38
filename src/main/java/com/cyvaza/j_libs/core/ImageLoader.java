package com.cyvaza.j_libs.core;

import android.content.Context;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;

import cz.msebera.android.httpclient.Header;

/**
 * Shows pictures, and fetches and sends files over HTTP, for j_libs and the app. One instance.
 */
public class ImageLoader {

	/**
	 * Hears how a transfer ended, on the main thread.
	 */
	public interface Callback {
		void onSuccess(String response);

		void onFailure(String error);
	}

	private static ImageLoader instance;
	private final AsyncHttpClient client = new AsyncHttpClient();

	public static synchronized ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	/**
	 * Shows the picture at url in view; placeholder and error are drawables shown while loading and
	 * on failure (0: none). context may be null (the view's is used).
	 */
	public void displayImage(Context context, String url, ImageView view, int placeholder, int error) {
		DrawableRequestBuilder<String> request = Glide.with(context != null ? context : view.getContext()).load(url);
		if (placeholder != 0) {
			request.placeholder(placeholder);
		}
		if (error != 0) {
			request.error(error);
		}
		request.into(view);
	}

	/**
	 * Saves the body of url to the file at filePath.
	 */
	public void download(String url, String filePath, final Callback callback) {
		final File file = new File(filePath);
		client.get(url, new FileAsyncHttpResponseHandler(file) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, File response) {
				callback.onSuccess(response.getAbsolutePath());
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable error, File response) {
				file.delete();
				callback.onFailure(statusCode + " " + error);
			}
		});
	}

	/**
	 * Posts the file at filePath as the multipart part fileKey, with the params (may be null), to url.
	 */
	public void upload(String url, Map<String, String> params, String filePath, String fileKey, final Callback callback) {
		RequestParams requestParams = params == null ? new RequestParams() : new RequestParams(params);
		try {
			requestParams.put(fileKey, new File(filePath));
		} catch (FileNotFoundException e) {
			callback.onFailure(e.toString());
			return;
		}
		client.post(url, requestParams, new AsyncHttpResponseHandler(Looper.getMainLooper()) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] body) {
				callback.onSuccess(body == null ? "" : new String(body));
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
				callback.onFailure(statusCode + " " + error);
			}
		});
	}
}
