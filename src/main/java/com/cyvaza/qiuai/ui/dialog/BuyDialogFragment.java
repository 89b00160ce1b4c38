/*
 * Builds the result dialog shown after a gift purchase from its arguments. The boolean "issucess"
 * picks between a success message with no button and a recharge prompt, whose confirm button opens
 * the string "url" in WebViewActivity. Both variants use a transparent window 300 dp wide.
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
import com.cyvaza.qiuai.ui.activity.WebViewActivity;
import com.cyvaza.qiuai.util.DensityUtil;
import com.cyvaza.qiuai.util.IntentUtil;

public class BuyDialogFragment extends BaseDialogFragment {


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        Bundle bundle = getArguments();
        // A missing "issucess" key reads as false, which selects the recharge variant.
        boolean issucess = bundle.getBoolean("issucess");

        final String url = bundle.getString("url");
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_buy_dialog, null);

        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_buy_icon);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_buy_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_buy_content);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_buy_confirm);
        if (issucess) {
            String text = "亲，可到\"<font color=\"#fe5699\">我的礼物</font>\"中查看，请在30天内送出哦，过期作废。";
            tvContent.setText(Html.fromHtml(text));
            tvConfirm.setVisibility(View.GONE);
        } else {
            ivIcon.setImageResource(R.mipmap.pic_sad);
            tvTitle.setText("去充值爱币");
            tvContent.setText("亲，赠送礼物需要消耗爱币。您目前账户0爱币，立刻充值爱币，给心仪的TA送去惊喜！");
            tvConfirm.setVisibility(View.VISIBLE);
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // WebViewActivity reads the page to load from this static field, so it must be
                    // set before the activity is started.
                    WebViewActivity.url = url;
                    IntentUtil.startActivity(getActivity(), WebViewActivity.class);
                }
            });
        }
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        if (!issucess) {
            // The recharge variant cannot be cancelled by back or by an outside touch; only the
            // confirm button closes it.
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
        }
        // A color of 0 makes the window background transparent, so only the inflated layout's own
        // drawing shows.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        alertDialog.getWindow().setLayout(DensityUtil.dip2px(getActivity(), 300), ViewGroup.LayoutParams.WRAP_CONTENT);

        return alertDialog;
    }
}
