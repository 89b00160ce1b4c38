/*
 * Lets the user edit a nickname, prefilled with the value given to setNickName, and reports a
 * changed, valid name to NicknameListener. setNickName must come before the dialog is created for
 * the prefill to show. On confirm the trimmed input is checked in order for empty, unchanged,
 * shorter than 2 and longer than 10; only a name that passes every check reaches the listener, and
 * then the dialog closes.
 */
package com.cyvaza.qiuai.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.util.DensityUtil;

public class NicknameDialog extends StatDialogFragment implements View.OnClickListener {

    /**
     * Assigned in onCreateDialog; onClick reads it, and the buttons only exist once that has run.
     */
    private EditText nickNameInput;


    /**
     * With no listener, confirm does nothing at all, not even validation, and the dialog stays
     * open.
     */
    private NicknameListener listener = null;
    /**
     * The current nickname, compared with the trimmed input; defaults to empty.
     */
    private String nickName = "";

    public void setListener(NicknameListener listener) {
        this.listener = listener;
    }

    public void setNickName(String nickName){
        this.nickName = nickName;
    }


    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.btn_confirm:
                if (null != listener) {
                    String nickName = nickNameInput.getText().toString().trim();
                    if(TextUtils.isEmpty(nickName)){
                        Toast.makeText(getContext(), "昵称不能为空",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // An unchanged name closes the dialog without calling the listener; since the
                    // empty check runs first, an empty stored nickname never matches here.
                    if(nickName.equals(this.nickName)){
                        dismiss();
                        return;
                    }
                    // Length counts UTF-16 chars. Example: "李" is rejected as too short, "张三"
                    // passes, and any 11-character name is rejected as too long.
                    if(nickName.length()< 2){
                        Toast.makeText(getContext(), "昵称不能少于2个汉字",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(nickName.length()>10){
                        Toast.makeText(getContext(), "昵称不能超过10个汉字",Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The dialog is dismissed only after the listener returns, so the listener
                    // runs while it is still showing.
                    listener.onNickNameChanged(nickName);
                    dismiss();
                }
                break;
            case R.id.btn_cancel:
                dismiss();
                break;

        }
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_modify_nickname, null);

        nickNameInput = (EditText) view.findViewById(R.id.et_nick_name);
        nickNameInput.setText(nickName);

        // The fragment itself is the listener, and its onClick dispatches on the view id.
        view.findViewById(R.id.btn_cancel).setOnClickListener(NicknameDialog.this);
        view.findViewById(R.id.btn_confirm).setOnClickListener(NicknameDialog.this);
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        alertDialog.getWindow().setLayout(DensityUtil.dipToPx(getActivity(), 300), DensityUtil.dipToPx(getActivity(), 200));
        return alertDialog;
    }


}
