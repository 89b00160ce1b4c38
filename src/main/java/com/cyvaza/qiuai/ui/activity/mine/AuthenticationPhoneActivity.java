/*
 * Verifies the user's phone number in two steps. Tapping the get-code control sends the typed
 * number in a CheckMobileRequest and shows a message with the number in colour. Tapping submit
 * sends the typed code in a ConfirmMobileRequest. Each request gets its own callback built with
 * this activity. loadAuthState fetches the user's own info with an AuthSuccessCallback.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.net.RequestHelper;
import com.cyvaza.qiuai.net.request.CheckMobileRequest;
import com.cyvaza.qiuai.net.request.ConfirmMobileRequest;
import com.cyvaza.qiuai.net.request.MyInfoRequest;
import com.cyvaza.qiuai.ui.activity.BaseActivity;

/**
 * 手机认证
 */
public class AuthenticationPhoneActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_input_phone_number)
    EditText etInputPhoneNumber;
    @Bind(R.id.btn_get_identifying_code)
    TextView btnGetIdentifyingCode;
    @Bind(R.id.et_identifying_code)
    EditText etIdentifyingCode;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.tv_identifying_code_send)
    TextView tvIdentifyingCodeSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_phone);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // These two ids are the only views given this listener, in initView, so other ids fall
            // through the switch and do nothing.
            case R.id.btn_get_identifying_code:
                sendIdentifyingCode();
                break;

            case R.id.btn_submit:
                submitIdentifyingCode();
                break;
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so anything posted through it runs on the UI thread.
     */
    Handler handler = new Handler();

    @Override
    protected void initView() {
        super.initView();
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvTitle.setText(R.string.authentication_phone);
        btnGetIdentifyingCode.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    /**
     * The countdown starts at 60 for each new activity instance.
     */
    int countdown = 60;
    /**
     * One runnable instance is created per activity, and it keeps a reference to this activity.
     */
    Runnable countdownTask = new CountdownTask(this);

    /**
     * 发送验证码
     */
    private void sendIdentifyingCode() {
        String phone = etInputPhoneNumber.getText().toString();
        // Only an empty field is rejected. Any non-empty text, including spaces or a number in the
        // wrong form, is sent as is.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(context, "手机号不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // The font tag colours the number. String.format places it into the placeholder of the
            // resource string, and Html.fromHtml then turns the markup into styled text.
            String number = "<font color='#FE5699'>" + phone + "</font>";
            String str = String.format(getString(R.string.identifying_code_send), number);
            tvIdentifyingCodeSend.setText(Html.fromHtml(str));

            // The control is marked selected and disabled before the request is sent, so repeated
            // taps cannot start a second request. This method never re-enables it.
            btnGetIdentifyingCode.setSelected(true);
            btnGetIdentifyingCode.setEnabled(false);
            CheckMobileRequest request = new CheckMobileRequest(
                    context, new SendCodeCallback(this)
            );
            request.addParam("mobile", phone);
            RequestHelper.send(request);
        }
    }

    /**
     * 确认验证码是否有效
     */
    private void submitIdentifyingCode() {
        String code = etIdentifyingCode.getText().toString();
        // An empty code is ignored with no message, unlike an empty phone number, and no request
        // is sent.
        if (!TextUtils.isEmpty(code)) {
            ConfirmMobileRequest request = new ConfirmMobileRequest(
                    context, new VerifyPhoneCallback(this)
            );
            request.addParam("verificationCode", code);
            RequestHelper.send(request);
        }
    }

    /**
     * Reloads the user's info so that AuthSuccessCallback can read the new verification state.
     */
    final void loadAuthState() {
        RequestHelper.send(new MyInfoRequest(context, new AuthSuccessCallback(this)));
    }
}
