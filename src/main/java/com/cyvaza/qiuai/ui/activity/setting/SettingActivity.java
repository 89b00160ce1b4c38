/*
 * Shows the settings screen as a server web page in a WebView and sends SMS messages that the page
 * asks for. initViews builds the page URL from the server base, the login credentials (when the
 * user has both a uid and a password), the app version and the device id. It loads the page when
 * the network is up and otherwise shows the error layout, whose retry button reloads the same URL.
 * SMS sending uses the default SmsManager with a delivery broadcast that smsReceiver listens for.
 * smsReceiver is registered in initViews and unregistered in onDestroy. The back key walks the
 * WebView history before it closes the activity.
 */
package com.cyvaza.qiuai.ui.activity.setting;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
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
import com.cyvaza.qiuai.AppConfig;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.app.state.DialogState;
import com.cyvaza.qiuai.model.PageHelper;
import com.cyvaza.qiuai.model.user.UserInfo;
import com.cyvaza.qiuai.util.DeviceInfo;
import com.cyvaza.qiuai.util.DialogHelper;
import com.cyvaza.qiuai.util.StatisticsUtil;
import com.cyvaza.qiuai.util.ToastHelper;
import com.cyvaza.qiuai.util.UserManager;
import com.cyvaza.qiuai.ui.activity.BaseActivity;

/**
 * 设置页
 *
 */
@SuppressLint({"JavascriptInterface","NewApi"})
public class SettingActivity extends BaseActivity implements View.OnClickListener{

	private Button retryButton;
	LinearLayout errorLayout;
	WebView webView;
	TextView titleView;

	private UserInfo userInfo;
	// Stays empty unless the logged-in user has both a uid and a password. Both page loads append
	// it, so the initial load and a retry carry the same query.
	private String paramSuffix = "";

	private Context context;
	
	// 短信相关
	private PendingIntent sentIntent = null;
	// Set in initViews, so sendSms must not run before initViews.
	private SmsManager smsManager = null;
	PageHelper pageHelper;
	boolean isLoading = false;

	@Override
	protected View createView() {
		return View.inflate(this, R.layout.activity_web_page, null);
	}

	private boolean autoRefresh = true;

	@Override
	protected void initTitleBar(ImageView leftImage,TextView titleView){
		// The inherited title bar is forced visible, and the title view is kept for later use.
		getTitleBar().setVisibility(View.VISIBLE);
		this.titleView = titleView;
		leftImage.setOnClickListener(new BackClickListener(this));
	}

	@Override
	protected void initViews() {
		
		// error layout
		retryButton = (Button) findViewById(R.id.retry_btn);
		errorLayout = (LinearLayout) findViewById(R.id.error_layout);
		retryButton.setOnClickListener(this);
		// Hidden until the network check below decides whether to show it.
		errorLayout.setVisibility(View.INVISIBLE);

		// web view
		webView = (WebView) findViewById(R.id.web_view);

		webView.getSettings().setAllowContentAccess(true);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setJavaScriptEnabled(true);
		// 不加载缓存内容
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		// Registers this activity with page scripts under the name sms, next to a version-check
		// bridge under checkVersion.
		webView.addJavascriptInterface(this, "sms");
		webView.addJavascriptInterface(new CheckVersionBridge(this),
				"checkVersion");
		// 支持缩放
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);
		// setAllowUniversalAccessFromFileURLs exists only from API 16, so older devices skip it.
		if (android.os.Build.VERSION.SDK_INT >= 16) {
			webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
		}

		webView.getSettings().setDatabaseEnabled(true);

		webView.getSettings().setUseWideViewPort(true);

		webView.getSettings().setLoadWithOverviewMode(true);
		webView.setWebViewClient(new SettingWebViewClient(this));

		// Replaces the whole default user agent with a fixed string.
		webView.getSettings().setUserAgentString("webview-khd");
		
		
		userInfo = UserManager.getLoginUser();
		if (userInfo != null) {
			if (!StringUtil.isEmpty(userInfo.uid)
					&& !StringUtil.isEmpty(userInfo.password)) {
				// The password is URI-encoded so that characters such as & or = cannot split the
				// query.
				paramSuffix = "&uid_client=" + userInfo.uid + "&password_client=" + Uri.encode(userInfo.password);
			}
		}

