package com.cyvaza.qiuai.ui.fragment;

import android.widget.Toast;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.ui.activity.WebViewActivity;
import com.cyvaza.qiuai.ui.dialog.SayHelloDialog;
import com.cyvaza.qiuai.util.ActivityNavigator;

class HomeDialogCallback extends BaseRequestCallback {
    final HomeFragment homeFragment;

    HomeDialogCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailure(int statusCode, String error_msg) {

    }

    @Override
    public void onSuccess(Object response) {
        if (response != null) {
            if (response instanceof String) {
                String str = (String) response;
                if (str.startsWith("http://")) {
                    WebViewActivity.url = str;
                    ActivityNavigator.startActivity(homeFragment.getActivity(), WebViewActivity.class);
                } else {
                    Toast.makeText(homeFragment.getActivity(), (String) response, Toast.LENGTH_SHORT).show();
                }
            } else if (response instanceof Boolean) {
                // The Boolean's value is never read: any Boolean reply shows the dialog. The
                // dialog is created on first use and reused afterwards. This is HomeFragment's
                // SayHelloDialog field, which hides the inherited field of the same name.
                if (homeFragment.loadingDialog == null) {
                    homeFragment.loadingDialog = new SayHelloDialog();
                }
                // While the dialog is added, a further reply neither shows it again nor starts a
                // second dismiss task.
                if (!homeFragment.loadingDialog.isAdded()) {
                    homeFragment.loadingDialog.show(homeFragment.getActivity().getSupportFragmentManager(), HomeFragment.dialogTag);
                    DismissDialogTask dismissDialogTask = new DismissDialogTask(this);
                    dismissDialogTask.execute();
                }
            }

        } else {
            Toast.makeText(homeFragment.getActivity(), R.string.parse_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {

    }
}
