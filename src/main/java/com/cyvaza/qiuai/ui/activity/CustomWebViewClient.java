/*
 * Keeps navigation inside the activity's WebView, showing the progress bar while a page loads and
 * hiding it when loading finishes.
 */
package com.cyvaza.qiuai.ui.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class CustomWebViewClient extends WebViewClient {
        final WebViewActivity activity;

        CustomWebViewClient(WebViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            activity.mProgressbar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            activity.mProgressbar.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true handles every link in this same WebView
            // instead of passing it to another app.
            view.loadUrl(url);
            return true;
        }
    }
