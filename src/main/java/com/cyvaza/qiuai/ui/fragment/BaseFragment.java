package com.cyvaza.qiuai.ui.fragment;

import android.support.v4.app.Fragment;

import com.cyvaza.qiuai.ui.dialog.LoadingDialog;

/**
 * 基础Fragment,封装对话框和重载标志
 */
public class BaseFragment extends Fragment {

    public boolean autoRefresh = true;
    /**
     * Each fragment has one dialog instance, which request callbacks show and dismiss.
     */
    protected LoadingDialog progressDialog = new LoadingDialog();

    /**
     * This does nothing unless overridden.
     */
    public void loadData() {

    }
}
