package com.cyvaza.qiuai.app.state;

/**
 * Whether a confirm dialog (DialogHelper) is showing.
 */
public class DialogState {
	public static boolean dialogShowing = false;
}
