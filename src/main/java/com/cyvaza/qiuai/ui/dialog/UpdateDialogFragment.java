/*
 * Abstract prompt for a new version, showing the version name, whose confirm and cancel buttons
 * call the subclass's onConfirm and onCancel. With forceUpdate set, the cancel button is
 * relabelled as exit, tapping outside no longer closes the dialog, and UpdateDialogKeyListener
 * swallows the back key. The two-argument constructor stores both values in the arguments as well
 * as in fields, and onCreate reads them back from there before onCreateDialog uses them.
 */
package com.cyvaza.qiuai.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyvaza.qiuai.R;

/**
 * 检查更新的对话框
 */
public abstract class UpdateDialogFragment extends StatDialogFragment implements View.OnClickListener {

    /**
     * Package-visible so UpdateDialogKeyListener can read it on each key event.
     */
    boolean forceUpdate=false;
    private String versionName="";

    public UpdateDialogFragment(){
    }

    public UpdateDialogFragment(boolean forceUpdate,String versionName){
        this.forceUpdate=forceUpdate;
        this.versionName=versionName;
        Bundle args=new Bundle();
        args.putBoolean("forceUpdate",forceUpdate);
        args.putString("versionName",versionName);
        setArguments(args);
    }

    /**
     * A dialog that the system recreates (after a rotation) comes through the empty constructor,
     * so both values are read back from the arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Needs arguments to be present, as the two-argument constructor sets them; an instance
        // from the empty constructor must be given arguments before it is created.
        forceUpdate=getArguments().getBoolean("forceUpdate");
        versionName=getArguments().getString("versionName");
    }

    public abstract void onConfirm();

    public abstract void onCancel();

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_confirm:
                onConfirm();
                break;
            case R.id.btn_cancel:
                onCancel();
                break;
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
        LayoutInflater inflater=getActivity().getLayoutInflater();
        View main=inflater.inflate(R.layout.dialog_fragment_update,null);
        Button confirmButton=(Button) main.findViewById(R.id.btn_confirm);
        Button cancelButton=(Button) main.findViewById(R.id.btn_cancel);
        TextView tvUpdateVersion=(TextView) main.findViewById(R.id.tv_update_version);
        // The upgrade_version string must take one string argument, the version name.
        tvUpdateVersion.setText(String.format(getString(R.string.upgrade_version), versionName));
        if(forceUpdate){
            // Only the label changes; a tap still calls onCancel, which decides what exiting
            // means.
            cancelButton.setText(R.string.upgrade_exit);
        }
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        builder.setView(main);
        AlertDialog dialog=builder.create();
        // Set for every dialog, but it only blocks the back key when forceUpdate is true.
        dialog.setOnKeyListener(new UpdateDialogKeyListener(this));
        if(forceUpdate){
            // Outside taps still dismiss a non-forced dialog without calling onCancel.
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

}
