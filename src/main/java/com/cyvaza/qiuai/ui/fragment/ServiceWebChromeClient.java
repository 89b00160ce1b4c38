/*
 * Mirrors the WebView's load progress into ServiceFragment's progress bar and hides the bar once
 * progress passes 90; ServiceWebViewClient shows it again when a page starts.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 服务界面的webView请求
 */
class ServiceWebChromeClient extends WebChromeClient {
    final ServiceFragment mMyService;

    ServiceWebChromeClient(ServiceFragment serviceFragment) {
        mMyService = serviceFragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        mMyService.mProgressbar.setProgress(newProgress);
        if (newProgress > 90) {
            mMyService.mProgressbar.setVisibility(View.GONE);
        }
    }
}
