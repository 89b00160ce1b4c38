/*
 * Shows the page in the static url field in a WebView and exposes payment and helper objects to
 * its scripts. A page calls alipay or wxpay to start a payment through PayManager. This activity,
 * as the PayResultListener, then reloads returnUrl with the result appended and posts a refresh
 * event.
 */
package com.cyvaza.qiuai.ui.activity;

import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.util.PayManager;
import com.cyvaza.qiuai.util.PayResultListener;
import com.orhanobut.logger.Logger;

import org.simple.eventbus.EventBus;

public class WebViewActivity extends BaseActivity implements PayResultListener {

    @Bind(R.id.webview)
    WebView mWebView;
    @Bind(R.id.progressbar)
    ProgressBar mProgressbar;
    /**
     * Must be set before the activity starts, since onCreate loads it as is.
     */
    public static String url;
    class Alipay {

        @JavascriptInterface
        public void onClick_Alipay(String s) {
            // Script interface methods are called off the main thread; the payment goes to
            // PayManager with this activity as both context and listener.
            PayManager.getInstance(WebViewActivity.this, WebViewActivity.this).payByAlipay(s);
        }
    }

    class Wxpay {
        @JavascriptInterface
        public void onClick_Wxpay(String s, String url) {
            Logger.i(s, new Object[0]);
            PayManager.getInstance(WebViewActivity.this, WebViewActivity.this).payByWxpay(s);
            // Saved for onPayResult, which reloads this page when the payment ends.
            returnUrl = url;
        }
    }
    class HideBackButton{

        @JavascriptInterface
        public void hideBackButton() {
        }
        @JavascriptInterface
        public void showBackButton() {
        }
    }
    private void setupJsBridge() {

        mWebView.addJavascriptInterface(new HideBackButton(), "hide_back");
        mWebView.addJavascriptInterface(new Alipay(), "alipay");
        mWebView.addJavascriptInterface(new Wxpay(), "wxpay");
        mWebView.addJavascriptInterface(new JsNetworkBridge(this), "check_network");
        mWebView.setWebViewClient(new CustomWebViewClient(this));
        mWebView.setWebChromeClient(new CustomWebChromeClient(this));
    }

    private void configureWebSettings() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);
        String agent = webSettings.getUserAgentString();
        // Pages loaded here see the " webview-khd" suffix in the User-Agent header.
        webSettings.setUserAgentString(agent + " webview-khd");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        // With LOAD_NO_CACHE, every load fetches from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }
    String returnUrl = "";
    @Override
    public void onPayResult(int result) {
        // Example: with returnUrl "page?id=5" and result 1, this loads "page?id=5&result=1", so
        // returnUrl is expected to carry a query string already.
        mWebView.loadUrl(returnUrl+"&result="+result);
        // Subscribers registered under the "refresh" tag receive true.
        EventBus.getDefault().post(true,"refresh");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Binding comes before the setup calls, which use mWebView and would otherwise see null.
        ButterKnife.bind(this);
        setupJsBridge();
        configureWebSettings();
        mWebView.loadUrl(url);
    }
}
