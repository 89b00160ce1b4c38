/*
 * Hosts a web service page in a WebView and bridges page scripts to native payment. loadData
 * builds a URL carrying the login token and loads it. Page scripts call the registered objects,
 * such as alipay and wxpay, which pass payment info to PayManager with this fragment as the
 * PayResultListener. onPayResult then loads resultUrl with the payment result appended.
 * ServiceWebViewClient, ServiceWebChromeClient and ServiceScrollHandler each hold this fragment.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.webkit.JavascriptInterface;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaza.qiuai.AppConfig;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.util.LoginStateHelper;
import com.cyvaza.qiuai.util.PayResultListener;
import com.orhanobut.logger.Logger;
import com.cyvaza.qiuai.util.PayManager;

public class ServiceFragment extends BaseFragment implements PayResultListener {
    /**
     * Static, so it is shared by every instance and keeps the last URL built in loadData, token
     * included.
     */
    public static String serviceUrl;
    /**
     * Set only by the Wxpay bridge, from the page's second argument, and read by onPayResult.
     */
    String resultUrl = "";
    @Bind(R.id.webview_service)
    WebView mWebView;
    @Bind(R.id.progressbar)
    ProgressBar mProgressbar;

    private Handler handler = new ServiceScrollHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service, container, false);
        ButterKnife.bind(this,view);
        setupWebView();
        configureWebSettings();
        return view;
    }

    @SuppressLint("JavascriptInterface")
    private void setupWebView() {
        // Each object is reachable from page JavaScript under the quoted name. Only methods marked
        // @JavascriptInterface can be called, and they run on the WebView's bridge thread, not the
        // main thread.
        mWebView.addJavascriptInterface(new HideBackButton(this), "hide_back");
        mWebView.addJavascriptInterface(new Alipay(this), "alipay");
        mWebView.addJavascriptInterface(new Wxpay(this), "wxpay");
        mWebView.addJavascriptInterface(new ServiceNetworkBridge(this), "check_network");
        mWebView.addJavascriptInterface(new ServiceInputBridge(this), "check_input");
        mWebView.setWebViewClient(new ServiceWebViewClient(this));
        mWebView.setWebChromeClient(new ServiceWebChromeClient(this));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void configureWebSettings() {
        //Settings
        WebSettings webSettings = mWebView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode only exists from Lollipop on, so the version check avoids a
            // missing-method error on older devices.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);
        // Appends a marker to the default user agent, so every request from this WebView carries
        // it.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " webview-khd");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);

        // Each load goes to the network instead of the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

    }

    public WebView getWebView() {
        return mWebView;
    }

    @Override
    public void onPayResult(int obj) {
        // For example, resultUrl "pay?id=7" and result 1 load "pay?id=7&result=1".
        mWebView.loadUrl(resultUrl + "&result=" + obj);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The token and reloadding values are read fresh on each loadData, so each call rebuilds
        // the URL from the current login state.
        serviceUrl = AppConfig.getBaseUrl() + "tch_serve?token=" + LoginStateHelper.getToken() + "&reloadding=" + LoginStateHelper.getReloadding();
        mWebView.loadUrl(serviceUrl);
    }

    public void goBack() {
        Logger.i("-----------------mWebView.canGoBack()----------------- " + mWebView.copyBackForwardList().getSize());
        // Only steps back when the history has an earlier entry; on the first page the call does
        // nothing.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        }
    }


    float startX, startY;

    static class Alipay {
        final ServiceFragment owner;

        Alipay(ServiceFragment owner) {
            this.owner = owner;
        }

        @JavascriptInterface
        public void onClick_Alipay(String info) {
            // info is the string the page passes. It goes to PayManager unchanged, with the
            // fragment as the result listener.
            PayManager.getInstance(owner.getActivity(), owner).payByAlipay(info);
        }
    }

    static class HideBackButton {
        final ServiceFragment owner;

        HideBackButton(ServiceFragment owner) {
            this.owner = owner;
        }

        @JavascriptInterface
        public void hideBackButton() {
        }

        @JavascriptInterface
        public void showBackButton() {
        }
    }

    static class Wxpay {
        final ServiceFragment owner;

        Wxpay(ServiceFragment owner) {
            this.owner = owner;
        }

        /**
         * Starts the WeChat payment with info and then stores result as the URL that onPayResult
         * will load with the outcome appended.
         */
        @JavascriptInterface
        public void onClick_Wxpay(String info, String result) {
            Logger.i(info);
            PayManager.getInstance(owner.getActivity(), owner).payByWxpay(info);
            owner.resultUrl = result;
        }
    }
}