		// 检查网络状况，没网络显示网络错误布局
		if (NetworkUtil.isAvailable(this)) {
			errorLayout.setVisibility(View.INVISIBLE);

			// With uid 42 the URL becomes server +
			// touch/my_setting?flg=100407&uid_client=42&password_client=<encoded>&version=...&deviceid=...;
			// without a login the credential part is absent.
			webView.loadUrl(AppConfig.getServerUrl() + "touch/my_setting?flg=100407" + paramSuffix + "&version=" + DeviceInfo.getVersion() + "&deviceid=" + DeviceInfo.getDeviceId());

		} else {
			ToastHelper.show(R.string.network_error, false);
			// Without a network nothing is loaded; the retry button in onClick performs the load
			// later.
			errorLayout.setVisibility(View.VISIBLE);
		}

		

		// Create the PendingIntent to go inside the SmsManager request in sendTextMessage()
		sentIntent = PendingIntent.getBroadcast(this, 0, new Intent(), 0);
		
		// 获得SmsManager对象
		smsManager = SmsManager.getDefault();
		
		// 接收短信发送结果的receiver
		IntentFilter filter = new IntentFilter();
		// Same action string as the delivery intent built in sendSms, so delivery reports reach
		// smsReceiver.
		filter.addAction("com.qiuai.sms_receive.action");
		registerReceiver(smsReceiver, filter);
	}

	
	
	// 弹出确认框，确认后发送短信
	final void showConfirmThenSend(int contact, String msg, String confirmText){
		
		// An empty message only shows a toast, and no dialog is opened.
		if (TextUtils.isEmpty(msg)) {
			ToastHelper.show(R.string.pay_null_msg, true);
		} else {
			// Marks a dialog as showing before the confirm dialog opens.
			DialogState.dialogShowing = true;
			// Each occurrence of the R.string.ques text, then each double space, then each single
			// space becomes a line break. Double spaces are replaced first, so "a  b" gets one
			// break instead of two. SmsConfirmCallback receives the message to send.
			DialogHelper.showConfirmDialog(contact, this, R.string.sms_send, confirmText
					.replace(getString(R.string.ques), "\r\n")
					.replace("  ", "\r\n")
					.replace(" ", "\r\n"), new SmsConfirmCallback(this, msg));
		}
	}


	// 发送短信
	void sendSms(String contact, String msg){
		// Create the PendingIntent to go inside the SmsManager request in sendTextMessage()
		PendingIntent deliverIntent = PendingIntent.getBroadcast(this, 0, new Intent("com.qiuai.sms_receive.action"), 0);
		// The sent report goes to sentIntent, whose intent is empty. The delivery report is
		// broadcast with the action that smsReceiver filters on.
		smsManager.sendTextMessage(contact, null, msg, sentIntent, deliverIntent);

		LogUtil.d("XXX", "send msg:" + msg + "  to  " + contact);
		LogUtil.d("XXX", "sending......");
		// show the toast
		Toast.makeText(this, "正在发送指令...", Toast.LENGTH_SHORT).show();
	}


	// Created when the field is initialized, before initViews registers it.
	BroadcastReceiver smsReceiver = new SettingSmsReceiver(this);

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Makes the WebView visible again and reloads the same URL as initViews, including
		// paramSuffix.
		case com.cyvaza.qiuai.R.id.retry_btn:// 错误布局中重新加载按钮
			webView.setVisibility(View.VISIBLE);
			errorLayout.setVisibility(View.INVISIBLE);
	
			webView.loadUrl(AppConfig.getServerUrl() + "touch/my_setting?flg=100407" + paramSuffix + "&version=" + DeviceInfo.getVersion()
					+ "&deviceid=" + DeviceInfo.getDeviceId());
	
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();	
		// unregisterReceiver throws IllegalArgumentException for a receiver that was never
		// registered, so this relies on initViews having run.
		unregisterReceiver(smsReceiver);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The back key is always consumed: it steps back in the page history or, at the first
		// page, finishes the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
		if (webView.canGoBack())
			webView.goBack();
		else
			finish();
		return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Uses the same page id and code as onResume; the last argument is true when leaving the
		// page and false when entering it.
		StatisticsUtil.trackPage(getString(R.string.s_pgid_setting), 103000, true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatisticsUtil.trackPage(getString(R.string.s_pgid_setting), 103000, false);
	}
}
