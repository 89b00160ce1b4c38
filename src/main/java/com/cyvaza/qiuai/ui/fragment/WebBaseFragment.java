/*
 * Base class for the tab fragments that show server pages in a WebView with a title bar, an error
 * layout, script bridges, SMS, photo capture or pick with upload, and Alipay. onCreate caches the
 * host as a DesktopActivity, and initViews builds the credential query, wires the views and
 * bridges, and registers the SMS receiver that onDestroy unregisters. Subclasses set curTabIndex
 * and then call loadWebView, which maps the index to a URL through getLoadUrl and posts delayed
 * handler messages for tabs 0 and 4. Photos flow from openCamera or openGallery through
 * onActivityResult (request codes 11 and 12), which compresses the image into photoFile for
 * uploadPhoto.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvaza.j_libs.log.LogUtil;
import com.cyvaza.j_libs.util.NetworkUtil;
import com.cyvaza.j_libs.util.StringUtil;
import com.cyvaza.j_libs.loader.PayManager;
import com.cyvaza.qiuai.AppConfig;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.model.user.UserInfo;
import com.cyvaza.qiuai.pay.AlipayClient;
import com.cyvaza.qiuai.pay.PayCallback;
import com.cyvaza.qiuai.util.FileUtil;
import com.cyvaza.qiuai.util.ImageUploader;
import com.cyvaza.qiuai.util.ToastHelper;
import com.cyvaza.qiuai.util.UserManager;
import com.cyvaza.qiuai.ui.activity.DesktopActivity;

import java.io.File;

/**
 * 加载网页的Fragment基类
 * 
 */
