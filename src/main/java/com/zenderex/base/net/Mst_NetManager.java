/*
 * Sends HTTP GET and POST requests, multipart file uploads and file downloads through one shared
 * asynchronous client, and hands results to each request's callback. Requests marked as needing a
 * token are checked against a local expiry interval before sending, and any response whose JSON
 * "status" is 10 is treated as a token failure. A request that fails either check goes into a
 * shared queue, one token refresh is started, and the queue is sent again only after that refresh
 * succeeds. Calls to setHttpRefreshTokenRequest, and usually setLastRefreshTokenTime, must come
 * before any refresh can happen.
 */
package com.zenderex.base.net;

import android.content.Context;
import android.graphics.Bitmap;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.zenderex.base.Mst_Configs;
import com.zenderex.base.bean.UploadFile;
import com.zenderex.base.log.Mst_Log;
import com.zenderex.base.net.request.Mst_BaseRequest;
import com.zenderex.base.net.request.Mst_HttpRequest;
import com.zenderex.base.net.request.Mst_LoadingRequest;
import com.zenderex.base.utils.Mst_Utils;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance reaches the network through the static client, and the static refresh flag is
 * shared as well.
 */
public class Mst_NetManager {

	public static final String TAG = "Monster_Net";

	private static Mst_NetManager self = null;

	/**
	 * Created once, by the first constructor call, and shared by every request type in this class.
	 */
	private static AsyncHttpClient asyncHttpClient = null;// 异步请求

	/**
	 * While true, new requests are queued instead of sent; refreshToken sets it, and both refresh
	 * outcomes clear it.
	 */
	private static boolean IS_TOKEN_FRESHING = false;// token是否正在刷新

	private Mst_HttpRequest httpRefreshTokenRequest = null; // 刷新token的请求

	/**
	 * Holds both HTTP and upload requests that are waiting for a token; resendFailRequest sends
	 * them again and then empties the list.
	 */
	private List<Mst_BaseRequest> failRequests = new ArrayList<Mst_BaseRequest>();// 请求失败的实例

	/**
	 * A value of 0 means no refresh time is known, which turns the time-based expiry check off.
	 */
	private long lastRefreshTokenTime = 0;// 上一次刷新token的时间

	private Mst_NetManager() {
		if (asyncHttpClient == null) {
			asyncHttpClient = new AsyncHttpClient();
			asyncHttpClient.setTimeout(Mst_Configs.HTTP_REQUEST_TIMEOUT);
			// With URL encoding turned off, callers must pass URLs and values that are already
			// encoded.
			asyncHttpClient.setURLEncodingEnabled(false);
			asyncHttpClient.setMaxRetriesAndTimeout(
					Mst_Configs.HTTP_REQUEST_RETRY_TIMES,
					Mst_Configs.DEFAULT_RETRY_SLEEP_TIME_MILLIS);
		}
	}

	public static Mst_NetManager getInstance() {
		if (self == null) {
			self = new Mst_NetManager();
		}
		return self;
	}

	/**
	 * 发送http请求
	 *
	 * @param request
	 */
	public synchronized void sendHttpRequest(final Mst_HttpRequest request) {
		if (IS_TOKEN_FRESHING) {
			// 在请求队列中添加请求
			failRequests.add(request);
		} else {
			// Only requests flagged isNeedToken are checked here, and the request is held back
			// rather than sent with a stale token.
			if (request.isNeedToken && isTokenExpairedByTime()) {
				failRequests.add(request);
				// 刷新token
				refreshToken();
			} else {
				// resetToken is called right before sending, so a request that waited in the queue
				// is sent only after the refresh has finished.
				request.resetToken();
				if (request.REQUEST_METHOD == "GET") {
					sendGetRequest(request);
				} else if (request.REQUEST_METHOD == "POST") {
					sendPostRequest(request);
				}
			}
		}
	}

	/**
	 * Only requests started with this Context are cancelled; the upload, download and refresh
	 * calls in this class pass no Context.
	 */
	public void cancelRequest(Context context) {
		asyncHttpClient.cancelRequests(context, true);
	}

