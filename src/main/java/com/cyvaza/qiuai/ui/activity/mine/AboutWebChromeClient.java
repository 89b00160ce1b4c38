/*
 * Mirrors the web view's load progress, reported from 0 to 100, onto the about page's shared
 * progress bar.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class AboutWebChromeClient extends WebChromeClient {
    final AboutActivity activity;

    AboutWebChromeClient(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        this.activity.mProgressbar.setProgress(progress);
        // The bar is hidden from 91 upward rather than at 100, and nothing in this class shows it
        // again.
        if (progress > 90) {
            this.activity.mProgressbar.setVisibility(View.GONE);
        }
    }
}
