/*
 * Stores the visitor and letter info from the top-info reply in HomeFragment and fills the two
 * hint texts. A String reply is shown as a toast, and a null reply shows parse_error. The hint
 * task starts only when both lookerMessage and fromUid are non-empty. HomeHintTask then decides
 * separately for each hint whether to show it.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.net.BaseRequestCallback;

class HomeIncomeCallback extends BaseRequestCallback {
    final HomeFragment homeFragment;

    HomeIncomeCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onFailure(int statusCode, String error_msg) {

    }

    @Override
    public void onSuccess(Object response) {
        if (response != null) {
            if (response instanceof String) {
                Toast.makeText(homeFragment.getActivity(), (String) response, Toast.LENGTH_SHORT).show();
            } else {
                JSONObject jobect = (JSONObject) response;
                // Kept as text, since the ll_come_user tap parses it later and HomeHintTask only
                // checks it for null.
                homeFragment.fromUid = jobect.getString("fromUid");

                String looker = jobect.getString("lookerMessage");
                homeFragment.fromName = jobect.getString("fromName");
                homeFragment.tvIncome.setText(looker);

                homeFragment.mailUid = jobect.getString("mailuid");
                homeFragment.mailName = jobect.getString("name");
                homeFragment.tvIncomeMail.setText(homeFragment.mailName + "给你来信了");
                // A letter alone does not start the task, so with an empty lookerMessage the
                // letter hint stays hidden as well.
                if (!TextUtils.isEmpty(looker) && !TextUtils.isEmpty(homeFragment.fromUid)) {
                    homeFragment.startHintTask();
                }
            }
        } else {
            Toast.makeText(homeFragment.getActivity(), R.string.parse_error, Toast.LENGTH_SHORT).show();
        }
    }
}
