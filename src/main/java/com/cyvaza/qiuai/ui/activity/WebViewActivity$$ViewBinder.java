/*
 * Binds WebViewActivity's web view and progress bar fields to their layout views by id, and clears
 * both on unbind.
 */
package com.cyvaza.qiuai.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cyvaza.qiuai.R;

public class WebViewActivity$$ViewBinder implements ViewBinder<WebViewActivity> {
  @Override public void bind(final Finder finder, final WebViewActivity target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout, so binding must happen after
    // setContentView.
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'mProgressbar'");
    target.mProgressbar = finder.castView(view, R.id.progressbar, "field 'mProgressbar'");
  }

  @Override public void unbind(WebViewActivity target) {
    // Nulling the fields drops this activity's references to the views after unbind.
    target.mWebView = null;
    target.mProgressbar = null;
  }
}