@SuppressLint({
	"JavascriptInterface",
	"NewApi"
})
public abstract class WebBaseFragment extends BaseFragment implements
		View.OnClickListener, PayCallback {

	// Assigned by a cast in onCreate, so the host activity must be a DesktopActivity.
	public DesktopActivity activity;
	ImageView backButton;
	ImageView reloadButton;
	TextView leftTitle;
	TextView rightTitle;
	WebView webView;

	private Button retryButton;
	LinearLayout errorLayout;

	private UserInfo userInfo;

	Context context;
	
	// The compressed image from onActivityResult, which uploadPhoto reads.
	private File photoFile;
	private File tempFile;
	// Points at tempPath, and openCamera hands it to the camera as the output location.
	private Uri photoUri;
	private String paramUrl = "";

	// 登录用户的uid和密码参数
	private String basicParameter = "";

	// 是否显示右侧标题
	public boolean isShowRightTitle = false;

	// 当前的Tab位置
	public int curTabIndex = 0;

	// 短信相关
	private PendingIntent sentIntent = null;
	private SmsManager smsManager = null;
	
	// Receives messages 2, 3 and 4 from loadWebView and the back button.
	Handler handler = new FragmentHandler(this);
	
	BroadcastReceiver smsReceiver = new FragmentSmsReceiver(this);

	// The camera writes its picture here, and request code 11 compresses from this path.
	private final String tempPath = Environment.getExternalStorageDirectory()
			+ "/qiuai/temp";



	// With no SD card this shows a toast and launches nothing. Otherwise it resets the temp file
	// and asks for a picture written to photoUri. keyId comes back as the request code, and
	// onActivityResult handles 11.
	void openCamera(Activity activity, int keyId) {
		if (!StringUtil.hasSdcard()) {
			ToastHelper.show(R.string.sdcard_not_exist, false);
		} else {
			prepareTempFile();
			Intent intent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			// The intent is pinned to com.android.camera only when that package has a launch
			// intent; otherwise any camera app may answer.
			if (activity.getPackageManager().getLaunchIntentForPackage("com.android.camera") != null) {
				intent.setPackage("com.android.camera");
			}

			intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
			startActivityForResult(intent, keyId);
		}
	}



	private void sendSms(String contact, String msg) {

		// Create the PendingIntent to go inside the SmsManager request in
		// sendTextMessage()
		Intent deliverIntent = new Intent("com.qiuai.sms_receive.action");
		PendingIntent mDeliverPI = PendingIntent.getBroadcast(getBaseActivity(),
				0, deliverIntent, 0);
		smsManager.sendTextMessage(contact, null, msg, sentIntent, mDeliverPI);

		LogUtil.d("XXX", "send msg:" + msg + "  to  " + contact);
		LogUtil.d("XXX", "sending......");
		// show the toast
		Toast.makeText(context, "正在发送指令...", Toast.LENGTH_SHORT).show();
	}

	// keyId returns as the request code, and onActivityResult handles 12 by reading the chosen
	// image's path from the result URI.
	final void openGallery(Activity activity, int keyId) {
		prepareTempFile();
		startActivityForResult(new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI), keyId);
	}
	



	// Requires a network and a logged-in user with a uid. Credentials are appended only when a
	// password exists too. It uploads photoFile, so onActivityResult must have produced it first.
	final void uploadPhoto() {
		// 检查网络状况，没网络直接提示
		if (!NetworkUtil.isAvailable(getBaseActivity())) {
			ToastHelper.show(R.string.network_error, false);
		} else {
			UserInfo loginUser = UserManager.getLoginUser();
			if (loginUser != null) {
				if (!StringUtil.isEmpty(loginUser.uid)) {

					String param = "";
					if (loginUser != null
							&& !StringUtil.isEmpty(loginUser.uid)
							&& !StringUtil.isEmpty(loginUser.password)) {
						param = "&uid_client="
								+ loginUser.uid
								+ "&password_client="
								+ Uri.encode(loginUser.password);
					}
					ImageUploader.upload(
							AppConfig.getServerUrl() + "touch/image_upload_normal_Android?flg=100407"
									+ param, photoFile.getAbsolutePath(),
							new UploadCallback(this));
				}
			}
		}
	}

	// Creates the qiuai folder so the camera can write into it. It deletes any earlier temp image
	// so an old picture is not picked up.
	private void prepareTempFile() {
		File cachePath = new File(Environment.getExternalStorageDirectory()
				+ "/qiuai");
		if (!cachePath.exists()) {
			cachePath.mkdirs();
		}

		tempFile = new File(tempPath);
		if (tempFile.exists()) {
			tempFile.delete();
		}
		photoUri = Uri.fromFile(tempFile);
	}

	@Override
	protected View createView() {
		return View.inflate(getBaseActivity(), R.layout.fragment_webpage, null);
	}

	@Override
	protected void initViews() {
		userInfo = UserManager.getLoginUser();
		if (userInfo != null) {
			if (!StringUtil.isEmpty(userInfo.uid)
					&& !StringUtil.isEmpty(userInfo.password)) {

				// URI-encoding keeps the password from breaking the query string.
				basicParameter = "&uid_client=" + userInfo.uid + "&password_client="
				+ Uri.encode(userInfo.password);
			}
		}

		backButton = (ImageView) findViewById(R.id.title_left_image);
		reloadButton = (ImageView) findViewById(R.id.title_reload_image);
		leftTitle = (TextView) findViewById(R.id.title_left_txt);
		rightTitle = (TextView) findViewById(R.id.title_right_txt);

		backButton.setOnClickListener(this);
		reloadButton.setOnClickListener(this);
		rightTitle.setOnClickListener(this);

		// error layout
		retryButton = (Button) findViewById(R.id.retry_btn);
		errorLayout = (LinearLayout) findViewById(R.id.error_layout);
		errorLayout.setVisibility(View.INVISIBLE);
		retryButton.setOnClickListener(this);

		// 将刷新按钮置为不可见
		rightTitle.setVisibility(View.GONE);
		reloadButton.setVisibility(View.GONE);
		backButton.setVisibility(View.INVISIBLE);

		// web view
		webView = (WebView) findViewById(R.id.web_view);
		
		webView.getSettings().setAllowContentAccess(true);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setJavaScriptEnabled(true);
		// 不加载缓存内容
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		// Page scripts reach this fragment as sms, along with the helper bridges under the names
		// click_search, hide_back, select_image, check_network, jump_mainpage and alipay.
		webView.addJavascriptInterface(this, "sms");
		webView.addJavascriptInterface(new SearchBridge(this),
				"click_search");
		webView.addJavascriptInterface(new HideBackBridge(this),
				"hide_back");
		webView.addJavascriptInterface(new SelectImageBridge(this),
				"select_image");
		webView.addJavascriptInterface(new NetworkBridge(this),
				"check_network");
		webView.addJavascriptInterface(new MainPageBridge(this),
				"jump_mainpage");
		webView.addJavascriptInterface(new Alipay(this), "alipay");

		// 支持缩放
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);
		// This WebSettings method exists only from API 16.
		if (android.os.Build.VERSION.SDK_INT >= 16) {
			webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
		}

		webView.getSettings().setDatabaseEnabled(true);
		
		webView.getSettings().setUseWideViewPort(true);

		webView.getSettings().setLoadWithOverviewMode(true);
		webView.setWebViewClient(new FragmentWebViewClient(this));

		webView.getSettings().setUserAgentString("webview-khd");


		// Create the PendingIntent to go inside the SmsManager request in
		// sendTextMessage()
		sentIntent = PendingIntent.getBroadcast(getBaseActivity(), 0, new Intent(),
				0);

		// 获得SmsManager对象
		smsManager = SmsManager.getDefault();

		// 接收短信发送结果的receiver
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.qiuai.sms_receive.action");
		// Registered on the host activity, and onDestroy unregisters it from the same activity.
		getBaseActivity().registerReceiver(smsReceiver, filter);
	}

	public String getBasicParameter(){
		return basicParameter;
	}

	// Maps a tab index to a page URL with the credential query appended. Index 0 prefers a
	// non-empty main URL from the host activity. Indexes 1, 2, 3 and 4 map to fixed paths. Any
	// other index, for example 7, leaves url empty and falls back to the same tch_serve page as
	// index 3.
	public String getLoadUrl(int keyId) {
		String url = "";
		switch (keyId) {
		case 0:
			if (activity != null) {
				if (!StringUtil.isEmpty(activity.getMainUrl())) {
					url = activity.getMainUrl();
				} else {
					url = AppConfig.getServerUrl() + "touch/home_page_client?flg=100407" + getBasicParameter();
				}
			} else {
				url = AppConfig.getServerUrl() + "touch/home_page_client?flg=100407" + getBasicParameter();
			}
			break;
		case 1:
			url = AppConfig.getServerUrl() + "touch/look_unread_letters?flg=100407" + getBasicParameter();
			break;
		case 2:
			url = AppConfig.getServerUrl() + "tch_search_love?flg=100407" + getBasicParameter();
			break;
		case 3:
			url = AppConfig.getServerUrl() + "tch_serve?flg=100407" + getBasicParameter();
			break;
		case 4:
			url = AppConfig.getServerUrl() + "touch/room_page?flg=100407" + getBasicParameter();
			break;
		}
		if (TextUtils.isEmpty(url)) {
			url = AppConfig.getServerUrl() + "tch_serve?flg=100407" + getBasicParameter();
		}
		return url;
	}

	public TextView getRightTitle() {
		return rightTitle;
	}

	public WebView getWebView() {
		return webView;
	}

	// The page loads even when offline, with only a toast; the error layout is hidden only when
	// the network is up. The delayed messages depend on curTabIndex rather than keyId: 500 ms
	// after a load tab 0 posts 3 and tab 4 posts 2.
	public void loadWebView(int keyId) {
		if (NetworkUtil.isAvailable(getBaseActivity())) {
			errorLayout.setVisibility(View.INVISIBLE);
		} else {
			ToastHelper.show(R.string.network_error, false);
		}

		webView.loadUrl(getLoadUrl(keyId));
		LogUtil.d("LLL", "---load---url---index=" + keyId);
		if (curTabIndex == 0) {
			handler.sendEmptyMessageDelayed(3, 500);
		}
		if (curTabIndex == 4) {
			handler.sendEmptyMessageDelayed(2, 500);
		}
	}


	public void onSdkPayResponse(final int resultCode){
	
	}


	@Override
	public void onActivityResult(int keyId,
			int recvMsgId, Intent paramIntent) {
		super.onActivityResult(keyId, recvMsgId, paramIntent);
		// Request code 11 comes from the camera. It compresses the image at tempPath and starts a
		// PhotoCompressTask thread only when the result file exists.
		if (keyId == 11) {
			photoFile = FileUtil.compressImage(getBaseActivity(), tempPath, -1);
			LogUtil.d("LLL", "---GET_PHOTO_TAKE_PICTURE---" + (photoFile != null ? photoFile.getAbsolutePath() : null));
			if (photoFile != null && photoFile.exists()) {
				Thread photoCompressTask = new Thread(new PhotoCompressTask(this));
				photoCompressTask.start();
			}
		} else if (keyId == 12) {
			// A null intent from the gallery is ignored without a message.
			if (null != paramIntent) {
				String imgPath = FileUtil.getPathFromUri(paramIntent.getData(), getBaseActivity());

				if (imgPath != null) {
					photoFile = FileUtil.compressImage(getBaseActivity(), imgPath, -1);
					LogUtil.d("LLL", "---GET_PHOTO_OPEN_GALLERY---" + (photoFile != null ? photoFile.getAbsolutePath() : null));
					// A missing or zero-length compressed file shows the cannot-find-photo toast
					// instead of starting the gallery task.
					if (photoFile != null && photoFile.exists() && photoFile.length() > 0) {
						Thread gallerytask = new Thread(new GalleryTask(this));
						gallerytask.start();
					} else {
						ToastHelper.show(R.string.cant_find_photo, false);
					}
				} else {
					ToastHelper.show(R.string.cant_find_photo, false);
				}
			}
		}
	}

	@Override
	public void onClick(View paramView) {
		switch (paramView.getId()) {
		// The back button on tab 2 first leaves right-title mode, then steps back through the
		// history. At the first page it reloads only if the WebView has moved away from the tab's
		// base URL. Tab 3 steps back or reloads, and every other tab posts handler message 4.
		case R.id.title_left_image:
			// 如果当前tab页在找Ta页
			if (curTabIndex == 2) {
				if (isShowRightTitle) {
					isShowRightTitle = false;
					loadWebView(2);
				} else {
					if (webView.canGoBack()) {
						webView.goBack();
					} else {
						if (!webView.getUrl().equals(getLoadUrl(curTabIndex))) {
							loadWebView(curTabIndex);
						}
					}
				}
			} else if (curTabIndex == 3){
				if (webView.canGoBack()) {
					webView.goBack();
				} else {
					loadWebView(3);
				}
			}else {
				handler.sendEmptyMessage(4);
			}
			break;

		case R.id.title_reload_image:
			// 检查网络状况，如果没网络给提示
			if (!NetworkUtil.isAvailable(getBaseActivity())) {
				ToastHelper.show(R.string.network_error, false);
			} else {
				loadWebView(curTabIndex);
			}
			break;
		case R.id.title_right_txt:
			// 检查网络状况，如果没网络给提示
			if (!NetworkUtil.isAvailable(getBaseActivity())) {
				ToastHelper.show(R.string.network_error, false);
				return;
			}
			// Tab 2 runs a RefreshRunnable on the UI thread, and tab 4 opens PayManager with code
			// 103000. Other tabs do nothing.
			if (curTabIndex == 2) {
				getBaseActivity().runOnUiThread(new RefreshRunnable(this));
			} else if (curTabIndex == 4) {
				PayManager.getInstance().open(getBaseActivity(), Integer.valueOf(103000),
						null);
			} 
			break;
		case R.id.retry_btn:
			// Shows the WebView again and reloads the current tab.
			webView.setVisibility(View.VISIBLE);
			errorLayout.setVisibility(View.INVISIBLE);
			loadWebView(curTabIndex);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getBaseActivity();
		// The cached context and activity both point at the host, and subclasses call addObserver
		// on activity right after this runs.
		activity = (DesktopActivity) getBaseActivity();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in initViews; unregistering a receiver that was never
		// registered throws.
		getBaseActivity().unregisterReceiver(smsReceiver);
	}

	public void setParamUrl(String paramUrl) {
		this.paramUrl = paramUrl;
	}

	// Script bridge registered under the name alipay. It keeps the owning fragment, which is the
	// PayCallback given to AlipayClient and whose context is the host activity.
	static class Alipay {

		final WebBaseFragment fragment;

		Alipay(WebBaseFragment fragment) {
			this.fragment = fragment;
		}

		@JavascriptInterface
		// 购买的JS回调函数入口，启动购买流程
		public void onClick_Alipay(String ordersigned) {
			AlipayClient.getInstance(fragment.context, fragment)
					.pay(ordersigned);
			Log.i("alipay info =", ordersigned);
		}

	}

}
