/*
 * Runs a screen where the user browses others' voice introductions and records, reviews, replays
 * and uploads their own. On creation it checks storage and microphone permission, which gates
 * initSoundData. It then fetches the existing introductions behind a loading dialog and shows them
 * in a horizontal list. Holding the record button drives a MediaRecorder through VoiceTouch, while
 * a one-second runnable on mHandler shows the elapsed time and stops past thirty seconds.
 * stopRecord keeps a clip only if it lasts three to thirty seconds; that file, with mTime as its
 * length, is what the play button plays and uploadVoice sends.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.Manifest;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.VoiceIntroData;
import com.cyvaza.qiuai.net.http.HttpManager;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;
import com.cyvaza.qiuai.net.http.request.HttpRequestIntroduceGet;
import com.cyvaza.qiuai.net.http.request.HttpRequestVoiceIntro;
import com.cyvaza.qiuai.net.http.request.HttpRequestVoiceShow;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.ui.adapter.VoiceIntroAdapter;
import com.cyvaza.qiuai.ui.dialog.LoadingDialogFragment;
import com.cyvaza.qiuai.util.MediaPlayUtil;
import com.zenderex.base.bean.UploadFile;
import com.zenderex.base.dao.Mst_OnNetLoadingListener;
import com.zenderex.base.net.Mst_NetManager;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 语音介绍
 *
 */
