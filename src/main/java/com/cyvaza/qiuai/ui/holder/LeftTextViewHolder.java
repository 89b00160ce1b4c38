/*
 * Binds a received text mail row: the send time, the message with emoticon spans, the sender's
 * avatar, and a tap on the avatar that opens the sender's profile. The avatar placeholder is
 * picked by the inherited isMale flag. readOneLetter sends a mailId request through HttpManager
 * and turns the reply into a payment page, a redraw of the message, or an error tip posted on
 * EventBus under "error_tip". The context and the loading dialog it uses come from
 * BaseTextViewHolder.
 */
package com.cyvaza.qiuai.ui.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.HomeData;
import com.cyvaza.qiuai.data.bean.MailDetailData;
import com.cyvaza.qiuai.net.http.HttpManager;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;
import com.cyvaza.qiuai.net.http.request.HttpRequestReadOneLetter;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.ui.activity.WebViewActivity;
import com.cyvaza.qiuai.ui.activity.home.ProfileNewActivity;
import com.cyvaza.qiuai.ui.view.qq.QqUtils;
import com.cyvaza.qiuai.util.DateFormatUtil;
import com.cyvaza.qiuai.util.IntentUtil;

import org.simple.eventbus.EventBus;

public class LeftTextViewHolder extends BaseTextViewHolder {
    public ImageView ivProfile;
    public TextView tvReceiveMail;
    private final TextView tvTime;

    public LeftTextViewHolder(View view, Context context) {
        super(view, context);
        ivProfile = (ImageView) view.findViewById(R.id.profile_image_lefttext);
        tvReceiveMail = (TextView) view.findViewById(R.id.tv_receive_lefttext);
        tvTime = (TextView) view.findViewById(R.id.tv_time);

    }

    /**
     * Runs on every bind, so each view and the click listener are set again, because a recycled
     * row may have shown another mail before.
     */
    @Override
    public void loadData(final MailDetailData mailDetailData, String avatar_url, final String name) {
        long sendDatetime = mailDetailData.getSendDatetime();
        tvTime.setText(DateFormatUtil.formatTime(sendDatetime));
        final String message = mailDetailData.getMessage();
        QqUtils.spannableEmoticonFilter(tvReceiveMail, message);

        // Only the placeholder depends on isMale; both branches load the same avatar_url into
        // ivProfile.
        if (isMale) {
            Glide.with(context).load(avatar_url).placeholder(R.mipmap
                    .bg_register_default_male).into(ivProfile);
        } else {
            Glide.with(context).load(avatar_url).placeholder(R.mipmap
                    .bg_register_default_female).into(ivProfile);
        }
        ivProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile is handed over through the static ProfileNewActivity.homeData. It
                // carries only the sender's uid and the name passed to loadData, and it is
                // assigned before the start call.
                HomeData homeData = new HomeData();
                homeData.setUid(mailDetailData.getFromUuid());
                homeData.setName(name);
                ProfileNewActivity.homeData = homeData;
                IntentUtil.startActivity(context, ProfileNewActivity.class);
            }
        });

    }

    /**
     * 解锁信件
     */
    private void readOneLetter(final MailDetailData mailDetailData) {
        HttpRequestReadOneLetter httpRequestReadOneLetter = new HttpRequestReadOneLetter(context, new OnHttpDataResponseListener() {
            @Override
            public void onStart() {
                // Both dialog calls are skipped when loadingDialogFragment is null. Showing the
                // dialog casts context to BaseActivity to reach its fragment manager.
                if (loadingDialogFragment != null) {
                    loadingDialogFragment.show(((BaseActivity) context).getSupportFragmentManager(), "");
                }
            }

            @Override
            public void onError(int Error, String msg) {
            }

            @Override
            public void onFinish() {
                if (loadingDialogFragment != null)
                    loadingDialogFragment.dismiss();
            }

            @Override
            public void onResponse(Object object) {
                // A String reply is posted as the tip text itself. For a JSONObject, a non-empty
                // payUrl opens WebViewActivity on that URL; otherwise success "true" redraws the
                // message and any other value posts a fixed failure tip. A null reply posts the
                // parse_error string. For example, {"payUrl":"","success":"true"} fails the payUrl
                // check and redraws the text.
                if (object != null) {
                    if (object instanceof String) {
                        EventBus.getDefault().post(((String) object), "error_tip");
                    } else if (object instanceof JSONObject) {
                        JSONObject jsonObject = (JSONObject) object;
                        String payUrl = jsonObject.getString("payUrl");
                        if (!TextUtils.isEmpty(payUrl)) {
                            WebViewActivity.url = payUrl;
                            IntentUtil.startActivity(((BaseActivity) context), WebViewActivity.class);
                        } else {
                            String success = jsonObject.getString("success");
                            if ("true".equals(success)) {
                                QqUtils.spannableEmoticonFilter(tvReceiveMail, mailDetailData.getMessage());
                            } else {
                                EventBus.getDefault().post("支付失败", "error_tip");
                            }
                        }
                    }
                } else {
                    EventBus.getDefault().post(context.getString(R.string.parse_error), "error_tip");
                }
            }
        });
        // The mail id is sent as a string parameter, and the listener above handles the reply.
        httpRequestReadOneLetter.addParams("mailId", String.valueOf(mailDetailData.getMailId()));
        HttpManager.sendHttpRequest(httpRequestReadOneLetter);
    }


}
