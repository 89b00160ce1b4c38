/*
 * Sends the Back key on a full-size photo to the fragment's onPhotoClick, the same handler that
 * clicks use, and lets every other key pass through unhandled.
 */
package com.cyvaza.qiuai.ui.activity.home;

import android.view.KeyEvent;
import android.view.View;

class BigImgKeyListener implements View.OnKeyListener {
    BigImgKeyListener(ShowBigImgFragment fragment) {
        this.fragment = fragment;
    }

    final ShowBigImgFragment fragment;

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is consumed on both press and release, but the handler runs only once, on
                // release.
                if (event.getAction() == KeyEvent.ACTION_UP)
                    fragment.onPhotoClick(v);
                break;
            default:
                return false;
        }
        return true;
    }
}
