package com.cyvaza.qiuai.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.GiftMailBean;
import com.cyvaza.qiuai.net.BaseRequestCallback;

/**
 * 显示我的信件
 */
class MyGiftCallback extends BaseRequestCallback {
    final MyGiftFragment fragment;
    final boolean showDialog;

    /**
     * @param showDialog 是否显示dialog
     */
    MyGiftCallback(MyGiftFragment fragment, boolean showDialog) {
        this.fragment = fragment;
        this.showDialog = showDialog;
    }

    @Override
    public void onStart() {
        // Once the user has left the screen the fragment is detached and its dialog gone with it.
        if (showDialog && fragment.getActivity() != null) {
            fragment.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(int failType, String msg) {

    }

    @Override
    public void onSuccess(Object result) {
        // A null result means parsing failed, and a String result is a server message shown as is.
        // Anything else must be a fastjson JSONObject, or the cast fails.
        if (result == null) {
            Toast.makeText(fragment.getActivity(), R.string.parse_error, Toast.LENGTH_SHORT).show();
        } else {
            if (result instanceof String) {
                Toast.makeText(fragment.getActivity(), (String) result, Toast.LENGTH_SHORT).show();
            } else {
                JSONObject json = (JSONObject) result;
                String list = json.getString("list");
                // A missing or empty list, or the literal "[]", shows the no-result view in place
                // of the list.
                if (TextUtils.isEmpty(list) || "[]".equals(list)) {
                    fragment.llNoResult.setVisibility(View.VISIBLE);
                    fragment.mRecyclerView.setVisibility(View.GONE);
                } else {
                    // gifts is replaced, not appended, so the adapter shows only this response's
                    // items, and the list shows again in place of an earlier no-result view.
                    fragment.llNoResult.setVisibility(View.GONE);
                    fragment.mRecyclerView.setVisibility(View.VISIBLE);
                    fragment.gifts = JSON.parseArray(list, GiftMailBean.class);
                    fragment.giftAdapter.setItems(fragment.gifts);
                    fragment.giftAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onFinish() {
        if (showDialog && fragment.getActivity() != null) {
            fragment.loadingDialog.show(fragment.getActivity().getSupportFragmentManager(), "");
        }
    }

}
