/*
 * Shows one gift's name, price, description and image, and sends a purchase request when the user
 * confirms. Every value comes from the arguments bundle (name, price, content, path, url, giftid),
 * which must be set before the dialog is shown. The image is read from path plus c_2.a(url) if
 * that file exists; otherwise it is downloaded there and GifLoadCallback fills the view later.
 * Buying goes through buyGift and BuyGiftCallback, which dismisses this dialog and shows the
 * outcome.
 */
package com.cyvaza.qiuai.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.c.c_2;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.net.RequestHelper;
import com.cyvaza.qiuai.net.request.PayGiftRequest;
import com.cyvaza.qiuai.util.DensityUtil;
import com.zenderex.base.RequestFacade;

import java.io.File;
import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 购买礼物dialog
 */
public class GiftBuyDialog extends StatDialogFragment {


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_buy_gift_dialog, null);
        Bundle arguments = getArguments();
        GifImageView giftIcon = (GifImageView) view.findViewById(R.id.iv_gift);
        TextView name = (TextView) view.findViewById(R.id.tv_name);
        TextView price = (TextView) view.findViewById(R.id.tv_price);
        TextView giftContent = (TextView) view.findViewById(R.id.tv_gift_desc);
        TextView buyConfirm = (TextView) view.findViewById(R.id.tv_buy_confirm);
        // The listener keeps the whole bundle and reads giftid only when tapped.
        buyConfirm.setOnClickListener(new BuyGiftClickListener(this, arguments));
        name.setText(arguments.getString("name"));
        // Example: a price of "30" is shown as 30爱币.
        price.setText(arguments.getString("price") + "爱币");
        String path = arguments.getString("path");
        String url = arguments.getString("url");
        giftContent.setText(arguments.getString("content"));
        view.findViewById(R.id.iv_right_close).setOnClickListener(new CloseClickListener(this));
        // A file saved by an earlier download is reused instead of being fetched again.
        File giftFile = new File(path + c_2.a(url));
        if (giftFile.exists()) {
            try {
                // Same case-sensitive .gif test as GifLoadCallback, so both paths decode a given
                // URL the same way.
                if (url.endsWith(".gif")) {
                    GifDrawable gifDrawable = new GifDrawable(path + c_2.a(url));
                    giftIcon.setImageDrawable(gifDrawable);
                } else {
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(path + c_2.a(url));
                    giftIcon.setImageDrawable(bitmapDrawable);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // The download writes to the location checked above, and GifLoadCallback decodes it
            // from there once it completes.
            RequestFacade.submitRequest(url, path + c_2.a(url), new GifLoadCallback(this, url, path, giftIcon));
        }
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        // DialogFragment later applies its own cancelable flag to its dialog, so
        // setCancelable(false) on the fragment is what keeps Back from closing it; together with
        // the outside-touch flag this leaves the close icon and the buy flow as the ways out.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        setCancelable(false);
        // Width comes from dipToPx(300); the height wraps the content, so a long description makes
        // the dialog taller.
        alertDialog.getWindow().setLayout(DensityUtil.dipToPx(getActivity(), 300), LinearLayout.LayoutParams.WRAP_CONTENT);
        return alertDialog;
    }

    /**
     * 发送请求购买礼物
     */
    final void buyGift(String giftId) {

        // Each call builds a fresh BuyGiftCallback, whose callbacks dismiss this dialog and show
        // the result on its activity.
        PayGiftRequest request = new PayGiftRequest(getActivity(), new BuyGiftCallback(this));
        request.addParam("giftid", giftId);
        RequestHelper.send(request);
    }

}
