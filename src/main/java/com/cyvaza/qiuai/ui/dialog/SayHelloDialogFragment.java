package com.cyvaza.qiuai.ui.dialog;

/**
 * 打招呼提示: the same dialog as SayHelloDialog, under the name the screens use.
 */
public class SayHelloDialogFragment extends SayHelloDialog {
}
