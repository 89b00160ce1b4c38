/*
 * Decides what a tap on an album cell does. On the upload cell it opens the image picker of the
 * hosting PersonalAlbumActivity, or, when selected is 0 and a url is set, opens that url in
 * WebViewActivity. On a photo cell it hands the picture list and the tapped index to
 * AlbumBigImgActivity and starts it for a result with request code 1200.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.cyvaza.qiuai.util.ActivityNavigator;
import com.cyvaza.qiuai.ui.activity.WebViewActivity;
import com.cyvaza.qiuai.ui.activity.mine.AlbumBigImgActivity;
import com.cyvaza.qiuai.ui.activity.mine.PersonalAlbumActivity;

class UserPicClickListener implements View.OnClickListener {
    final UserPicHolder holder;
    final UserPicAdapter adapter;

    UserPicClickListener(UserPicHolder holder, UserPicAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // A layout position equal to pics.size() is the upload cell after the last photo.
        if (holder.getLayoutPosition() == holder.adapter.pics.size()) {
            // Only selected exactly 0 with a non-empty url skips the picker; for example, selected
            // 2 or -1 always opens it.
            if (holder.adapter.selected == -1 || holder.adapter.selected != 0 || TextUtils.isEmpty(holder.adapter.url)) {
                ((PersonalAlbumActivity) holder.adapter.context).pickImage();
            } else {
                WebViewActivity.url = holder.adapter.url;
                ActivityNavigator.startActivity(holder.adapter.context, WebViewActivity.class);
            }
        } else {
            // The adapter's own list reference is assigned, not a copy.
            AlbumBigImgActivity.picList = holder.adapter.pics;
            AlbumBigImgActivity.currentIndex = holder.getLayoutPosition();
            ActivityNavigator.startActivityForResult((Activity) holder.adapter.context,
                    AlbumBigImgActivity.class, 1200);
        }
    }
}
