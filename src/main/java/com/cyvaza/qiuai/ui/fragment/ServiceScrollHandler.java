/*
 * Scrolls ServiceFragment's WebView when messages arrive. Message 0 returns to the top; message 1
 * scrolls to a computed offset and stores its two inputs in the fragment's startX and startY.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * 滚动
 */
class ServiceScrollHandler extends Handler {
    final ServiceFragment mMyService;

    ServiceScrollHandler(ServiceFragment serviceFragment) {
        mMyService = serviceFragment;
    }

    @Override
    public void handleMessage(Message arg0) {
        switch (arg0.what) {
            case 0:
                mMyService.mWebView.scrollTo(0, 0);
                break;
            case 1:
                mMyService.startX = mMyService.mWebView.getContentHeight() * mMyService.mWebView.getScale();
                mMyService.startY = mMyService.mWebView.getHeight() + mMyService.mWebView.getScrollY();
                // Example: content height 2000 at scale 1.5 gives 3000, view height 800 plus
                // scrollY 400 gives 1200, so h is 1800.
                int h = (int) (mMyService.startX - mMyService.startY);
                mMyService.mWebView.scrollTo(0, h);
                break;
        }
    }
}
