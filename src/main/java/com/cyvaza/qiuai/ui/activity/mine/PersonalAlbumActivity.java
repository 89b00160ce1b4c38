/*
 * Shows the user's album in a three-column grid and lets the user add photos. onCreate binds the
 * views, builds the grid and then loads the album through UserPhotoRequest with AlbumCallback.
 * pickImage asks for storage read permission on Android 6.0 and later before it opens the
 * multi-image picker. The picked paths are compressed off the main thread and collected into one
 * list, which goes to an upload step once every path has been handled.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.net.RequestHelper;
import com.cyvaza.qiuai.net.request.UserPhotoRequest;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.ui.adapter.UserPicAdapter;
import com.cyvaza.qiuai.ui.dialog.LoadingDialog;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonalAlbumActivity extends BaseActivity {
    /**
     * Request code that links requestPermissions to its answer in onRequestPermissionsResult.
     */
    public static final int PERMISSION_REQUEST_CODE_PICK_IMAGE = 111;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recycler_view_personal_album)
    RecyclerView recyclerViewPersonalAlbum;

    /**
     * maxSelectCount is read by openImagePicker as the picker's limit and capped there at 9.
     */
    int selectedCount = 0;
    int maxSelectCount = 0;
    /**
     * Adapter behind the grid, created once in initViews.
     */
    UserPicAdapter albumAdapter;
    LoadingDialog albumLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_album);

        ButterKnife.bind(this);
        initViews();
        bindListeners();
        // The request is sent only after initViews, so the grid and its adapter are already in
        // place.
        loadAlbum();
    }

    @Override
    protected void initViews() {
        super.initViews();
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvTitle.setText(R.string.personal_album_title);

        albumAdapter = new UserPicAdapter(context);
        // Three images per row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerViewPersonalAlbum.setLayoutManager(layoutManager);
        recyclerViewPersonalAlbum.setAdapter(albumAdapter);
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
    }

    /**
     * 加载用户相册
     */
    final void loadAlbum() {
        UserPhotoRequest request = new UserPhotoRequest(context, new AlbumCallback(this));
        RequestHelper.send(request);
    }

    /**
     * 选择图片
     */
    public void pickImage() {
        // Runtime permission checks exist only from API 23 (M). Below that level the permission
        // granted at install is enough, so the picker opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkStoragePermission();
        } else {
            openImagePicker();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkStoragePermission() {
        // Only PERMISSION_GRANTED opens the picker straight away. Any other result asks the
        // system, and the flow resumes in onRequestPermissionsResult.
        int result = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        Logger.i("----------------- result === " + result);
        if (result == PackageManager.PERMISSION_GRANTED) {
            openImagePicker();
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE_PICK_IMAGE);
        }
    }

    private void openImagePicker() {
        // 启动多图选取
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        // 是否显示相机
        intent.putExtra("show_camera", true);
        // Caps the picker at 9 images: a maxSelectCount of 12 sends 9, while 4 sends 4.
        if (maxSelectCount >= 9) {
            intent.putExtra("max_select_count", 9);
        } else {
            intent.putExtra("max_select_count", maxSelectCount);
        }
        // 选择模式
        intent.putExtra("select_count_mode", 1);
        // Request code 2 is the value onActivityResult matches to read the picked paths.
        startActivityForResult(intent, 2);
    }

    /**
     * 显示权限错误对话框
     */
    private void showPermissionDialog(DialogInterface.OnClickListener listener) {
        // Shown only after the storage request is denied; it tells the user where to turn the
        // storage permission on by hand.
        new AlertDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage("在设置-应用-求爱-权限中开启“存储”权限，以正常使用求爱功能")
                .setPositiveButton("去设置", listener)
                .setNegativeButton("取消", null)
                .create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case PERMISSION_REQUEST_CODE_PICK_IMAGE:
                // An empty results array means the permission request was interrupted, so neither
                // the picker nor the dialog appears.
                if (grantResults.length == 0) {
                    break;
                }
                // Only one permission was requested, so index 0 holds its answer.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openImagePicker();
                } else {
                    // On denial, the dialog's confirm button runs OpenSettingsListener and
                    // the cancel button just closes it.
                    showPermissionDialog(new OpenSettingsListener(this));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 2 is the picker started in openImagePicker. For request 1200, only result code 1210
        // reloads the album; other codes are ignored.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                // The picked file paths come back under the key select_result.
                ArrayList<String> mSelectPath = data.getStringArrayListExtra("select_result");

                final ArrayList preUploadList = new ArrayList<>();
                // Each path goes through ImageCompressFunc on an IO thread, and the results then
                // move to the main thread. UploadFileCollector gets each item along with the
                // shared preUploadList. doOnCompleted runs AlbumUploadAction on that same list
                // after every item has reached the collector. If any compression fails, the stream
                // ends with an error and AlbumUploadAction does not run.
                Observable.from(mSelectPath)
                        .subscribeOn(Schedulers.io())
                        .map(new ImageCompressFunc(this))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnCompleted(new AlbumUploadAction(this, preUploadList))
                        .subscribe(new UploadFileCollector(this, preUploadList));
            }
        } else if (requestCode == 1200) {
            if (resultCode == 1210) {
                loadAlbum();
            }
        }
    }
}
