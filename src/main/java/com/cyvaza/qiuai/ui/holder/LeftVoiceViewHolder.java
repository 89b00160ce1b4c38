/*
 * Binds a received voice mail row: the send time, the avatar, a bar whose width grows with the
 * voice length, and a play animation that follows the mail's isVoicePlaying flag. Tapping the bar
 * stops any voice already playing or preparing through the inherited mMediaPlayUtil. It then posts
 * the list index of the inherited playingData, so that row's animation can be stopped. Finally it
 * plays this mail's message and records the mail as playingData. Play state lives in the flag on
 * each MailDetailData rather than in the holder, so it survives row recycling.
 */
package com.cyvaza.qiuai.ui.holder;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.MailDetailData;
import com.cyvaza.qiuai.util.DateFormatUtil;
import com.cyvaza.qiuai.util.DensityUtil;
import com.cyvaza.qiuai.util.MediaPlayUtil;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.simple.eventbus.EventBus;

public class LeftVoiceViewHolder extends BaseVoiceViewHolder {

    ImageView ivProfile;

    TextView tvVoiceLength;

    private final TextView tvTime;
    private final TextView tvLength;
    private final ImageView ivAnimStatic;
    private final ImageView ivAnimDynamic;
    public AnimationDrawable animationDrawable;
    private final View llContainer;

    public LeftVoiceViewHolder(View view, Context context) {
        super(view, context);
        ivProfile = (ImageView) view.findViewById(R.id.profile_image_lefttext);
        tvVoiceLength = (TextView) view.findViewById(R.id.tv_voice_length);
        tvTime = (TextView) view.findViewById(R.id.tv_time);
        tvLength = (TextView) view.findViewById(R.id.tv_length);
        ivAnimStatic = (ImageView) view.findViewById(R.id.iv_anim_static);
        ivAnimDynamic = (ImageView) view.findViewById(R.id.iv_anim_dynamic);
        // Each holder loads its own animation drawable and sets it as the background of the
        // dynamic icon; the static icon is shown while the animation is stopped.
        animationDrawable = (AnimationDrawable) context.getResources()
                .getDrawable(R.drawable.voice_receive_anim);
        ivAnimDynamic.setBackgroundDrawable(animationDrawable);

        llContainer = view.findViewById(R.id.ll_voice_length);

    }

    /**
     * This form binds nothing. Rows are filled by the list overload below, which needs the list to
     * find the index of the playing row.
     */
    @Override
    public void loadData(MailDetailData mailDetailData, String avatar_url, String name) {
    }

    public void loadData(final MailDetailData mailDetailData, String avatar_url, final List<MailDetailData> dataList) {
        long sendDatetime = mailDetailData.getSendDatetime();
        tvTime.setText(DateFormatUtil.formatTime(sendDatetime));
        final String message = mailDetailData.getMessage();

        if (isMale) {
            Glide.with(context).load(avatar_url).placeholder(R.mipmap
                    .bg_register_default_male).into(ivProfile);
        } else {
            Glide.with(context).load(avatar_url).placeholder(R.mipmap
                    .bg_register_default_female).into(ivProfile);
        }

        //计算长度
        int l = DensityUtil.dip2px(context, 170);
        int messageType = mailDetailData.getMessageType();
        // The width is 170dp scaled by messageType/60, and the 1.0 factor keeps the division in
        // floating point. So 30 gives half of l, 60 gives all of l, and more than 60 goes past it;
        // integer division would turn 30/60 into zero. The same messageType is shown as the length
        // text.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (l * (messageType * 1.0 / 60)), ViewGroup
                .LayoutParams.WRAP_CONTENT);
        tvLength.setLayoutParams(layoutParams);
        tvVoiceLength.setText(messageType + "“");

        //播放状态
        if (mailDetailData.isVoicePlaying()) {
            // Both branches set both icons and the animation, because a recycled row may arrive in
            // the other state.
            ivAnimDynamic.setVisibility(View.VISIBLE);
            ivAnimStatic.setVisibility(View.GONE);
            animationDrawable.start();
        } else {
            ivAnimDynamic.setVisibility(View.GONE);
            ivAnimStatic.setVisibility(View.VISIBLE);
            animationDrawable.stop();
        }


        llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //当前有语音在播放,停止播放
                if (mMediaPlayUtil.isPlaying()||MediaPlayUtil.isPreparing){
                    // isPreparing is static on MediaPlayUtil, so a voice that is still loading
                    // counts as playing too. indexOf gives -1 when playingData is not in dataList.
                    mMediaPlayUtil.stop();
                    int i = dataList.indexOf(playingData);
                    EventBus.getDefault().post(i,"MailDetailActivity.stopPlayAnim");
                    Logger.i(i+"");
                }

                ivAnimDynamic.setVisibility(View.VISIBLE);
                ivAnimStatic.setVisibility(View.GONE);
                animationDrawable.start();
                // The listeners are set before play so they are in place when the player reports
                // back. On completion only this mail's flag and this holder's animation are reset.
                mMediaPlayUtil.setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mailDetailData.setVoicePlaying(false);
                        animationDrawable.stop();
                        ivAnimDynamic.setVisibility(View.GONE);
                        ivAnimStatic.setVisibility(View.VISIBLE);
                    }
                });
                mMediaPlayUtil.setPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Playback starts only once preparation ends, and the static isPreparing
                        // flag is cleared at that point.
                        mp.start();
                        MediaPlayUtil.isPreparing = false;
                    }
                });
                mMediaPlayUtil.play(message);
                // The mail is recorded after play is called, so the next tap can find it in the
                // list and post its index to stop its animation.
                playingData = mailDetailData;
                mailDetailData.setVoicePlaying(true);
            }
        });
    }
}
