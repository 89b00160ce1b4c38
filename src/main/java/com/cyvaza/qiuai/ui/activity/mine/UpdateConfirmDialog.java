package com.cyvaza.qiuai.ui.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.cyvaza.qiuai.ui.dialog.UpdateDialogFragment;

/**
 * The update prompt. forced and version are passed to the base dialog. Public, as the support
 * library shows only public fragment classes.
 */
public class UpdateConfirmDialog extends UpdateDialogFragment {
    SettingActivity activity;
    String url;

    public UpdateConfirmDialog() {
    }

    UpdateConfirmDialog(SettingActivity activity, boolean forced, String version, String url) {
        super(forced, version);
        this.activity = activity;
        this.url = url;
        getArguments().putString("url", url);
    }

    /**
     * Recreated through the empty constructor after a rotation: the URL comes back from the
     * arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getArguments().getString("url");
    }

    @Override
    public void onCancel() {
        dismiss();
    }

    /**
     * Hands the download URL to whichever app handles VIEW. The dialog is not dismissed here.
     */
    @Override
    public void onConfirm() {
        Uri uri = Uri.parse(this.url);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        startActivity(intent);
    }
}
