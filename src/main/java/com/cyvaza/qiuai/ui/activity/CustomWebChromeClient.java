/*
 * Drives the web activity's progress bar from the page's loading progress and hides the bar once
 * progress passes 90.
 */
package com.cyvaza.qiuai.ui.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class CustomWebChromeClient extends WebChromeClient {
        final WebViewActivity activity;

        CustomWebChromeClient(WebViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            activity.mProgressbar.setProgress(newProgress);
            // From 91 up the bar is hidden; it shows again only when the page client's
            // onPageStarted runs for the next page.
            if (newProgress > 90) {
                activity.mProgressbar.setVisibility(View.GONE);
            }
        }
    }
