package com.cyvaza.qiuai.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.log.Log;
import com.cyvaza.qiuai.log.LogManager;
import com.cyvaza.qiuai.ui.dialog.LoadingDialog;
import com.cyvaza.qiuai.ui.dialog.LoadingDialogFragment;

/**
 * Base of the app's screens. Each screen sets its content and calls its own init hooks after
 * ButterKnife.bind, so onCreate here calls none of them. The web-shell screens instead give their
 * content through getContentView()/createView(): onCreate puts it under a title bar (hidden until
 * the screen shows it) and calls initTitleBar and initViews for them only.
 */
public class BaseActivity extends AppCompatActivity {

    public Context context;
    public BaseActivity activity;
    public BaseActivity mContext;
    public LoadingDialog loadingDialog;
    public LoadingDialog progressDialog;
    public LoadingDialogFragment loadingDialogFragment;
    public Log logger = LogManager.getLog();
    public Statistics statistics = new Statistics();
    private View titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        mContext = this;
        loadingDialog = new LoadingDialog();
        progressDialog = new LoadingDialog();
        loadingDialogFragment = new LoadingDialogFragment();
        View content = getContentView();
        if (content == null) {
            content = createView();
        }
        if (content != null) {
            LinearLayout root = (LinearLayout) View.inflate(this, R.layout.layout_legacy_title, null);
            root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            setContentView(root);
            titleBar = root.findViewById(R.id.legacy_title_bar);
            initTitleBar((ImageView) root.findViewById(R.id.title_left_image), (TextView) root.findViewById(R.id.title_left_txt));
            initViews();
        }
    }

    protected View getContentView() {
        return null;
    }

    protected View createView() {
        return null;
    }

    protected void initTitleBar(ImageView left, TextView title) {
    }

    public View getTitleBar() {
        return titleBar;
    }

    protected void initData() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initListeners() {
    }

    protected void bindListeners() {
    }

    protected void setupViews() {
    }

    protected void setupListeners() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow that the screens show goes back.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    /** Events counted for the statistics service. */
    public class Statistics {
        public void onEvent(String event) {
            StatService.onEvent(BaseActivity.this, event, event);
        }
    }
}
