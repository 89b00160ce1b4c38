package com.cyvaza.qiuai.ui.dialog;

/**
 * 加载中对话框: the same spinner as LoadingDialog, under the name the screens use.
 */
public class LoadingDialogFragment extends LoadingDialog {
}
