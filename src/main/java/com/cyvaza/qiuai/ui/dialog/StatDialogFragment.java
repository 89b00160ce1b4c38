/*
 * Reports the resume and pause of every dialog subclass to StatService, each call made after the
 * framework's own lifecycle handling.
 */
package com.cyvaza.qiuai.ui.dialog;

import android.support.v4.app.DialogFragment;

import com.baidu.mobstat.StatService;

/**
 * 统计的基类
 */
public class StatDialogFragment extends DialogFragment {

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}
