/*
 * Dialog fragment base that reports every pause and resume to StatService after the framework
 * callback, so subclasses get page statistics without extra code.
 */
package com.cyvaza.qiuai.ui.dialog;

import android.support.v4.app.DialogFragment;

import com.baidu.mobstat.StatService;

public class BaseDialogFragment extends DialogFragment{

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
