/*
 * Base for text message rows in a mail thread: subclasses bind a message through loadData, and
 * sendLetter posts a letter over HTTP on behalf of a right-side row. The request listener drives
 * that row's progress bar and error icon and writes the send flag on the MailDetailData, while
 * error text and a scroll request go out on the EventBus under "error_tip" and "scrollToBottom".
 */
package com.cyvaza.qiuai.ui.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.cyvaza.qiuai.data.bean.MailDetailData;
import com.cyvaza.qiuai.net.http.HttpManager;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;
import com.cyvaza.qiuai.net.http.request.HttpRequestSendLetter;
import com.cyvaza.qiuai.ui.dialog.LoadingDialogFragment;

import org.simple.eventbus.EventBus;

/**
 * Description: 文本viewholder的基类
 */
public abstract class BaseTextViewHolder extends BaseViewHolder {
    protected LoadingDialogFragment loadingDialogFragment = new LoadingDialogFragment();
    protected static final int STATUS_SEND = 1;
    protected static final int STATUS_UNSEND = -1;
    public BaseTextViewHolder(View itemView) {
        super(itemView);
    }

    public BaseTextViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    /**
     * 发信
     * @param quid  用户id
     * @param quickMsgId  快捷回复id
     * @param message  发送的内容
     */
    protected void sendLetter( int quid,String quickMsgId, String message, final RightTextViewHolder viewHolder, final MailDetailData mailDetailData) {

        // The callbacks split the outcome: onStart shows the spinner and onFinish hides it,
        // onError covers transport failure, and onResponse handles the server's answer.
        HttpRequestSendLetter sendLetter = new HttpRequestSendLetter(context, new OnHttpDataResponseListener() {
            @Override
            public void onResponse(Object result) {
                if(result != null){
                    // A String result is taken as the server's error text and the send is marked
                    // failed; any other non-null result counts as success, and a null result
                    // changes nothing.
                    if(result instanceof String){
                        EventBus.getDefault().post((String) result, "error_tip");
                        mailDetailData.setSendFlg(STATUS_FAILED);
                        viewHolder.ivSendError.setVisibility(View.VISIBLE);
                    }else{
                        viewHolder.ivSendError.setVisibility(View.GONE);
                        mailDetailData.setSendFlg(STATUS_SEND);
                        EventBus.getDefault().post(true, "scrollToBottom");
                        mailDetailData.setSendFlg(STATUS_SEND);
                    }
                }
            }
            @Override
            public void onError(int errorCode, String msg) {
                // On a transport error a fixed tip is posted instead of msg, and the spinner is
                // hidden here too.
                EventBus.getDefault().post("请检查您的网络，稍后重试", "error_tip");
                mailDetailData.setSendFlg(STATUS_FAILED);
                viewHolder.ivSendError.setVisibility(View.VISIBLE);
                viewHolder.pbMsgSend.setVisibility(View.GONE);
            }

            @Override
            public void onStart() {
                viewHolder.pbMsgSend.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                viewHolder.pbMsgSend.setVisibility(View.GONE);
            }
        });
        // quid and returnFlg are always sent; quickId and sendMailMessage are added only when
        // non-empty, so a quick reply can go by id alone and a typed letter by text alone.
        sendLetter.addParams("quid", String.valueOf(quid));
        //默认为0
        sendLetter.addParams("returnFlg", "0");
        if(!TextUtils.isEmpty(quickMsgId)){
            sendLetter.addParams("quickId", quickMsgId);
        }
        if(!TextUtils.isEmpty(message)){
            sendLetter.addParams("sendMailMessage", message);
        }
        HttpManager.sendHttpRequest(sendLetter);
    }

    public abstract void loadData(MailDetailData mailDetailData, String avatar, String name);
}
