/*
 * Screen where the user types a new password twice and saves it. onCreate inflates the layout,
 * binds the views and runs initViews, which sets up the toolbar and gives the save button a
 * ModifyPasswordClickListener holding this activity. changePassword checks both fields on the
 * device and sends a ChangePasswordRequest, answered by PasswordChangeCallback, only when both
 * checks pass.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.net.RequestHelper;
import com.cyvaza.qiuai.net.request.ChangePasswordRequest;
import com.cyvaza.qiuai.ui.activity.BaseActivity;

public class ModifyPasswordActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_new_password)
    EditText etNewPassword;
    @Bind(R.id.et_confirm_new_password)
    EditText etConfirmNewPassword;
    @Bind(R.id.btn_save_new_password)
    Button btnSaveNewPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        // Must run after setContentView so the annotated views exist, and before initViews, which
        // dereferences them.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Blanks the toolbar's own title before it becomes the action bar; the visible screen
        // title is set through tvTitle instead.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvTitle.setText(R.string.modify_password);

        btnSaveNewPassword.setOnClickListener(new ModifyPasswordClickListener(this));
    }

    /**
     * 修改密码
     */
    final void changePassword() {
        String newPassword = etNewPassword.getText().toString();
        String confirmNewPassword = etConfirmNewPassword.getText().toString();

        // The empty check comes before the equality check, so two empty fields report "empty"
        // instead of passing as a match.
        if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmNewPassword)) {
            Toast.makeText(context, "密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!newPassword.equals(confirmNewPassword)) {
            Toast.makeText(context, "两次密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }

        // Both typed values go out under the keys newpassword and confirmpassword, and by this
        // point they are equal strings; the callback also receives newPassword itself.
        ChangePasswordRequest request = new ChangePasswordRequest(context, new PasswordChangeCallback(this, newPassword));
        request.addParam("newpassword", newPassword);
        request.addParam("confirmpassword", confirmNewPassword);
        RequestHelper.send(request);
    }
}
