/*
 * Shows a toolbar, whose up arrow BaseActivity turns into finish, and a WebView whose page and
 * progress callbacks are handled by AboutWebViewClient and AboutWebChromeClient.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyvaza.qiuai.AppConfig;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.ui.activity.BaseActivity;

/**
 * 关于我们: the server's about page in a WebView, with a progress bar while it loads.
 */
public class AboutActivity extends BaseActivity {

    ProgressBar mProgressbar;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity builds no layout of its own here because neither getContentView nor
        // createView is overridden, so the content is set after super.onCreate.
        setContentView(R.layout.activity_about);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar's own title is blanked so the heading shows only in tv_title.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // setSupportActionBar must run first, or getSupportActionBar returns null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.tv_title)).setText("关于我们");
        mProgressbar = (ProgressBar) findViewById(R.id.progressbar);
        webView = (WebView) findViewById(R.id.webview);
        webView.setWebViewClient(new AboutWebViewClient(this));
        webView.setWebChromeClient(new AboutWebChromeClient(this));
        webView.loadUrl(AppConfig.getBaseUrl() + "about");
    }
}
