/*
 * Forwards a click on any view it is attached to into the fragment's onPhotoClick, passing the
 * clicked view.
 */
package com.cyvaza.qiuai.ui.activity.home;

import android.view.View;

class BigImgClickListener implements View.OnClickListener {
    BigImgClickListener(ShowBigImgFragment fragment) {
        this.fragment = fragment;
    }

    final ShowBigImgFragment fragment;

    @Override
    public void onClick(View v) {
        fragment.onPhotoClick(v);
    }
}
