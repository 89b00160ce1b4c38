package com.cyvaza.qiuai.ui.fragment;

import android.widget.Toast;

import com.cyvaza.j_libs.core.ImageLoader;

/**
 * An uploaded photo reloads the tab's page; a failed one is told.
 */
class UploadCallback implements ImageLoader.Callback {
	final WebBaseFragment fragment;

	UploadCallback(WebBaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(String response) {
		fragment.loadWebView(fragment.curTabIndex);
	}

	@Override
	public void onFailure(String error) {
		Toast.makeText(fragment.context, "图片上传失败", Toast.LENGTH_SHORT).show();
	}
}
