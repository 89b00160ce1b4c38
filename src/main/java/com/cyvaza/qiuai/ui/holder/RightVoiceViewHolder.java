/*
 * Binds a chat row for a voice message the current user sent and, when the entry is new, uploads
 * it. The three-argument loadData fills in the time, the avatar, a bar sized by the voice length
 * and the play animation, then starts sendVoice once for an entry whose send flag is -1.
 * sendVoice's network callbacks move that flag to 1 or STATUS_FAILED and toggle the progress and
 * retry icons; a reply carrying payUrl opens a web page. Clicking the bubble stops whatever the
 * inherited player is playing, posts that entry's list position so the screen redraws it, then
 * plays this message's file and records it as playingData.
 */
package com.cyvaza.qiuai.ui.holder;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.UserManager;
import com.cyvaza.qiuai.data.bean.MailDetailData;
import com.cyvaza.qiuai.net.http.request.HttpRequestSendVoice;
import com.cyvaza.qiuai.ui.activity.WebViewActivity;
import com.cyvaza.qiuai.util.DateFormatUtil;
import com.cyvaza.qiuai.util.DensityUtil;
import com.cyvaza.qiuai.util.IntentUtil;
import com.cyvaza.qiuai.util.MediaPlayUtil;
import com.zenderex.base.bean.UploadFile;
import com.zenderex.base.dao.Mst_OnNetLoadingListener;
import com.zenderex.base.net.Mst_NetManager;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * @function 显示自己的语音消息
 */

public class RightVoiceViewHolder extends BaseVoiceViewHolder {

    ImageView ivProfile;
    TextView tvVoiceLength;
    ProgressBar pbMsgSend;
    ImageView ivSendError;
    private TextView tvTime;
    private TextView tvLength;
    /**
     * The static icon shows while idle; the dynamic one carries animationDrawable as its
     * background and shows during playback. loadData and the click handler swap the two.
     */
    public ImageView ivAnimStatic;
    public ImageView ivAnimDynamic;
    public AnimationDrawable animationDrawable;
    private View llContainer;

    public RightVoiceViewHolder(View itemView, Context ctx) {
        super(itemView, ctx);

        ivProfile = (ImageView) itemView.findViewById(R.id.profile_image_right);
        tvVoiceLength = (TextView) itemView.findViewById(R.id.tv_voice_length);
        pbMsgSend = (ProgressBar) itemView.findViewById(R.id.pb_msg_send);
        ivSendError = (ImageView) itemView.findViewById(R.id.iv_send_error);
        tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        tvLength = (TextView) itemView.findViewById(R.id.tv_length);
        ivAnimStatic = (ImageView) itemView.findViewById(R.id.iv_anim_static);
        ivAnimDynamic = (ImageView) itemView.findViewById(R.id.iv_anim_dynamic);

        animationDrawable = (AnimationDrawable) ctx.getResources().getDrawable(
                R.drawable.voice_send_anim);
        ivAnimDynamic.setBackgroundDrawable(animationDrawable);

        llContainer = itemView.findViewById(R.id.ll_voice_length);


    }

    /**
     * Left empty, because the row is bound through the overload that also takes the message list,
     * which the click handler needs to find list positions.
     */
    @Override
    public void loadData(MailDetailData mailDetailData, String intercourseHead, String profileImageRight) {
        // 不需要使用这个
    }