	/**
	 * 请求网络 Get
	 *
	 * @param request
	 */
	private void sendGetRequest(final Mst_HttpRequest request) {
		RequestParams params = null;

		Mst_Log.i(TAG, "----" + request.REQUEST_DESC + "--->="
				+ request.getRequestUrl());
		// If the request has no parameters, params stays null and the URL is sent as it is.
		if (request.getParams().size() > 0) {
			params = new RequestParams();
			for (Map.Entry<String, String> entry : request.getParams()
					.entrySet()) {
				params.put(entry.getKey(), entry.getValue());
				Mst_Log.i(TAG, "----" + entry.getKey() + "=" + entry.getValue());
			}
		}

		asyncHttpClient.get(request.mContext, request.getRequestUrl(), params,
				new TextHttpResponseHandler() {
					@Override
					public void onStart() {
						super.onStart();
						request.callback.onStart();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
										  String responseString, Throwable throwable) {
						Mst_Log.i(TAG, "<----" + request.REQUEST_DESC + "---"
								+ "ERROR = " + responseString);
						request.callback.onError(statusCode, responseString);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
										  String responseString) {
						try {
							Mst_Log.i(TAG, "<----" + request.REQUEST_DESC
									+ "---" + responseString);
							// A reply with HTTP success can still be a token failure; the request
							// is then queued and the callback gets no result until it is sent
							// again.
							if (isTokenExpaired(responseString)) {
								//如果检测到token过期，请求失败队列中添加失败请求，然后重新获取token
								failRequests.add(request);
								refreshToken();
							} else {
								Object data = request.parseResponseResult(responseString);
								request.callback.onResponse(data);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							// A parse error on GET goes to onError, so the caller still receives
							// an outcome.
							request.callback.onError(statusCode, responseString);
						}
					}

					@Override
					public void onFinish() {
						super.onFinish();
						request.callback.onFinish();
					}
				});
	}

	/**
	 * 请求网络POST
	 *
	 * @param request
	 */
	private void sendPostRequest(final Mst_HttpRequest request) {
		RequestParams params = null;

		Mst_Log.i(TAG, "----" + request.REQUEST_DESC + "--->="
				+ request.getRequestUrl());
		if (request.getParams().size() > 0) {
			params = new RequestParams();
			for (Map.Entry<String, String> entry : request.getParams()
					.entrySet()) {
				params.put(entry.getKey(), entry.getValue());
				Mst_Log.i(TAG, "----" + entry.getKey() + "=" + entry.getValue());
			}
		}

		asyncHttpClient.post(request.mContext, request.getRequestUrl(), params,
				new TextHttpResponseHandler() {
					@Override
					public void onStart() {
						super.onStart();
						request.callback.onStart();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
										  String responseString, Throwable throwable) {
						Mst_Log.i(TAG, "<----statusCode = " + statusCode
								+ " --- " + request.REQUEST_DESC + "---"
								+ "ERROR = " + responseString);
						request.callback.onError(statusCode, responseString);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
										  String responseString) {
						try {
							Mst_Log.i(TAG, "<----" + request.REQUEST_DESC
									+ "---" + responseString);
							// Token failures on POST are handled the same way as on GET: the
							// request is queued and a refresh is started.
							if (isTokenExpaired(responseString)) {
								//如果检测到token过期，请求失败队列中添加失败请求，然后重新获取token
								failRequests.add(request);
								refreshToken();
							} else {
								Object data = request.parseResponseResult(responseString);
								request.callback.onResponse(data);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFinish() {
						super.onFinish();
						request.callback.onFinish();
					}

				});
	}

	/**
	 * 上传文件
	 *
	 * @param request
	 */
	public void uploadFile(final Mst_LoadingRequest request) {
		// Uploads use the same queue and flag as HTTP requests, but this method is not
		// synchronized.
		if (IS_TOKEN_FRESHING) {
			// 在请求队列中添加请求
			failRequests.add(request);
		} else {
			// Unlike sendHttpRequest, uploads do the time-based token check without looking at
			// isNeedToken.
			if (isTokenExpairedByTime()) {
				failRequests.add(request);
				// 刷新token
				refreshToken();
			} else {
				request.resetToken();
				RequestParams params = new RequestParams();
				// 网络请求日志
				Mst_Log
						.i(TAG,
								"--------------------------UPLOAD------------------------------");
				Mst_Log.i(TAG, "  |--URL-->" + request.REQUEST_URL);
				if (request.getParams() != null && request.getParams().size() > 0) {
					for (Map.Entry<String, String> entry : request.getParams()
							.entrySet()) {
						params.put(entry.getKey(), entry.getValue());
						Mst_Log.i(TAG, "  |--PARAMS-->" + entry.getKey() + " = "
								+ entry.getValue());
					}
				}

				if (request.getFiles() != null && request.getFiles().size() > 0) {
					// 添加文件
					for (int i = 0; i < request.getFiles().size(); i++) {
						UploadFile file = request.getFiles().get(i);
						String path = file.path;
						// Entries with an empty path are skipped without notice, while a path that
						// does not exist reports onFailure but the upload still goes ahead with
						// the other parts.
						if (!Mst_Utils.isEmpty(path)) {
							File f = new File(path);
							if (f.exists()) {
								try {
									// Every file is sent with the content type image/jpeg,
									// whatever its real type.
									params.put(file.key, f, "image/jpeg");
									Mst_Log
											.i(TAG,
													"  |-----------------FILE-----------------");
									Mst_Log.i(TAG, "     |--KEY--->" + file.key);
									Mst_Log.i(TAG, "     |--PATH-->" + path);
								} catch (FileNotFoundException e) {
									e.printStackTrace();
								}
							} else {
								request.callback.onFailure("文件未找到");
							}
						}
					}
				}
				// This post passes no Context, so cancelRequest does not stop it.
				asyncHttpClient.post(request.REQUEST_URL, params,
						new TextHttpResponseHandler() {

							@Override
							public void onFailure(int statusCode,
												  Header[] headers, String responseString,
												  Throwable throwable) {
								Mst_Log.i(TAG, "<--Failure--" + responseString);
								request.callback.onFailure(responseString);
							}

							@Override
							public void onSuccess(int statusCode,
												  Header[] headers, String responseString) {
								Mst_Log.i(TAG, "<--Success--" + responseString);
								if (isTokenExpaired(responseString)) {
									//如果检测到token过期，请求失败队列中添加失败请求，然后重新获取token
									failRequests.add(request);
									refreshToken();
								} else {
									request.callback.onSuccess(responseString);
								}
							}

							@Override
							public void onStart() {
								super.onStart();
								request.callback.onStart();
							}

							@Override
							public void onProgress(long bytesWritten, long totalSize) {
								super.onProgress(bytesWritten, totalSize);
								// Arguments are passed as (total, written), the reverse of the
								// handler's order.
								request.callback.onLoading(totalSize, bytesWritten);
							}
						});
			}
		}
	}

	/**
	 * 上传图片
	 *
	 * @param request  请求实例
	 * @param key      图片key
	 * @param bitmap   图片
	 * @param tempPath 临时文件的路径
	 */
	public void uploadFile(final Mst_LoadingRequest request, String key,
						   Bitmap bitmap, String tempPath) {

		try {
			// The bitmap is first written to tempPath; on a write error the callback gets
			// onFailure and nothing is uploaded.
			Mst_Utils.saveBitmap(bitmap, tempPath);

		} catch (IOException e) {
			e.printStackTrace();
			request.callback.onFailure("文件写入失败");
			return;
		}
		ArrayList<UploadFile> files = new ArrayList<UploadFile>();
		UploadFile file = new UploadFile(key, tempPath);
		files.add(file);
		// The file is added with a single-element list, and the other overload then does the token
		// check and sends it.
		request.addFile(files);
		uploadFile(request);
	}

	/**
	 * 下载
	 *
	 * @param request
	 */
	public void downLoad(final Mst_LoadingRequest request) {

		// There is no token check here, and a download is never added to the retry queue.
		asyncHttpClient.get(request.REQUEST_URL,
				new BinaryHttpResponseHandler(
						Mst_Configs.ALLOWED_CONTENT_TYPES) {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
										  byte[] binaryData) {
						try {
							// Any existing file at the path is replaced. The whole body is held in
							// memory as one byte array. A write error is reported through
							// onFailure.
							File file = new File(request.DOWNLOAD_FILE_PATH);
							if (file.exists()) {
								file.delete();
							}
							file.createNewFile();
							FileOutputStream fos = new FileOutputStream(file);
							try {
								fos.write(binaryData);
								fos.flush();
							} finally {
								fos.close();
							}
							request.callback.onSuccess("");
						} catch (IOException e) {
							e.printStackTrace();
							request.callback.onFailure("文件写入失败");
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
										  byte[] binaryData, Throwable error) {
						error.printStackTrace();
						// The status code is appended to the message because the callback only
						// accepts a string.
						request.callback.onFailure("下载失败!" + " statusCode = "
								+ statusCode);
					}

					@Override
					public void onProgress(long bytesWritten, long totalSize) {
						super.onProgress(bytesWritten, totalSize);
						request.callback.onLoading(totalSize, bytesWritten);
					}

				});
	}

	/**
	 * 刷新token
	 */
	private synchronized void refreshToken() {
		// Synchronization and the flag together allow only one refresh at a time; any other caller
		// returns straight away while the first request queues.
		if (!IS_TOKEN_FRESHING) {
			IS_TOKEN_FRESHING = true;
			// If no refresh request has been set, nothing is sent and the queued requests stay
			// where they are.
			if (httpRefreshTokenRequest != null) {
				RequestParams params = null;

				Mst_Log.i(TAG, "----" + httpRefreshTokenRequest.REQUEST_DESC
						+ "--->" + " = "
						+ httpRefreshTokenRequest.getRequestUrl());
				if (httpRefreshTokenRequest.getParams().size() > 0) {
					params = new RequestParams();
					for (Map.Entry<String, String> entry : httpRefreshTokenRequest
							.getParams().entrySet()) {
						params.put(entry.getKey(), entry.getValue());
						Mst_Log
								.i(TAG, "----" + entry.getKey() + " = "
										+ entry.getValue());
					}
				}

				asyncHttpClient.post(httpRefreshTokenRequest.getRequestUrl(),
						params, new TextHttpResponseHandler() {

							@Override
							public void onFailure(int statusCode,
												  Header[] headers, String responseString,
												  Throwable throwable) {
								Mst_Log.i(TAG, "<----"
										+ httpRefreshTokenRequest.REQUEST_DESC
										+ "---" + "ERROR = " + responseString);
								// After a failed refresh the queue is kept, and it is sent only
								// after a later refresh succeeds.
								IS_TOKEN_FRESHING = false;
								httpRefreshTokenRequest.callback.onError(statusCode, responseString);
							}

							@Override
							public void onSuccess(int statusCode,
												  Header[] headers, String responseString) {
								try {
									Mst_Log
											.i(TAG, "<----"
													+ httpRefreshTokenRequest.REQUEST_DESC
													+ "---" + responseString);
									Object data = httpRefreshTokenRequest.parseResponseResult(responseString);
									httpRefreshTokenRequest.callback.onResponse(data);
									// The flag is cleared and the time recorded before the resend,
									// so the re-sent requests pass both checks instead of being
									// queued again.
									IS_TOKEN_FRESHING = false;
									lastRefreshTokenTime = System
											.currentTimeMillis();
									// 刷新token成功，重新请求刚才失败的请求
									resendFailRequest();
								} catch (JSONException e) {
									e.printStackTrace();
									IS_TOKEN_FRESHING = false;
									httpRefreshTokenRequest.callback.onError(statusCode, responseString);
								}
							}

						});
			}
		}
	}

	public void setHttpRefreshTokenRequest(
			Mst_HttpRequest httpRefreshTokenRequest) {
		this.httpRefreshTokenRequest = httpRefreshTokenRequest;
	}

	/**
	 * Returns true only when the body is a JSON object whose "status" is 10. For example
	 * {"status":10} gives true, {"status":0} gives false, and a body that is not JSON throws
	 * inside, is caught, and gives false.
	 */
	private boolean isTokenExpaired(String result) {
		try {
			JSONObject obj = new JSONObject(result);
			if (obj.has("status")) {
				if (obj.getInt("status") == 10) {
					return true;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 根据时间间隔判断token是否过期 当两次请求的时间间隔，超过了本地定义的token超时时间，则直接检验token是否过期
	 */
	private boolean isTokenExpairedByTime() {
		// Returns true only when both the configured interval and the last refresh time are
		// nonzero and the gap between them is strictly greater than the interval. For example,
		// with an interval of 3600000, a last refresh at 1000 and now at 3601001, the gap is
		// 3600001, so the result is true; at 3601000 it is false.
		if (Mst_Configs.HTTP_REQUEST_TOKEN_EXPAIRED_TIME != 0
				&& lastRefreshTokenTime != 0) {
			long currentTime = System.currentTimeMillis();
			if (currentTime - lastRefreshTokenTime > Mst_Configs.HTTP_REQUEST_TOKEN_EXPAIRED_TIME) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 重新发送失败请求
	 */
	private void resendFailRequest() {
		// Each item goes back through its normal entry point, so token checks run on it again;
		// HTTP requests are matched first, then uploads.
		for (Mst_BaseRequest baseRequest : failRequests) {
			if (baseRequest instanceof Mst_HttpRequest) {
				sendHttpRequest((Mst_HttpRequest) baseRequest);
			} else if (baseRequest instanceof Mst_LoadingRequest) {
				uploadFile((Mst_LoadingRequest) baseRequest);
			}
		}
		// The whole list is emptied after the loop, which also removes any entries the loop added
		// back.
		failRequests.clear();
	}

	/**
	 * Setting a known refresh time turns on the time-based expiry check, which stays off while the
	 * value is 0.
	 */
	public void setLastRefreshTokenTime(long lastRefreshTokenTime) {
		this.lastRefreshTokenTime = lastRefreshTokenTime;
	}

}
