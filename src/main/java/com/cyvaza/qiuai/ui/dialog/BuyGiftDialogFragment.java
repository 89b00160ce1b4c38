/*
 * Shows a gift's name, price, description and picture, and lets the user buy it. The picture is
 * read from a file named path plus MD5.a(url), downloaded first if that file is absent, and drawn
 * as an animated GIF or a bitmap depending on the url's extension. Pressing confirm posts the gift
 * id with HttpRequestPayGift. While the request runs a LoadingDialogFragment is shown, and the
 * reply opens BuyDialogFragment in its success or recharge form. When the request finishes, both
 * this dialog and the loading dialog are dismissed.
 */
package com.cyvaza.qiuai.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.encrypt.MD5;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.net.http.HttpManager;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;
import com.cyvaza.qiuai.net.http.request.HttpRequestPayGift;
import com.cyvaza.qiuai.util.DensityUtil;
import com.zenderex.base.Monster;
import com.zenderex.base.dao.Mst_OnNetLoadingListener;

import java.io.File;
import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class BuyGiftDialogFragment extends BaseDialogFragment {


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View view = inflater.inflate(R.layout.fragment_buy_gift_dialog, null);
        final Bundle bundle = getArguments();

        final GifImageView gifImageView = (GifImageView) view.findViewById(R.id.iv_gift);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
        TextView tvDesc = (TextView) view.findViewById(R.id.tv_gift_desc);
        TextView tvconfirm = (TextView) view.findViewById(R.id.tv_buy_confirm);
        tvconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read from the arguments at click time, not when the dialog is built.
                buyGift(bundle.getString("giftid"));
            }
        });
        tvName.setText(bundle.getString("name"));
        // The price string is shown as given, with the currency word appended; no number
        // formatting is applied.
        tvPrice.setText(bundle.getString("price") + "爱币");

        final String path = bundle.getString("path");
        final String url = bundle.getString("url");

        tvDesc.setText(bundle.getString("content"));
        view.findViewById(R.id.iv_right_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The gift image is cached locally under path + MD5 of its url
        if (new File(path + MD5.a(url)).exists()) {
            try {
                // Only a url ending in ".gif" is decoded as an animation; any other extension,
                // such as ".png", falls back to a static BitmapDrawable of the same file.
                if (url.endsWith(".gif")) {
                    GifDrawable gifFromPath = new GifDrawable(path + MD5.a(url));
                    gifImageView.setImageDrawable(gifFromPath);
                } else {
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(path + MD5.a(url));
                    gifImageView.setImageDrawable(bitmapDrawable);
                }

            } catch (IOException e) {
                // A file that cannot be decoded is only logged, which leaves the image view empty.
                e.printStackTrace();
            }
        } else {
            // The download writes to the same cache file name, so later openings of this dialog
            // take the branch above instead of downloading again.
            Monster.downloadFile(url, path + MD5.a(url), new Mst_OnNetLoadingListener() {

                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(String reponse) {
                    try {
                        if (url.endsWith(".gif")) {
                            GifDrawable gifFromPath = new GifDrawable(path + MD5.a(url));
                            gifImageView.setImageDrawable(gifFromPath);
                        } else {
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(path + MD5.a(url));
                            gifImageView.setImageDrawable(bitmapDrawable);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // On a failed download nothing is drawn and no retry is made.
                @Override
                public void onFailure(String strMsg) {

                }

                @Override
                public void onLoading(long count, long current) {
                }
            });
        }
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        // The dialog cannot be dismissed by back or by an outside touch; the close icon or the end
        // of a purchase request closes it.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setLayout(DensityUtil.dip2px(getActivity(), 300), ViewGroup.LayoutParams.WRAP_CONTENT);
        return alertDialog;
    }

    private void buyGift(String giftid) {
        HttpRequestPayGift httpRequestPayGift = new HttpRequestPayGift(getActivity(), new OnHttpDataResponseListener() {
            // Set in onStart and dismissed in onFinish, so the request must report onStart before
            // onFinish.
            private LoadingDialogFragment dialogFragment;

            @Override
            public void onResponse(Object response) {
                if (response != null) {
                    if (response instanceof String) {
                        Toast.makeText(getActivity(), (String)response, Toast.LENGTH_SHORT).show();
                    } else if (response instanceof JSONObject) {
                        // An empty or absent payUrl means the purchase went through; a non-empty
                        // one is the recharge page, which is passed on so the result dialog can
                        // open it.
                        String url = ((JSONObject) response).getString("payUrl");
                        BuyDialogFragment buyDialogFragment = new BuyDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);

                        if (TextUtils.isEmpty(url)) {
                            bundle.putBoolean("issucess", true);
                        } else {
                            bundle.putBoolean("issucess", false);
                        }
                        buyDialogFragment.setArguments(bundle);
                        buyDialogFragment.show(getActivity().getSupportFragmentManager(), "");
                    }
                } else {
                    // A null response is treated as a reply that could not be parsed.
                    Toast.makeText(getActivity(), R.string.parse_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int errorObject, String msg) {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                // Closes the gift dialog together with the loading indicator when the request
                // reports that it has finished.
                dismiss();
                dialogFragment.dismiss();
            }

            @Override
            public void onStart() {
                dialogFragment = new LoadingDialogFragment();
                dialogFragment.show(getActivity().getSupportFragmentManager(), "");
            }
        });
        httpRequestPayGift.addParams("giftid", giftid);
        HttpManager.sendHttpRequest(httpRequestPayGift);
    }
}
