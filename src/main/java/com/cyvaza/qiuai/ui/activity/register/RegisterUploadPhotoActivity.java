/*
 * Registration step where the user picks a profile photo or skips it. Tapping the avatar checks
 * storage permission and opens a multi-image picker. The first picked image is scaled into the app
 * image directory and shown, and the upload button stays disabled until then and sends the file
 * through RequestManager. Skipping shows a default image and turns the upload button into a
 * two-press confirmation that leads to the question screen for men or the main screen for everyone
 * else. The screen finishes itself whenever UserDataCenter calls it as an observer.
 */
package com.cyvaza.qiuai.ui.activity.register;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyvaza.qiuai.AppConfig;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.CurrentUser;
import com.cyvaza.qiuai.data.UserDataCenter;
import com.cyvaza.qiuai.net.request.UploadAvatarRequest;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.ui.activity.LoginActivity;
import com.cyvaza.qiuai.ui.activity.MainActivity;
import com.cyvaza.qiuai.util.ActivityNavigator;
import com.cyvaza.qiuai.util.ImageUtils;
import com.zenderex.base.bean.UploadFile;
import com.zenderex.base.request.RequestManager;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class RegisterUploadPhotoActivity extends BaseActivity implements View.OnClickListener, Observer {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_upload_avatar)
    ImageView ivUploadAvatar;
    @Bind(R.id.btn_upload_avatar)
    Button btnUploadAvatar;
    @Bind(R.id.btn_ignore)
    Button btnIgnore;
    @Bind(R.id.rl_prompt)
    RelativeLayout rlPrompt;
    @Bind(R.id.ll_prompt)
    LinearLayout llPrompt;
    @Bind(R.id.tv_image_prompt)
    TextView tvImagePprompt;
    @Bind(R.id.tv_last_prompt)
    TextView tvLastPrompt;

    /**
     * Path of the scaled copy to upload. It is null until a pick succeeds, and it is reset to null
     * when scaling fails.
     */
    private String imagePath = null;
    /**
     * Set by skipping; it makes the back button open LoginActivity before this screen closes.
     */
    private boolean skipRequested;
    /**
     * Set by skipping; it switches the upload button from uploading to stepping through the
     * prompts.
     */
    boolean ignoreDone = false;

    @Override
    protected void initData() {
        super.initData();
        tvTitle.setText(R.string.regist_perfect_data);
        // Selected and disabled together is the button's idle state until a photo is ready or the
        // step is skipped.
        btnUploadAvatar.setSelected(true);
        btnUploadAvatar.setEnabled(false);
        // Sex "m" gets the boy placeholder; any other value, null included, gets the girl one.
        int defaultIcon = "m".equals(CurrentUser.getUser().getSex()) ? R.mipmap.photo_register_simple_boy : R.mipmap.photo_register_simple_girl;
        ivUploadAvatar.setImageResource(defaultIcon);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        ivUploadAvatar.setOnClickListener(this);
        btnUploadAvatar.setOnClickListener(this);
        btnIgnore.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the one openImagePicker uses, and a cancelled pick leaves everything
        // unchanged.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            List<String> paths = data.getStringArrayListExtra("select_result");
            // The picker allows up to nine picks, but only the first path is used.
            if (paths != null && paths.size() > 0 && paths.get(0) != null) {
                imagePath = paths.get(0);
                File imageFile = new File(imagePath);
                // Scale the picked image into the app's image directory and use that copy
                String newImage = AppConfig.getImageDir() + File.separator + imageFile.getName();
                try {
                    // If scaling fails, the method returns with imagePath null and the button
                    // state unchanged, so a later upload press shows the toast instead of sending
                    // the original file.
                    ImageUtils.scaleImage(newImage, imagePath, 800, 800);
                } catch (IOException e) {
                    e.printStackTrace();
                    imagePath = null;
                    return;
                }
                imagePath = newImage;
                Glide.with(context).load(imagePath).centerCrop().into(ivUploadAvatar);
                tvImagePprompt.setVisibility(View.GONE);
                btnUploadAvatar.setSelected(false);
                btnUploadAvatar.setEnabled(true);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // After a skip, back opens LoginActivity and then still closes this screen through super.
        if (skipRequested) {
            ActivityNavigator.navigate(this, LoginActivity.class);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_upload_avatar:
                selectImage();
                break;
            case R.id.btn_upload_avatar:
                // After a skip, the first press swaps the prompt block for the last prompt, and
                // the second press leaves the screen.
                if (ignoreDone) {
                    // isShown also needs every ancestor to be visible, so if an ancestor is hidden
                    // this press goes straight to navigation.
                    if (llPrompt.isShown() && llPrompt.getVisibility() == View.VISIBLE) {
                        tvLastPrompt.setVisibility(View.VISIBLE);
                        llPrompt.setVisibility(View.GONE);
                    } else {
                        // Men answer the registration questions next; everyone else goes to the
                        // main screen, and UserDataCenter is told of the change.
                        if ("m".equals(CurrentUser.getUser().getSex())) {
                            ActivityNavigator.navigate(this, RegisterProblemActivity.class);
                        } else {
                            ActivityNavigator.navigate(this, MainActivity.class);
                            UserDataCenter.getInstance().notifyChanged(null);
                        }
                    }
                } else {
                    // With no scaled image, the user gets a "please select an image" toast and
                    // nothing is sent.
                    if (TextUtils.isEmpty(imagePath)) {
                        Toast.makeText(context, "请选择图片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!TextUtils.isEmpty(imagePath)) {
                        uploadAvatar(new File(imagePath));
                    }
                }
                break;
            case R.id.btn_ignore:
                // Skipping shows a default picture chosen by sex and disables the avatar, so the
                // picker cannot be opened afterwards.
                if ("m".equals(CurrentUser.getUser().getSex())) {
                    ivUploadAvatar.setImageResource(R.mipmap.bg_register_default_male);
                } else {
                    ivUploadAvatar.setImageResource(R.mipmap.bg_register_default_female);
                }
                ivUploadAvatar.setEnabled(false);
                rlPrompt.setVisibility(View.VISIBLE);
                llPrompt.setVisibility(View.VISIBLE);
                btnUploadAvatar.setSelected(false);
                btnUploadAvatar.setEnabled(true);
                btnUploadAvatar.setText("知道了");
                btnIgnore.setVisibility(View.GONE);
                ignoreDone = true;
                skipRequested = true;
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_upload_photo);
        // Views must be bound before initData and initListeners use them, so this order matters.
        ButterKnife.bind(this);
        initData();
        initListeners();
        // Registered here and removed in onDestroy, so the shared UserDataCenter does not keep
        // calling a destroyed screen.
        UserDataCenter.getInstance().addObserver(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UserDataCenter.getInstance().deleteObserver(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // 111 is the code checkStoragePermission requests with. An empty result, as on a
            // cancelled request, counts as a denial and shows the settings dialog.
            case 111: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openImagePicker();
                } else {
                    showPermissionDialog(new OpenSettingsListener(this));
                }
                return;
            }
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // Any notification, whatever its data, closes this screen.
        finish();
    }

    /**
     * Dialog saying that storage access is needed. The positive button runs the given listener,
     * and the negative one just closes the dialog.
     */
    private void showPermissionDialog(DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage("在设置-应用-求爱-权限中开启“存储”权限，以正常使用求爱功能")
                .setPositiveButton("去设置", listener)
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    private void uploadAvatar(File file) {
        UploadAvatarRequest request = new UploadAvatarRequest(new UploadPhotoCallback(this));
        // The file is attached under the form field name "imgUpload", and the reply goes to
        // UploadPhotoCallback.
        request.addUploadFile(new UploadFile("imgUpload", file.getAbsolutePath()));
        RequestManager.getInstance().enqueueUpload(request);
    }

    private void selectImage() {
        // From API 23 on, storage access is a runtime permission; older versions grant it at
        // install, so the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkStoragePermission();
        } else {
            openImagePicker();
        }
    }

    /**
     * Reached only from the API 23 branch of selectImage, because requestPermissions is an API 23
     * Activity method.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkStoragePermission() {
        int result = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        Logger.i("----------------- result === " + result);
        if (result == PackageManager.PERMISSION_GRANTED) {
            openImagePicker();
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 111);
        }
    }

    private void openImagePicker() {
        Intent imagePicker = new Intent(context, MultiImageSelectorActivity.class);
        imagePicker.putExtra("show_camera", true);
        imagePicker.putExtra("max_select_count", 9);
        imagePicker.putExtra("select_count_mode", 0);
        // Request code 2 routes the picked paths back to onActivityResult.
        startActivityForResult(imagePicker, 2);
    }

}