@RuntimePermissions
public class VoiceIntroActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.tv_web_back)
    TextView tvWebBack;

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.iv_reload)
    ImageView ivReload;

    @Bind(R.id.tv_search)
    TextView tvSearch;

    @Bind(R.id.tv_setting)
    TextView tvSetting;


    @Bind(R.id.tv_gift)
    TextView tvGift;

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    @Bind(R.id.activity_voice_intro)
    LinearLayout activityVoiceIntro;
    //发送语音
    @Bind(R.id.chat_record)
    ImageView mIvRecord;                //　发送录音按钮

    @Bind(R.id.tv_press_talk)
    TextView tvPressTalk;               //发送语音

    @Bind(R.id.chat_tv_sound_length)
    TextView tvSoundLength;                 //录音长度

    @Bind(R.id.ll_luzhi_time)
    LinearLayout llLuzhiTime;

    @Bind(R.id.tv_me_too)
    TextView tvMeToo;                       //我也要录音介绍

    @Bind(R.id.tv_record_again)
    TextView tvRecordAgain;                 //重新录音

    @Bind(R.id.tv_record_submit)
    TextView tvRecordSubmit;                 //发布

    //底部重新录音和发布按钮的布局
    @Bind(R.id.ll_bottom_btn)
    LinearLayout llBottomBtn;

    @Bind(R.id.chat_play)
    ImageView ivPlay;                        //播放录音

    //语音介绍的
    @Bind(R.id.rl_voice)
    RelativeLayout rlVoice;                 //数据加载完成后显示
    @Bind(R.id.tv_noresult)
    TextView tvNoResult;                    //没有数据提示语

    /**
     * Created only when the fetched list has at least one entry; stays null otherwise.
     */
    private VoiceIntroAdapter adapter;

    /**
     * Null when no recording is running and after each one ends; ACTION_DOWN creates it, or resets
     * one that still exists.
     */
    private MediaRecorder mRecorder;
    /**
     * The same dialog instance is shown while the list loads and again while an upload runs.
     */
    private LoadingDialogFragment dialogFragment;       //读取数据dialog

    private String dataPath;                        //声音文件的保存根路径
    private String mSoundData;                      //声音文件的保存路径
    private long mStartTime;                        //录音开始的时间
    private long mEndTime;                          //录音结束的时间
    private int mTime;                              //  相减之后单位是毫秒需要转为秒 / 1000
    /**
     * Set when the clip must be thrown away: swiped up more than 100 px, too short, too long, or
     * the recorder failed. ACTION_UP deletes the file when it is true.
     */
    private boolean isCanceled;
    /**
     * True once the timer has stopped an over-long recording itself, so ACTION_UP does not stop it
     * a second time.
     */
    private boolean isStop;
    /**
     * Y of the finger when it went down on the record button; ACTION_MOVE measures upward travel
     * from it.
     */
    private float downY;
    private MediaPlayUtil mMediaPlayUtil;               //播放声音的工具
    private String mPlayingPath;                        //当前播放器加载的声音文件路径
    private List<VoiceIntroData> dataList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_intro);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The dispatcher calls initSoundData at once if both permissions are held, otherwise it
        // asks for them and continues in onRequestPermissionsResult. Until then dataPath and
        // mMediaPlayUtil stay null.
        VoiceIntroActivityPermissionsDispatcher.initSoundDataWithCheck(this);

        initView();
        //加载dialog
        dialogFragment = new LoadingDialogFragment();
        // Both callbacks of getData dismiss this dialog.
        dialogFragment.show(getSupportFragmentManager(), "");
        // The list area stays hidden until getData's response arrives.
        rlVoice.setVisibility(View.GONE);
        getData();
    }

    private void getCurrentVoice() {
        HttpRequestIntroduceGet introduceGet = new HttpRequestIntroduceGet(this, new OnHttpDataResponseListener() {
            @Override
            public void onResponse(Object result) {
                if(result != null){
                    if(result instanceof String){
                        Toast.makeText(mContext, (String) result, Toast.LENGTH_SHORT).show();
                    }else{
                        String userExpansion = ((JSONObject) result).getString("userExpansion");
                        JSONObject introObject = JSON.parseObject(userExpansion);
                        String introduceurl = introObject.getString("introduceurl");
                    }
                }else{
                    Toast.makeText(mContext, R.string.parse_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int Error, String msg) {

            }
        });
        HttpManager.sendHttpRequest(introduceGet);
    }

    /**
     * 获得显示的数据
     */
    private void getData() {
        HttpRequestVoiceShow httpRequestVoiceShow = new HttpRequestVoiceShow(this, new OnHttpDataResponseListener() {
            @Override
            public void onResponse(Object result) {
                // Dismissed first so the dialog closes on every response branch, including the
                // parse error below.
                dialogFragment.dismiss();
                //尝试解析
                if(result != null){
                    // A String result is shown as a toast instead of being parsed.
                    if(result instanceof String){
                        Toast.makeText(mContext, (String) result, Toast.LENGTH_SHORT).show();
                    }else{
                        JSONObject object = (JSONObject) result;
                        String voiceIntroduces = object.getString("data");
                        // The data field holds a JSON array; each element becomes one
                        // VoiceIntroData.
                        List<VoiceIntroData> voiceIntroData = JSON.parseArray(voiceIntroduces,VoiceIntroData.class);
                        // A null or empty list shows the no-result text instead of an adapter. In
                        // both cases the list area is made visible afterwards.
                        if(voiceIntroData != null && voiceIntroData.size() > 0){
                            //说明有数据
                            adapter = new VoiceIntroAdapter(VoiceIntroActivity.this,voiceIntroData);
                            recyclerView.setAdapter(adapter);
                            tvNoResult.setVisibility(View.GONE);
                        }else{
                            //说明没有数据
                            tvNoResult.setVisibility(View.VISIBLE);
                        }
                        //显示控件
                        rlVoice.setVisibility(View.VISIBLE);
                        Logger.i(object.toString());
                    }
                }else{
                    Toast.makeText(mContext, R.string.parse_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int Error, String msg) {
                // A failure leaves rlVoice hidden, so only the toast tells the user what happened.
                dialogFragment.dismiss();
                Toast.makeText(VoiceIntroActivity.this, "请检查您的网络，稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
        HttpManager.sendHttpRequest(httpRequestVoiceShow);
    }

    protected void initView() {
        //设置标题
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("语音录制");


        // VoiceTouch handles every touch on this button and returns true, so recording is driven
        // by raw press, move and release events.
        mIvRecord.setOnTouchListener(new VoiceTouch());        //发送语音的touch

        ivPlay.setOnClickListener(this);
        tvRecordAgain.setOnClickListener(this);
        tvRecordSubmit.setOnClickListener(this);
        // Items are laid out in one row that scrolls sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending tick keeps runnable from touching views or the recorder after the
        // activity is gone.
        mHandler.removeCallbacks(runnable);
        if (null != mRecorder) {
            mRecorder.release();
            mRecorder = null;
        }
        // Playback is only paused here, and only if it is running.
        if (mMediaPlayUtil != null && mMediaPlayUtil.isPlaying()) {
            mMediaPlayUtil.pause();
        }
        EventBus.getDefault().unregister(this);
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO})
    public void initSoundData(){
        // Every recording is written below this folder; mkdirs also creates any missing parent
        // folders.
        dataPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/qiuai/Sounds/";

        File folder = new File(dataPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }

        //初始化声音播放工具类
        mMediaPlayUtil = MediaPlayUtil.getInstance();
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO})
    void showDeniedForCamera() {
        Toast.makeText(this, "请开启权限,否则不能使用发送语音功能", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to the dispatcher, which then calls initSoundData or
        // showDeniedForCamera.
        VoiceIntroActivityPermissionsDispatcher.onRequestPermissionsResult(this,requestCode,grantResults);
    }

    /**
     * Created with the activity on the main thread, so runnables posted here run on the UI thread
     * and may touch views. It adds no message handling of its own.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        };
    };

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                long endTime = System.currentTimeMillis();
                // Elapsed whole seconds, truncated: 30,999 ms gives 30 and recording goes on,
                // while 31,000 ms gives 31 and stops it.
                int time = (int) ((endTime - mStartTime) / 1000);
                tvSoundLength.setText(time + "\"");
                // Past thirty seconds the tick stops recording itself. mTime is then at least 31,
                // so stopRecord takes its too-long branch and deletes the file.
                if (time > 30) {
                    isStop = true;
                    mTime = time;
                    stopRecord();
                    Toast.makeText(VoiceIntroActivity.this, "时间过长", Toast.LENGTH_SHORT).show();
                } else {
                    // Reposting keeps one tick per second until stopRecord, onDestroy or
                    // ACTION_CANCEL removes it.
                    mHandler.postDelayed(this, 1000);
                    isStop = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    /**
     * Needs mTime set to the clip length in seconds first. Clips under 3 or over 30 seconds are
     * deleted and marked canceled; otherwise the review controls replace the record button.
     * Example: release after 2,900 ms gives mTime 2 and a deleted clip, while 12,400 ms gives 12
     * and a kept clip.
     */
    public void stopRecord() {
        if (mTime < 3){
            deleteSoundFileUnSend();
            isCanceled = true;
            Toast.makeText(this, "录音时间太短,至少3秒以上哦", Toast.LENGTH_SHORT).show();
        }else if(mTime > 30){
            deleteSoundFileUnSend();
            isCanceled = true;
            Toast.makeText(this, "录音时间太长,不能超过30秒哦", Toast.LENGTH_SHORT).show();
        }else{
            llBottomBtn.setVisibility(View.VISIBLE);
            tvMeToo.setVisibility(View.GONE);
            ivPlay.setVisibility(View.VISIBLE);
            mIvRecord.setVisibility(View.GONE);
        }

        try {
            // stop throws if the recorder never started, for example when prepare failed. The
            // catch then marks the clip canceled and brings the record button back.
            mRecorder.stop();
            mRecorder.reset();
            mRecorder.release();
        } catch (Exception e) {
            isCanceled = true;
            mIvRecord.setVisibility(View.VISIBLE);
            tvSoundLength.setText("");
            Toast.makeText(this, "录音发生错误,请重新录音", Toast.LENGTH_LONG).show();
        }
        mHandler.removeCallbacks(runnable);
        // A released MediaRecorder cannot be used again, so the reference is dropped and the next
        // ACTION_DOWN creates a new one.
        if (null != mRecorder) {
            mRecorder = null;
            System.gc();
        }

    }

    /** 删除未发送的语音 */
    public void deleteSoundFileUnSend() {
        // Resetting mTime and clearing mSoundData make a second call do nothing, since stopRecord
        // and ACTION_UP can both call this for one clip. A null path makes new File throw, and the
        // catch swallows it.
        mTime = 0;
        if (!"".equals(mSoundData)) {
            try {
                File file = new File(mSoundData);
                file.delete();
                mSoundData = "";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public String getRandomFileName() {
        // Names the file by the current time to the second, plus a random number from 0 to 999
        // with no padding. Two clips started in the same second therefore differ only by that
        // suffix.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String rel = formatter.format(curDate);
        return rel+(new Random().nextInt(1000));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.chat_play:
                // A tap while playing pauses playback and shows the play icon.
                if(mMediaPlayUtil.isPlaying()){
                    mMediaPlayUtil.pause();
                    ivPlay.setImageResource(R.mipmap.icon_play);
                }else{
                    //判断是重新开始还是播放
                    if(MediaPlayUtil.isPaused && mSoundData.equals(mPlayingPath)){
                        mMediaPlayUtil.start();
                    }else{
                        mMediaPlayUtil.play(mSoundData);
                        mPlayingPath = mSoundData;
                        // The completion listener restores the play icon when the clip ends on its
                        // own.
                        mMediaPlayUtil.setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                ivPlay.setImageResource(R.mipmap.icon_play);
                            }
                        });
                    }
                    ivPlay.setImageResource(R.mipmap.icon_pause);
                }
                break;
            case R.id.tv_record_again:
                //重新录音
                tvMeToo.setVisibility(View.VISIBLE);
                tvMeToo.setText("我也要录语音介绍");
                ivPlay.setVisibility(View.GONE);
                mIvRecord.setVisibility(View.VISIBLE);
                llBottomBtn.setVisibility(View.GONE);
                tvSoundLength.setText("0''");
                break;
            case R.id.tv_record_submit:
                //提交
                uploadVoice();
                break;
        }
    }

    private void uploadVoice() {
        HttpRequestVoiceIntro voiceIntro = new HttpRequestVoiceIntro(new Mst_OnNetLoadingListener() {
            @Override
            public void onLoading(long total, long current) {

            }

            @Override
            public void onSuccess(String reponse) {
                Logger.i(reponse);
                dialogFragment.dismiss();
                Toast.makeText(mContext, "亲，语音上传成功", Toast.LENGTH_SHORT).show();
                // On success the activity closes, which ends the recording flow.
                finish();
            }

            @Override
            public void onStart() {
                // Reuses the dialog instance that was shown while loading.
                dialogFragment.show(getSupportFragmentManager(),"");
            }

            @Override
            public void onFailure(String msg) {
                dialogFragment.dismiss();
                Toast.makeText(VoiceIntroActivity.this, "请检查您的网络，稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
        // Sends the length in whole seconds from mTime and the file at mSoundData under the
        // voiceUpload field; both come from the last kept recording.
        voiceIntro.addParams("voiceTime", String.valueOf(mTime));		//语音时长
        voiceIntro.addFile(new UploadFile("voiceUpload", mSoundData));
        Mst_NetManager.getInstance().uploadFile(voiceIntro);
    }



    /**
     * Drives recording from the record button's raw touch events. Press starts a clip, vertical
     * drag toggles cancel, and release stops it and keeps or discards the file. A system cancel
     * abandons the clip. It returns true for every event so the button keeps receiving the whole
     * gesture.
     */
    class VoiceTouch implements View.OnTouchListener{

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()){
                case MotionEvent.ACTION_DOWN:
                    downY = motionEvent.getY();
                    isStop = false;

                    tvPressTalk.setVisibility(View.GONE);
                    tvMeToo.setText("向上滑动取消录音");

                    // Builds a fresh file path for each press; it relies on dataPath having been
                    // set by initSoundData.
                    mSoundData = dataPath + getRandomFileName() +
                            ".amr";

                    if (null != mRecorder) {
                        mRecorder.reset();
                    } else {
                        mRecorder = new MediaRecorder();
                    }
                    // MediaRecorder needs this order: source, then output format, then file and
                    // encoder, then prepare, then start.
                    mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                    mRecorder.setOutputFile(mSoundData);
                    mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                    // If prepare fails only the stack trace is printed. start then throws as well
                    // and is caught below, so the timer never starts.
                    try {
                        mRecorder.prepare();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        mRecorder.start();
                        mStartTime = System.currentTimeMillis();
                        llLuzhiTime.setVisibility(View.VISIBLE);
                        tvSoundLength.setText("0\"");
                        // The first tick comes one second after start, when the label should read
                        // 1.
                        mHandler.postDelayed(runnable, 1 * 1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float moveY = motionEvent.getY();
                    // Two thresholds leave a dead zone. With downY 500, moving to 380 (120 up)
                    // arms cancel and moving back to 490 (10 up) disarms it. Any rise from 20 to
                    // 100 keeps the last state.
                    if (downY - moveY > 100) {
                        isCanceled = true;
                        tvMeToo.setText("松开手指可取消录音");
                    }
                    if (downY - moveY < 20) {
                        isCanceled = false;
                        tvMeToo.setText("向上滑动取消录音");
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // The timer has already stopped and discarded an over-long clip, so only the
                    // labels are reset.
                    if (isStop){
                        tvSoundLength.setText("0");
                        tvMeToo.setText("重新录音");
                    }else{
                        mEndTime = System.currentTimeMillis();
                        // Length from press to release in whole seconds; stopRecord uses it to
                        // decide whether the clip is kept.
                        mTime = (int) ((mEndTime - mStartTime) / 1000);
                        stopRecord();
                        // isCanceled may come from the swipe or from stopRecord. Either way the
                        // file is deleted and the screen returns to its recording state.
                        if (isCanceled) {
                            deleteSoundFileUnSend();
                            tvSoundLength.setText("0\"");
                            tvMeToo.setText("我也要录语音介绍");
                            llLuzhiTime.setVisibility(View.GONE);
                            llBottomBtn.setVisibility(View.GONE);

                            tvMeToo.setVisibility(View.VISIBLE);
                            tvPressTalk.setVisibility(View.VISIBLE);
                            ivPlay.setVisibility(View.GONE);
                            mIvRecord.setVisibility(View.VISIBLE);
                        }else{
                            llLuzhiTime.setVisibility(View.VISIBLE);
                            tvSoundLength.setText(mTime + "\"");
                            llBottomBtn.setVisibility(View.VISIBLE);
                            tvMeToo.setVisibility(View.GONE);
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    //用户释放不了touch
                    mHandler.removeCallbacks(runnable);
                    llLuzhiTime.setVisibility(View.GONE);
                    if (null != mRecorder) {
                        mRecorder.release();
                        mRecorder = null;
                    }
                    tvMeToo.setText("我也要录语音介绍");
                    isCanceled = true;
                    break;
            }
            return true;
        }
    }

    /**
     * Runs when an EventBus event with this tag and an int list position is posted. It switches
     * that item back to its static icon.
     */
    @Subscriber(tag = "VoiceIntroActivity.stopPlayAnim")
    private void stopPlayAnim(int position){
        View view = recyclerView.getLayoutManager().findViewByPosition(position);
        //条目已滑出屏幕时没有对应的View
        if(view == null){
            return;
        }
        VoiceIntroAdapter.ViewHolder viewHolder = (VoiceIntroAdapter.ViewHolder) recyclerView.getChildViewHolder(view);
        if(viewHolder != null){
            viewHolder.ivStatic.setVisibility(View.VISIBLE);
            viewHolder.ivDynamic.setVisibility(View.GONE);
            //停止动画
            AnimationDrawable animationDrawable = (AnimationDrawable) viewHolder.ivDynamic.getBackground();
            animationDrawable.stop();
        }
    }
}
