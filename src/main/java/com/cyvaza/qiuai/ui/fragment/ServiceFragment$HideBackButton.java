package com.cyvaza.qiuai.ui.fragment;

import android.webkit.JavascriptInterface;

class ServiceFragment$HideBackButton {
  final ServiceFragment owner;

  ServiceFragment$HideBackButton(ServiceFragment owner) {
    this.owner = owner;
  }

  @JavascriptInterface
  public void hideBackButton() {
  }

  @JavascriptInterface
  public void showBackButton() {
  }
}
