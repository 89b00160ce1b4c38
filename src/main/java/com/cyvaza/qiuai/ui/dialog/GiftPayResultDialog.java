/*
 * Shows the outcome of a gift purchase from two arguments, issucess and url. On success it keeps
 * the layout's default icon and title, tells the user the gift is in 我的礼物 and must be sent within
 * 30 days, and hides the confirm button. Otherwise it switches to a sad icon and a recharge
 * prompt, and the confirm button opens url through PayUrlClickListener.
 */
package com.cyvaza.qiuai.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.util.DensityUtil;

public class GiftPayResultDialog extends StatDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        Bundle arguments = getArguments();
        // A missing issucess key reads as false, so the recharge variant is the default.
        boolean issucess = arguments.getBoolean("issucess");
        final String url = arguments.getString("url");
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_buy_dialog, null);
        ImageView buyIcon = (ImageView) view.findViewById(R.id.iv_buy_icon);
        TextView buyTitle = (TextView) view.findViewById(R.id.tv_buy_title);
        TextView buyContent = (TextView) view.findViewById(R.id.tv_buy_content);
        TextView buyConfirm = (TextView) view.findViewById(R.id.tv_buy_confirm);
        if (issucess) {
            // Html.fromHtml renders the font tag, so 我的礼物 appears in color #fe5699.
            buyContent.setText(Html.fromHtml("亲，可到\"<font color=\"#fe5699\">我的礼物</font>\"中查看，请在30天内送出哦，过期作废。"));
            buyConfirm.setVisibility(View.GONE);
        } else {
            buyIcon.setImageResource(R.mipmap.pic_sad);
            buyTitle.setText("去充值爱币");
            buyContent.setText("亲，赠送礼物需要消耗爱币。您目前账户0爱币，立刻充值爱币，给心仪的TA送去惊喜！");
            buyConfirm.setVisibility(View.VISIBLE);
            // The listener dismisses this dialog first and then opens the captured url.
            buyConfirm.setOnClickListener(new PayUrlClickListener(this, url));
        }
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        // Only the recharge variant clears these flags; the success variant keeps the AlertDialog
        // defaults.
        if (!issucess) {
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
        }
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        alertDialog.getWindow().setLayout(DensityUtil.dipToPx(getActivity(), 300), ViewGroup.LayoutParams.WRAP_CONTENT);
        return alertDialog;
    }
}
