/*
 * Fills GiftMallFragment's list from a request reply. A JSON reply's list field is parsed into
 * GiftMailBean items, stored in giftList and pushed to the adapter. A String reply is shown as a
 * toast, and a null reply shows parse_error. onStart dismisses progressDialog and onFinish shows
 * it, each only while the fragment has an activity.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.GiftMailBean;
import com.cyvaza.qiuai.net.BaseRequestCallback;

class GiftMallCallback extends BaseRequestCallback {
    final GiftMallFragment fragment;

    GiftMallCallback(GiftMallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        // As in MyGiftCallback: once the user has left the screen the dialog is gone with it.
        if (fragment.getActivity() != null) {
            fragment.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(int statusCode, String error_msg) {

    }

    @Override
    public void onSuccess(Object response) {
        // Unlike onStart and onFinish, this handler does not check getActivity before showing its
        // toasts.
        if (response != null) {
            if (response instanceof String) {
                Toast.makeText(fragment.getActivity(), (String) response, Toast.LENGTH_SHORT).show();
            } else {
                JSONObject jobect = (JSONObject) response;
                String gift = jobect.getString("list");
                // giftList is replaced rather than appended to, so each reply fully defines the
                // shown gifts.
                fragment.giftList = JSON.parseArray(gift, GiftMailBean.class);
                fragment.adapter.setData(fragment.giftList);
                fragment.adapter.notifyDataSetChanged();
            }
        } else {
            Toast.makeText(fragment.getActivity(), R.string.parse_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {
        if (fragment.getActivity() != null) {
            fragment.progressDialog.show(fragment.getActivity().getSupportFragmentManager(), "");
        }
    }


}
