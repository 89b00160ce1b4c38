/*
 * Handles the album request's response for PersonalAlbumActivity. The JSON string is parsed, and
 * on status 1 the picture limit, pay URL and picture list are written into the activity and its
 * adapter before a redraw. Any other status, and any JSON error, leaves the album as it was.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import com.alibaba.fastjson.JSON;
import com.cyvaza.qiuai.data.bean.UserPicData;
import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.util.JsonUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class AlbumCallback extends BaseRequestCallback {
    final PersonalAlbumActivity activity;

    AlbumCallback(PersonalAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(int status, String statusDetail) {

    }

    @Override
    public void onSuccess(Object response) {
        try {
            JSONObject jsonObject = new JSONObject((String) response);
            int status = JsonUtil.getInt("status", jsonObject);
            if (status == 1) {
                // maxSelectCount is stored on the activity and also handed to the adapter below,
                // so both read the same picMaxNum limit.
                activity.maxSelectCount = JsonUtil.getInt("picMaxNum", jsonObject);
                String payUrl = JsonUtil.getString("payUrl", jsonObject);
                String userPics = JsonUtil.getString("userPics", jsonObject);
                // userPics arrives as a JSON array string inside the object and is parsed by
                // fastjson into UserPicData items.
                List userPicDatas = JSON.parseArray(userPics, UserPicData.class);
                if (userPicDatas != null) {
                    // Clear before addPics so the new list replaces the old one.
                    activity.albumAdapter.clear();
                    activity.albumAdapter.addPics(userPicDatas);
                    activity.albumAdapter.setSelected(activity.maxSelectCount);
                    activity.albumAdapter.setUrl(payUrl);
                    activity.albumAdapter.notifyDataSetChanged();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFinish() {
        activity.loadingDialog.show(activity.getSupportFragmentManager(), "");
    }
}
