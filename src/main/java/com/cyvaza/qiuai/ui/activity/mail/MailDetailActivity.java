/*
 * Runs a one-to-one message screen: a RecyclerView of MailDetailData entries, a text box with a
 * send button, and a quick-message dialog. onCreate binds the views, registers with EventBus,
 * creates the message list and input manager, and builds the view. It then reads the partner's id
 * from the "id" extra and sends a GotoNormalMailRequest for it. The partner name, quick messages
 * and session id are static fields; initView and the quick button read them, and onDestroy clears
 * them only when finishing. EventBus tags drive reloading, redrawing, scrolling and opening an
 * error page, and finishing posts a "refresh" event.
 */
package com.cyvaza.qiuai.ui.activity.mail;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.CurrentUser;
import com.cyvaza.qiuai.data.bean.MailDetailData;
import com.cyvaza.qiuai.net.RequestHelper;
import com.cyvaza.qiuai.net.request.GotoNormalMailRequest;
import com.cyvaza.qiuai.net.request.OneLettersRequest;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.ui.activity.WebViewActivity;
import com.cyvaza.qiuai.ui.adapter.MailDetailAdapter;
import com.cyvaza.qiuai.ui.dialog.QuickMsgDialog;
import com.cyvaza.qiuai.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 消息
 */
public class MailDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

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

    @Bind(R.id.rv_mail_detail)
    RecyclerView mRecyclerView;

    @Bind(R.id.iv_mail_quick)
    ImageView ivMailQuick;

    @Bind(R.id.et_mail_input)
    EditText etMailInput;

    @Bind(R.id.iv_mail_send)
    ImageView ivMailSend;

    @Bind(R.id.coordinator_root)
    CoordinatorLayout rootView;

    /**
     * 聊天人名字
     **/
    public static String chatName;
    /**
     * Must be non-null and non-empty for the quick-message button to open anything.
     */
    public static List quickMessages;
    public static String sessionId;

    List messages;
    /**
     * Set from the "id" intent extra after initView has run, with -1 when the extra is absent.
     */
    public int toUuid;//收件人uuid

    private String inputText;
    int pageNo = 1;
    InputMethodManager inputMethodManager;
    private QuickMsgDialog quickDialog;
    String myAvatar;
    String otherAvatar;
    MailDetailAdapter adapter;

    /**
     * Queries one page by partner id and page number; the response is handled by a
     * MailDetailCallback bound to this activity.
     */
    void loadMessages(int toUid, int pageNo) {
        OneLettersRequest request = new OneLettersRequest(this, new MailDetailCallback(this));
        request.addParam("quid", String.valueOf(toUid));
        request.addParam("pageno", String.valueOf(pageNo));

        RequestHelper.send(request);
    }

    /**
     * 添加本地消息
     *
     * @param toUuid  收消息uuid
     * @param quickId 快捷消息ID 仅使用快捷消息时提供
     * @param message 消息
     */
    final void addLocalMessage(int toUuid, String quickId, String message) {
        // Builds the outgoing entry locally, with the current user's uid as sender, send flag -1
        // and the present time. It then appends the entry and redraws the whole list.
        MailDetailData result = new MailDetailData();
        result.setToUuid(toUuid);
        result.setQuickMsgId(quickId);
        int _id = CurrentUser.getUser().getUid();
        result.setFromUuid(_id);
        result.setMessage(message);
        result.setSendFlg(-1);
        result.setSendDatetime(System.currentTimeMillis());
        messages.add(result);
        adapter.notifyDataSetChanged();
    }

    /**
     * returnFlg 传1或者0
     */
    private void requestReturn(int quid, boolean isReturn) {
        // Only the two strings "1" and "0" are ever sent as returnFlg; onCreate passes false, so
        // the opening request carries "0".
        GotoNormalMailRequest request = new GotoNormalMailRequest(this, new QuickMailCallback(this));
        request.addParam("quid", String.valueOf(quid));
        if (isReturn) {
            request.addParam("returnFlg", "1");
        } else {
            request.addParam("returnFlg", "0");
        }
        RequestHelper.send(request);
    }

    protected void initView() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Reads the static chatName at this point; if it is still null, Java string concatenation
        // puts the text null into the title.
        tvTitle.setText("与" + chatName + "聊天");
        ivReload.setVisibility(View.GONE);

        // Caps typed input at 100 characters.
        etMailInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        ivMailQuick.setOnClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ivMailSend.setOnClickListener(this);
        adapter = new MailDetailAdapter(this, messages, myAvatar, chatName);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setOnTouchListener(new MailDetailTouchListener(this));
        // Both listeners receive the activity, and the layout listener is called on every global
        // layout pass of the root view.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new MailDetailLayoutListener(this));

    }

    /**
     * 滚到最新
     */
    final void scrollToLatest() {
        // Skips both a null adapter and an empty list; with 5 items it scrolls smoothly to
        // position 4.
        if (adapter != null && adapter.getItemCount() > 0) {
            mRecyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Subscriber(tag = "reload")
    private void reLoad(Boolean reload) {
        loadMessages(toUuid, pageNo);
    }

    @Subscriber(tag = "refresh")
    private void refresh(Boolean refresh) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscriber(tag = "scrollToBottom")
    private void scrollToBottom(Boolean flag) {
        scrollToLatest();
    }

    @Subscriber(tag = "error_tip")
    private void showToast(String message) {
        // Takes the second space-separated token as the page address: for "a b c" the url becomes
        // "b".
        WebViewActivity.url = message.split(" ")[1];
        ActivityNavigator.start(this, WebViewActivity.class);
    }

    @Override
    public void finish() {
        super.finish();
        // Posted after super.finish(), while this activity is still registered, since
        // unregistering waits for onDestroy.
        EventBus.getDefault().post("refresh", "refresh");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        messages = new ArrayList<>();
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        initView();
        // Read only after initView, so nothing in initView can use the partner id.
        toUuid = getIntent().getIntExtra("id", -1);
        requestReturn(toUuid, false);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // The shared statics are cleared only after the framework teardown, and kept when a
        // rotation recreates the screen.
        if (isFinishing()) {
            chatName = null;
            quickMessages = null;
            sessionId = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_mail_quick:
                //快捷消息弹出框
                if (quickMessages != null && quickMessages.size() > 0) {
                    // The dialog is created once and reused; QuickMsgDialog.messages is assigned
                    // only at that first creation.
                    if (null == quickDialog) {
                        quickDialog = new QuickMailPopup(this);
                        QuickMsgDialog.messages = quickMessages;
                    }
                    quickDialog.show(getSupportFragmentManager(), "");
                }
                break;

            case R.id.iv_mail_send:
                //发送
                inputText = etMailInput.getText().toString();
                // The box is cleared before the empty check, so an empty send leaves a blank field
                // and only shows the toast.
                etMailInput.setText("");
                if (TextUtils.isEmpty(inputText)) {
                    Toast.makeText(this, "输入消息为空", Toast.LENGTH_SHORT).show();
                } else {
                    addLocalMessage(toUuid, null, inputText);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // If the keyboard is serving the input box, focus moves to the root, the keyboard is
            // hidden using the focused view's window token, and input restarts. The back key is
            // then still passed to super.
            if (inputMethodManager.isActive(etMailInput)) {
                rootView.requestFocus();
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                inputMethodManager.restartInput(etMailInput);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
