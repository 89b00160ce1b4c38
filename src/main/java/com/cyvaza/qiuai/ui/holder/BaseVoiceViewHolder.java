/*
 * Base for voice message rows: it holds the media player helper and declares the loadData that
 * subclasses bind through.
 */
package com.cyvaza.qiuai.ui.holder;

import android.content.Context;
import android.view.View;

import com.cyvaza.qiuai.data.bean.MailDetailData;
import com.cyvaza.qiuai.ui.dialog.LoadingDialogFragment;
import com.cyvaza.qiuai.util.MediaPlayUtil;

/**
 * Description: 语音的基类
 */
public abstract class BaseVoiceViewHolder extends BaseViewHolder{

    protected LoadingDialogFragment loadingDialogFragment = new LoadingDialogFragment();
    protected static final int STATUS_SEND = 1;
    protected static final int STATUS_UNSEND = -1;
    protected MediaPlayUtil mMediaPlayUtil;
    /**
     * Static, so one value is shared by every voice holder of every subclass.
     */
    protected static MailDetailData playingData = null;

    public BaseVoiceViewHolder(View itemView) {
        super(itemView);
    }

    public BaseVoiceViewHolder(View itemView, Context context) {
        super(itemView, context);
        // Only this constructor fetches the MediaPlayUtil instance; the one-argument constructor
        // leaves mMediaPlayUtil null.
        mMediaPlayUtil = MediaPlayUtil.getInstance();
    }

    public abstract void loadData(MailDetailData mailDetailData, String avatar, String name);
}
