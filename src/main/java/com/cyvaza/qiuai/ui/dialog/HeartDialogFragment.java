/*
 * Shows a dialog for the user given by the "name" and "uid" arguments; its single button sends a
 * recognize request for that uid with HttpRequestRecognize. A reply carrying an http payUrl opens
 * it in WebViewActivity. Otherwise, a non-empty quickMailList is parsed and handed, with the name,
 * to MailDetailActivity for a chat with that uid. The start and finish of the request are posted
 * on the default EventBus under tags named for BeckoningActivity.
 */
package com.cyvaza.qiuai.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.QuickMailData;
import com.cyvaza.qiuai.net.http.HttpManager;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;
import com.cyvaza.qiuai.net.http.request.HttpRequestRecognize;
import com.cyvaza.qiuai.ui.activity.WebViewActivity;
import com.cyvaza.qiuai.ui.activity.mail.MailDetailActivity;
import com.cyvaza.qiuai.util.DensityUtil;
import com.cyvaza.qiuai.util.IntentUtil;

import java.util.List;

import org.simple.eventbus.EventBus;

public class HeartDialogFragment extends DialogFragment {


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        final String name = arguments.getString("name");
        // getInt yields 0 when "uid" is absent, and that 0 would then be sent as quid.
        final int uid = arguments.getInt("uid");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_heart_dialog, null);
        view.findViewById(R.id.tv_beckoning).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button always passes false for isBack, so returnFlg is sent as "0".
                recognize(uid, false, name);
            }
        });
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Unlike the purchase dialogs, this window has a fixed height: 300 by 200 dp, converted to
        // pixels for the current screen.
        alertDialog.getWindow().setLayout(DensityUtil.dip2px(getActivity(), 300), DensityUtil.dip2px(getActivity(), 200));
        return alertDialog;

    }


    private void recognize(final int uid, boolean isBack, final String name) {
        HttpRequestRecognize httpRequestRecognize = new HttpRequestRecognize(getActivity(), new OnHttpDataResponseListener() {

            @Override
            public void onResponse(Object response) {
                // The response can arrive after the fragment has been detached; without an
                // activity, the toasts and navigation below cannot run.
                if (getActivity() == null) {
                    return;
                }
                if (response != null) {
                    if (response instanceof String) {
                        Toast.makeText(getActivity(), (String) response, Toast.LENGTH_SHORT).show();
                    } else if (response instanceof JSONObject) {
                        String url = ((JSONObject) response).getString("payUrl");
                        if (!TextUtils.isEmpty(url) && url.startsWith("http://")) {
                            WebViewActivity.url = url;
                            IntentUtil.startActivity(getActivity(), WebViewActivity.class);
                            dismiss();
                        } else {
                            String json = ((JSONObject) response).getString("quickMailList");
                            // A length of 2 or less catches an empty JSON array "[]", so nothing
                            // happens and the dialog stays open.
                            if (TextUtils.isEmpty(json) || json.length() <= 2) {
                                return;
                            }

                            List<QuickMailData> quickMailDatas = JSON.parseArray(json, QuickMailData.class);
                            // MailDetailActivity reads these static fields when it starts, so they
                            // are set before the activity is launched.
                            MailDetailActivity.quickMessages = quickMailDatas;
                            MailDetailActivity.chatName = name;
                            IntentUtil.startActivity(getActivity(), MailDetailActivity.class, uid);
                            dismiss();
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), R.string.parse_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int errorObject, String msg) {

            }

            @Override
            public void onFinish() {
                // The payload is an empty string; the tag alone identifies the event.
                EventBus.getDefault().post("", "BeckoningActivity.onFinish");
            }

            @Override
            public void onStart() {
                EventBus.getDefault().post("", "BeckoningActivity.onStart");
            }
        });
        httpRequestRecognize.addParams("quid", String.valueOf(uid));
        if (isBack) {
            httpRequestRecognize.addParams("returnFlg", "1");
        } else {
            httpRequestRecognize.addParams("returnFlg", "0");
        }
        HttpManager.sendHttpRequest(httpRequestRecognize);
    }
}
