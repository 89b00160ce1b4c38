/*
 * Handles the response to a favorite request for ProfileActivity. A Boolean response shows the
 * success toast, sets the save label and marks the activity as saved. A String is shown as a
 * toast, and null shows the parse-error toast.
 */
package com.cyvaza.qiuai.ui.activity.home;

import android.widget.Toast;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.net.BaseRequestCallback;

class FavoriteCallback extends BaseRequestCallback {
    final ProfileActivity activity;

    FavoriteCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(int errNo, String msg) {

    }

    @Override
    public void onSuccess(Object response) {
        if (response != null) {
            if (response instanceof Boolean) {
                Toast.makeText(activity, R.string.save_success, Toast.LENGTH_SHORT).show();
                activity.tvSave.setText("已收藏");
                activity.saved = true;
            } else {
                // Any non-Boolean response is cast to String here, so the request layer must
                // deliver only Boolean or String.
                Toast.makeText(activity, (String) response, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, R.string.parse_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {
        activity.progressDialog.show(activity.getSupportFragmentManager(), "");
    }
}
