package com.cyvaza.qiuai.ui.fragment;

import android.webkit.JavascriptInterface;

import com.cyvaza.qiuai.util.PayManager;

class ServiceFragment$Alipay {
  final ServiceFragment owner;

  ServiceFragment$Alipay(ServiceFragment owner) {
    this.owner = owner;
  }

  @JavascriptInterface
  public void onClick_Alipay(String info) {
    PayManager.getInstance(owner.getActivity(), owner).payByAlipay(info);
  }
}