    /**
     * Rebinds every view from mailDetailData, so it can run again when the row is recycled or
     * refreshed. dataList is only read inside the click and completion callbacks, where it turns
     * playingData into a position.
     */
    public void loadData(final MailDetailData mailDetailData, String intercourseHead, final List<MailDetailData> dataList) {

        long sendDatetime = mailDetailData.getSendDatetime();
        tvTime.setText(DateFormatUtil.formatTime(sendDatetime));

        final String message = mailDetailData.getMessage();
        pbMsgSend.setVisibility(View.GONE);
        // 隐藏重新发送图片 (a voice whose send failed, STATUS_FAILED, keeps it)
        ivSendError.setVisibility(mailDetailData.getSendFlg() == STATUS_FAILED ? View.VISIBLE : View.GONE);

        // 展示头像
        String wAvatarUrl = UserManager.getCurrentUser().getwAvatarUrl();
        // Both branches load the current user's avatar URL; isMale, inherited from the base
        // holder, only picks the placeholder.
        if (isMale) {
            Glide.with(context).load(wAvatarUrl).placeholder(R.mipmap.bg_register_default_male).into(ivProfile);
        }
        else {
            Glide.with(context).load(wAvatarUrl).placeholder(R.mipmap.bg_register_default_female).into(ivProfile);
        }

        // Bar width for one full minute of audio: 170 dp converted to pixels. The length bar is a
        // fraction of it.
        int width = DensityUtil.dip2px(context, 170);
        if (mailDetailData.getSendFlg() < 0) {// 消息尚未发送成功 (-1 new, STATUS_SENDING, STATUS_FAILED)
            long voiceLength = mailDetailData.getVoiceLength();
            // voiceLength is in milliseconds, and integer division drops the partial second before
            // the ratio is taken. For example, 15500 ms gives 15 s, and 15/60 = 0.25, a quarter of
            // width. Under one second the bar is 0 px wide.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (width * (voiceLength / 1000 * 1.0 / 60)), ViewGroup.LayoutParams.WRAP_CONTENT);
            tvLength.setLayoutParams(layoutParams);
            // The label shows whole seconds followed by the “ mark, e.g. 15500 ms shows 15“.
            tvVoiceLength.setText(voiceLength / 1000 + "“");

            // 进行消息的发送工作, once: the flag turns STATUS_SENDING while the voice is on its way,
            // 1 when sent and STATUS_FAILED when it failed or needs payment, so a rebind does not
            // upload it again.
            if (mailDetailData.getSendFlg() == -1) {
                mailDetailData.setSendFlg(STATUS_SENDING);
                sendVoice(mailDetailData);
            }
        } else {// 发送成功
            int messageType = mailDetailData.getMessageType();
            // For sent entries getMessageType() is read as the length in whole seconds. For
            // example, 30 gives 30/60 = 0.5 of width and a label of 30“.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (width * (messageType * 1.0 / 60)), ViewGroup.LayoutParams.WRAP_CONTENT);
            tvLength.setLayoutParams(layoutParams);
            tvVoiceLength.setText(messageType + "“");
        }

        // 根据当前数据的播放状态显示动画
        if (mailDetailData.isVoicePlaying()) {
            // The animation is restored from the entry's own flag, because a recycled holder may
            // still be animating for the entry it showed before.
            ivAnimDynamic.setVisibility(View.VISIBLE);
            ivAnimStatic.setVisibility(View.GONE);
            animationDrawable.start();
        }
        else{
            ivAnimDynamic.setVisibility(View.GONE);
            ivAnimStatic.setVisibility(View.VISIBLE);
            animationDrawable.stop();// 停止动画动态效果
        }

        // 添加事件监听
        ivSendError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry calls sendVoice directly. The flag stays STATUS_FAILED until the reply
                // sets it, so a rebind in the meantime does not start a second upload.
                sendVoice(mailDetailData);
            }
        });

        // 播放按钮的点击事件
        llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 正在播放或准备中时,先停止当前播放
                if (mMediaPlayUtil.isPlaying() || MediaPlayUtil.isPreparing) {
                    // Stopping first keeps one voice playing at a time. indexOf gives -1 if the
                    // previously played entry is no longer in dataList.
                    mMediaPlayUtil.stop();
                    playingData.setVoicePlaying(false);
                    int startPosition = dataList.indexOf(playingData);
                    // 通知界面刷新,处于变灰的效果
                    EventBus.getDefault().post(startPosition, "MailDetailActivity.stopPlayAnim");
                    Logger.i("" + startPosition);
                }

                // The animation starts at click time, before the player is prepared; voicePlaying
                // only becomes true in onPrepared.
                ivAnimDynamic.setVisibility(View.VISIBLE);
                ivAnimStatic.setVisibility(View.GONE);
                animationDrawable.start();
                // 播放的完成回调
                mMediaPlayUtil.setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // playingData is read when playback ends, so it is this click's entry
                        // unless a later click has replaced it.
                        int startPosition = dataList.indexOf(playingData);
                        // 通知界面刷新,处于变灰的效果
                        EventBus.getDefault().post(startPosition, "MailDetailActivity.stopPlayAnim");
                    }
                });

                // 可以播放了,此时播放动画出现,数据发生改变
                mMediaPlayUtil.setPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();

                        // Clears the static preparing flag that the click handler checks alongside
                        // isPlaying().
                        MediaPlayUtil.isPreparing = false;
                        mailDetailData.setVoicePlaying(true);
                    }
                });

                // Both listeners are installed before play so they are in place when preparation
                // or playback finishes. message is the same value sendVoice uploads as the file.
                mMediaPlayUtil.play(message);

                // Set after play so the next click and the completion callback refer to this
                // entry.
                playingData = mailDetailData;
            }
        });


    }




    /**
     * 发送语音
     */
    protected void sendVoice(final MailDetailData mailDetailData) {

        // The callbacks below update this entry's flag and this holder's progress and retry icons.
        final String message = mailDetailData.getMessage();

        final long voiceLength = mailDetailData.getVoiceLength();
        HttpRequestSendVoice httpRequestSendVoice = new HttpRequestSendVoice(new Mst_OnNetLoadingListener() {
            @Override
            public void onStart() {
                pbMsgSend.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoading(long total, long current) {

            }

            @Override
            public void onSuccess(String reponse) {
                // A reply that is not JSON makes parseObject throw, and the catch handles it as a
                // failed send.
                try {
                    // A non-empty payUrl means the server wants payment. The send flag then turns
                    // STATUS_FAILED and the error icon allows a retry.
                    String payUrl = JSON.parseObject(reponse).getString("payUrl");
                    pbMsgSend.setVisibility(View.GONE);
                    // A missing or empty payUrl counts as success: both {} and {"payUrl":""} set
                    // the flag to 1.
                    if (!TextUtils.isEmpty(payUrl)) {
                        //如果需要收费，进入购买vip
                        WebViewActivity.url = payUrl;
                        // The static url field is assigned before the activity starts, so the page
                        // address is set when it opens.
                        IntentUtil.startActivity(context, WebViewActivity.class);
                        //发送失败,显示重新发送的图片
                        mailDetailData.setSendFlg(STATUS_FAILED);
                        ivSendError.setVisibility(View.VISIBLE);
                    } else {
                        // 音频发送成功,更改消息的发送状态,将发送成功的标志位记录
                        mailDetailData.setSendFlg(1);

                        // 通知聊天界面滚动到底部
                        EventBus.getDefault().post(true, "scrollToBottom");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    pbMsgSend.setVisibility(View.GONE);
                    mailDetailData.setSendFlg(STATUS_FAILED);
                    ivSendError.setVisibility(View.VISIBLE);// 显示发送失败的标志
                }
                Logger.i(reponse);
            }

            @Override
            public void onFailure(String errorMessage) {
                // The tip is posted on the error_tip tag; the entry can then be retried through
                // the error icon.
                EventBus.getDefault().post("请检查您的网络，稍后重试", "error_tip");
                mailDetailData.setSendFlg(STATUS_FAILED);
                pbMsgSend.setVisibility(View.GONE);
                ivSendError.setVisibility(View.VISIBLE);// 显示发送失败的标志
            }
        });

        // 需要上传几个参数，并且规定参数的名称
        httpRequestSendVoice.addParams("quid", String.valueOf(mailDetailData.getToUuid()));
        // The server receives truncated whole seconds (15500 ms is sent as 15), and quid carries
        // getToUuid().
        httpRequestSendVoice.addParams("voiceTime", String.valueOf(voiceLength / 1000));
        httpRequestSendVoice.addFile(new UploadFile("voiceUpload", message));

        Mst_NetManager.getInstance().uploadFile(httpRequestSendVoice);

    }

}
