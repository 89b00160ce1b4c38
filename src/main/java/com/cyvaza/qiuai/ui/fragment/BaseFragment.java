package com.cyvaza.qiuai.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.ui.dialog.LoadingDialog;
import com.cyvaza.qiuai.ui.dialog.LoadingDialogFragment;

/**
 * 基础Fragment,封装对话框和重载标志
 */
public class BaseFragment extends Fragment {

    public boolean needLoad = true;
    /**
     * Each fragment has one dialog instance, which request callbacks show and dismiss under
     * any of these three names.
     */
    protected LoadingDialogFragment loadingDialogFragment = new LoadingDialogFragment();
    protected LoadingDialog progressDialog = loadingDialogFragment;
    protected LoadingDialog loadingDialog = loadingDialogFragment;

    /**
     * This does nothing unless overridden.
     */
    public void loadData() {

    }

    /**
     * The web-shell pages build their view in createView and set it up in initViews; every other
     * fragment overrides onCreateView itself.
     */
    private View contentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = createView();
        if (contentView != null) {
            initViews();
        }
        return contentView;
    }

    protected View createView() {
        return null;
    }

    protected void initViews() {
    }

    /**
     * getView() is still null while initViews runs, so lookups go to the created view.
     */
    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }
}
