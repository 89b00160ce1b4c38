/*
 * Binds ServiceFragment's WebView and progress bar by id and nulls both on unbind. A missing id or
 * wrong view type fails with an exception naming the quoted field.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

public class ServiceFragment$$ViewBinder implements ButterKnife.ViewBinder<ServiceFragment> {
  @Override public void bind(final ButterKnife.Finder finder, final ServiceFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_service, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview_service, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'mProgressbar'");
    target.mProgressbar = finder.castView(view, R.id.progressbar, "field 'mProgressbar'");
  }

  @Override public void unbind(ServiceFragment target) {
    target.mWebView = null;
    target.mProgressbar = null;
  }
}
