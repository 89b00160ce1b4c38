/*
 * Lists voice introductions. Each row has an avatar, name, age and height, clip length and a play
 * control, and one clip plays at a time through the shared MediaPlayUtil instance. A tap on a
 * row's play area first stops any clip that is playing or preparing. It marks that item as not
 * playing and posts its list position on EventBus with the tag "VoiceIntroActivity.stopPlayAnim".
 * It then animates the tapped row and starts its clip. Each item's playing flag decides at bind
 * time whether the animated or the static icon shows.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.UserManager;
import com.cyvaza.qiuai.data.bean.HomeData;
import com.cyvaza.qiuai.data.bean.VoiceIntroData;
import com.cyvaza.qiuai.ui.activity.home.ProfileNewActivity;
import com.cyvaza.qiuai.ui.dialog.LoadingDialogFragment;
import com.cyvaza.qiuai.util.IntentUtil;
import com.cyvaza.qiuai.util.MediaPlayUtil;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class VoiceIntroAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Chosen once from the current user's sex: "m" gives female_loading, and anything else gives
     * male_loading.
     */
    private final int placeHolder;
    protected MediaPlayUtil mMediaPlayUtil;
    private Context context;
    private List<VoiceIntroData> dataList;
    private LoadingDialogFragment loadingDialogFragment;
    private List<Integer> helloList;
    /**
     * The item whose clip was started last. It stays null until the first tap on a play area and
     * is read by the stop branch and by the completion listener.
     */
    private VoiceIntroData playingData;

    public VoiceIntroAdapter(Context context, List<VoiceIntroData> dataList) {
        this.context = context;
        this.dataList = dataList;
        loadingDialogFragment = new LoadingDialogFragment();
        helloList = new ArrayList<Integer>();
        String sex = UserManager.getCurrentUser().getSex();
        if ("m".equals(sex)) {
            placeHolder = R.mipmap.female_loading;
        } else {
            placeHolder = R.mipmap.male_loading;
        }

        mMediaPlayUtil = MediaPlayUtil.getInstance();
    }

    /**
     * Replaces the list without notifying the RecyclerView, so callers must refresh the adapter
     * themselves for the change to show.
     */
    public void setDataList(List<VoiceIntroData> dataList) {
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_voiceintro, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final VoiceIntroData voiceIntroData = dataList.get(position);

        viewHolder.tvName.setText(voiceIntroData.getBeautyUser().getName());

        Glide.with(context).load(voiceIntroData.getBeautyUser().getUrl()).asBitmap().listener(new RequestListener<String, Bitmap>() {
            @Override
            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                viewHolder.ivAvatar.setImageBitmap(resource);
                return true;
            }
        }).placeholder(placeHolder).centerCrop().into(viewHolder.ivAvatar);

        int age = voiceIntroData.getBeautyUser().getWUage();
        String height = voiceIntroData.getBeautyUser().getHeight();
        viewHolder.tvAgeHeight.setText(age + "|" + height);
        int introducetime = voiceIntroData.getUserExpansion().getIntroducetime();
        // Length in seconds with two apostrophes appended; for example, 15 shows as 15''.
        viewHolder.tvLength.setText(introducetime + "''");


        // Each bind sets an AnimationDrawable from voice_receive_anim as the dynamic icon's
        // background. The click listener below starts this same drawable.
        final AnimationDrawable animationDrawable = (AnimationDrawable) context.getResources().getDrawable(R.drawable.voice_receive_anim);
        viewHolder.ivDynamic.setBackgroundDrawable(animationDrawable);

        // Both visibility branches are set because holders are recycled; a rebind after a clip
        // stops shows the static icon again.
        if (voiceIntroData.isPlaying()) {
            viewHolder.ivDynamic.setVisibility(View.VISIBLE);
            viewHolder.ivStatic.setVisibility(View.GONE);
            animationDrawable.start();
        } else {
            viewHolder.ivDynamic.setVisibility(View.GONE);
            viewHolder.ivStatic.setVisibility(View.VISIBLE);
            animationDrawable.stop();
        }


        viewHolder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeData homeData = new HomeData();
                // Uid and name go to the profile screen through the static
                // ProfileNewActivity.homeData, which is assigned before the activity is started.
                homeData.setUid(voiceIntroData.getBeautyUser().getUid());
                homeData.setName(voiceIntroData.getBeautyUser().getName());
                ProfileNewActivity.homeData = homeData;
                IntentUtil.startActivity(context, ProfileNewActivity.class);
            }
        });
        viewHolder.llVoiceLength.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stop whatever is currently playing or preparing before starting this item
                if (mMediaPlayUtil.isPlaying() || mMediaPlayUtil.isPreparing) {
                    mMediaPlayUtil.stop();
                    // playingData still refers to the previous item here, because it is reassigned
                    // only at the end of this listener. indexOf gives -1 if that item is no longer
                    // in dataList, and that -1 is then posted.
                    playingData.setPlaying(false);
                    int position = dataList.indexOf(playingData);
                    EventBus.getDefault().post(Integer.valueOf(position), "VoiceIntroActivity" +
                            ".stopPlayAnim");
                    Logger.i("" + position);
                }
                viewHolder.ivDynamic.setVisibility(View.VISIBLE);
                viewHolder.ivStatic.setVisibility(View.GONE);
                animationDrawable.start();
                // Both listeners are registered before play, so they are in place when preparation
                // or playback ends. The completion listener reads playingData when it fires, not
                // when it is registered.
                mMediaPlayUtil.setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        playingData.setPlaying(false);
                        int position = dataList.indexOf(playingData);
                        EventBus.getDefault().post(Integer.valueOf(position), "VoiceIntroActivity" +
                                ".stopPlayAnim");
                    }
                });
                mMediaPlayUtil.setPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // The item counts as playing only once preparation finishes, so a rebind
                        // before then shows the static icon.
                        mp.start();
                        mMediaPlayUtil.isPreparing = false;
                        voiceIntroData.setPlaying(true);
                    }
                });

                mMediaPlayUtil.play(voiceIntroData.getUserExpansion().getIntroduceurl());

                playingData = voiceIntroData;
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView ivAvatar;
        TextView tvName;
        TextView tvAgeHeight;
        TextView tvLength;
        LinearLayout llVoice;
        LinearLayout llVoiceLength;
        public ImageView ivDynamic;
        public ImageView ivStatic;

        /**
         * Views are looked up once per holder with findViewById, unlike SurroundAdapter's holder,
         * which uses ButterKnife.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = (CircleImageView) itemView.findViewById(R.id.iv_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvAgeHeight = (TextView) itemView.findViewById(R.id.tv_age_height);
            tvLength = (TextView) itemView.findViewById(R.id.tv_length);
            llVoice = (LinearLayout) itemView.findViewById(R.id.ll_voice);
            ivDynamic = (ImageView) itemView.findViewById(R.id.iv_anim_dynamic);
            ivStatic = (ImageView) itemView.findViewById(R.id.iv_anim_static);

            llVoiceLength = (LinearLayout) itemView.findViewById(R.id.ll_voice_length);
        }
    }
}
