/*
 * Runnable whose only action is to close the given ShowBigImgFragment when run.
 */
package com.cyvaza.qiuai.ui.activity.home;

class BigImgRunnable implements Runnable {
    BigImgRunnable(ShowBigImgFragment fragment) {
        this.fragment = fragment;
    }

    final ShowBigImgFragment fragment;
    @Override
    public void run() {
        fragment.closeFragment();
    }
}
