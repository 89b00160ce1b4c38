package com.cyvaza.qiuai.ui.fragment;

import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.AdData;
import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.ui.activity.WebViewActivity;
import com.cyvaza.qiuai.util.ActivityNavigator;

import java.util.List;

/**
 * 个人页广告位回调: the first ad of ggList fills ivAdMine and a tap opens its tzUrl. A message or
 * failure hides the slot, as the other ad callbacks do.
 */
class RoomInfoCallback extends BaseRequestCallback {
    final MineFragment fragment;

    RoomInfoCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailure(int statusCode, String error_msg) {
        fragment.ivAdMine.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Object response) {
        // As in MineSignCallback: the slot is gone once the tab's screen is (left before the reply).
        if (fragment.ivAdMine == null) {
            return;
        }
        if (response instanceof JSONObject) {
            List<AdData> ads = JSON.parseArray(((JSONObject) response).getString("ggList"), AdData.class);
            if (ads == null || ads.isEmpty()) {
                fragment.ivAdMine.setVisibility(View.GONE);
                return;
            }
            final AdData ad = ads.get(0);
            fragment.ivAdMine.setVisibility(View.VISIBLE);
            Glide.with(fragment.getActivity()).load(ad.getPicUrl()).centerCrop().into(fragment.ivAdMine);
            fragment.ivAdMine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.url = ad.getTzUrl();
                    ActivityNavigator.startActivity(fragment.getActivity(), WebViewActivity.class);
                }
            });
        } else {
            fragment.ivAdMine.setVisibility(View.GONE);
            Toast.makeText(fragment.getActivity(), response != null ? (String) response : fragment.getString(R.string.parse_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {
    }
}
