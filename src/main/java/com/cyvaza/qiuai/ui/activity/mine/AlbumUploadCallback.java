/*
 * Reflects an album upload's lifecycle on the album screen: a loading dialog kept in the
 * activity's albumLoader field is created at start and dismissed when the transfer ends, and the
 * server reply decides between reloading the album and showing a toast.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.ui.dialog.LoadingDialog;
import com.zenderex.base.listener.TransferListener;

/**
 * Tracks the album upload. Progress is ignored.
 */
class AlbumUploadCallback implements TransferListener {
    final AlbumUploadAction task;

    AlbumUploadCallback(AlbumUploadAction task) {
        this.task = task;
    }

    @Override
    public void onFailure(String message) {
        // The dialog is dismissed only when one was created; the field itself stays set
        // afterwards.
        if (this.task.activity.albumLoader != null) {
            this.task.activity.albumLoader.dismiss();
        }
        Toast.makeText(this.task.activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProgress(long current, long total) {
    }

    @Override
    public void onStart() {
        // A dialog is created and shown only while the field is empty, so a second start does not
        // stack another one.
        if (this.task.activity.albumLoader == null) {
            this.task.activity.albumLoader = new LoadingDialog();
            this.task.activity.albumLoader.show(this.task.activity.getSupportFragmentManager(), "");
        }
    }

    @Override
    public void onSuccess(String response) {
        this.task.activity.albumLoader.dismiss();
        PersonalAlbumActivity albumActivity = this.task.activity;
        // The status field below decides between confirming and reloading the album and showing
        // the server's detail text.
        try {
            JSONObject jsonObject = JSON.parseObject(response);
            if ("1".equals(jsonObject.getString("status"))) {
                Toast.makeText(albumActivity, "上传成功", Toast.LENGTH_SHORT).show();
                // Reloads the album so the new photos appear.
                this.task.activity.loadAlbum();
            } else {
                String detail = jsonObject.getString("statusDetail");
                Toast.makeText(albumActivity, detail, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Unparsable replies are only logged; the dialog was already dismissed above.
            e.printStackTrace();
        }
    }
}
