package com.cyvaza.qiuai.ui.fragment;

import android.webkit.JavascriptInterface;

import com.cyvaza.qiuai.util.PayManager;
import com.orhanobut.logger.Logger;

class ServiceFragment$Wxpay {
  final ServiceFragment owner;

  ServiceFragment$Wxpay(ServiceFragment owner) {
    this.owner = owner;
  }

  @JavascriptInterface
  public void onClick_Wxpay(String info, String result) {
    Logger.i(info);
    PayManager.getInstance(owner.getActivity(), owner).payByWxpay(info);
    owner.resultUrl = result;
  }
}
