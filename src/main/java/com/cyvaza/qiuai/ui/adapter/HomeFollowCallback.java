package com.cyvaza.qiuai.ui.adapter;

import android.widget.ImageView;
import android.widget.Toast;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.util.ActivityNavigator;
import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.ui.activity.WebViewActivity;

class HomeFollowCallback extends BaseRequestCallback {

    final HomeAdapter adapter;
    final ImageView button;

    HomeFollowCallback(HomeAdapter adapter, ImageView button) {
        this.adapter = adapter;
        this.button = button;
    }

    @Override
    public void onStart() {
        button.setEnabled(true);
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {

    }

    @Override
    public void onSuccess(Object o) {
        if (o != null) {
            if (o instanceof String) {
                String payUrl = (String) o;
                if (payUrl.startsWith("http://")) {
                    WebViewActivity.url = payUrl;
                    ActivityNavigator.startActivity(adapter.context,WebViewActivity.class);
                } else {
                    Toast.makeText(adapter.context,(String) o,Toast.LENGTH_SHORT).show();
                }
            } else if (o instanceof Boolean) {
                // Casts the adapter's context to BaseActivity to get its fragment manager, which
                // throws for any other context.
                adapter.imageHelper.show(((BaseActivity) adapter.context).getSupportFragmentManager(), "");
                // The task reaches the helper through this callback's adapter field, which is why
                // it is passed this.
                new DelayTask(this).execute();
            }
        } else {
            Toast.makeText(adapter.context,R.string.parse_error,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {
        button.setEnabled(false);
    }
}
