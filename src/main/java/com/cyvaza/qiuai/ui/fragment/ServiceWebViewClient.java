/*
 * Drives ServiceFragment's progress bar from page events, showing it when a page starts and hiding
 * it when the page finishes. It also keeps link navigation inside the same WebView and refuses
 * pages whose certificate fails.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.orhanobut.logger.Logger;

class ServiceWebViewClient extends WebViewClient {
    final ServiceFragment mMyService;

    ServiceWebViewClient(ServiceFragment serviceFragment) {
        mMyService = serviceFragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Hidden here as well as above 90 percent progress, so the bar goes away even if reported
        // progress stops short.
        mMyService.mProgressbar.setVisibility(View.GONE);

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true keeps every followed link in this WebView
        // instead of handing it to another app.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mMyService.mProgressbar.setVisibility(View.VISIBLE);
        Logger.i(url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Do not load pages whose certificate failed validation
        handler.cancel();
    }
}
