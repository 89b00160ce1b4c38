/*
 * Screen where a newly registered user enters a nickname. onCreate binds the views, sets the
 * title, gives the confirm button a listener that holds this activity, and subscribes to
 * UserDataCenter. submitNickName checks the length of the text and sends only the nickname field
 * to the server. Any UserDataCenter notification closes the screen.
 */
package com.cyvaza.qiuai.ui.activity.register;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.UserDataCenter;
import com.cyvaza.qiuai.net.RequestHelper;
import com.cyvaza.qiuai.net.request.UserModifyRequest;
import com.cyvaza.qiuai.ui.activity.BaseActivity;

import java.util.Observable;
import java.util.Observer;

public class RegisterFillInNameActivity extends BaseActivity implements Observer {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.iv_reload)
    ImageView ivReload;

    @Bind(R.id.et_nick_name)
    EditText etNickName;

    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * 提交用户名
     */
    final void submitNickName() {
        String nickName = etNickName.getText().toString();
        // Checks run in order and stop at the first failure with a short toast; only a name of 2
        // to 10 characters is sent.
        if (TextUtils.isEmpty(nickName)) {
            Toast.makeText(context, "名字不能为空", Toast.LENGTH_SHORT).show();
        } else if (nickName.length() < 2) {
            Toast.makeText(context, "昵称过长不能少于2个汉字", Toast.LENGTH_SHORT).show();
        } else if (nickName.length() > 10) {
            Toast.makeText(context, "昵称过长不能超过10个汉字", Toast.LENGTH_SHORT).show();
        } else {
            // The response goes to a RegisterFillInNameCallback that holds this activity.
            UserModifyRequest modifyRequest = new UserModifyRequest(context, new RegisterFillInNameCallback(this));
            modifyRequest.addParam("nickname", nickName);
            RequestHelper.send(modifyRequest);
        }
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        tvTitle.setText(R.string.regist_perfect_data);
    }

    @Override
    protected void setupListeners() {
        super.setupListeners();
        // submitNickName is package-level, so this listener can call it through the activity it
        // holds.
        btnConfirm.setOnClickListener(new RegisterFillInNameClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_fill_in_name);
        ButterKnife.bind(this);
        setupViews();
        setupListeners();
        UserDataCenter.getInstance().addObserver(this);   // 注册
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the subscription made in onCreate.
        UserDataCenter.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object data) {
        finish();
    }
}
