/*
 * Handles the server reply to a photo operation from the big-image viewer. A reply counts only
 * when its JSON status is 1; other statuses, failures and unparsable bodies are dropped without
 * feedback. On a delete it removes the photo from the shared static list, refreshes the pager and
 * the 1-based title, and sets a result code; otherwise it announces an avatar change on the event
 * bus.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.widget.Toast;

import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

class AlbumDeleteCallback extends BaseRequestCallback {
    final AlbumBigImgActivity activity;
    final int position;
    final String type;

    AlbumDeleteCallback(AlbumBigImgActivity activity, String type, int position) {
        this.activity = activity;
        this.type = type;
        this.position = position;
    }

    @Override
    public void onFailure(int code, String message) {
    }

    @Override
    public void onSuccess(Object response) {
        try {
            if (JsonUtil.getInt("status", new JSONObject((String) response)) == 1) {
                // "1" deletes the photo, anything else sets it as avatar
                if ("1".equals(this.type)) {
                    Toast.makeText(this.activity.context, "删除成功", Toast.LENGTH_SHORT).show();
                    // Removal is by the index captured when the operation was requested.
                    AlbumBigImgActivity.picList.remove(this.position);
                    this.activity.pagerAdapter.notifyDataSetChanged();
                    // An emptied album closes the viewer.
                    if (AlbumBigImgActivity.picList.size() == 0) {
                        this.activity.tvTitle.setText("0/" + AlbumBigImgActivity.picList.size());
                        this.activity.finish();
                    } else if (this.position == AlbumBigImgActivity.picList.size()) {
                        this.activity.tvTitle.setText(this.position + "/" + AlbumBigImgActivity.picList.size());
                    } else {
                        // Otherwise the next photo slides into the same index; position + 1 is
                        // summed as numbers before the string join, so deleting index 1 of 5 shows
                        // 2/4.
                        this.activity.tvTitle.setText(this.position + 1 + "/" + AlbumBigImgActivity.picList.size());
                    }
                    // Reports result code 1210 to the activity that started the viewer.
                    this.activity.setResult(1210);
                } else {
                    Toast.makeText(this.activity.context, "头像设置成功", Toast.LENGTH_SHORT).show();
                    // Subscribers to the update_avatar tag receive an empty string.
                    EventBus.getDefault().post("", "update_avatar");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
