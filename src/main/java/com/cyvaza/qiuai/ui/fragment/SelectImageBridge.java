package com.cyvaza.qiuai.ui.fragment;

import android.webkit.JavascriptInterface;

/**
 * The page asks for a photo to upload: from the camera (result 11) or the gallery (result 12).
 */
class SelectImageBridge {
	final WebBaseFragment fragment;

	SelectImageBridge(WebBaseFragment fragment) {
		this.fragment = fragment;
	}

	@JavascriptInterface
	public void takePhoto() {
		fragment.handler.post(new Runnable() {
			@Override
			public void run() {
				fragment.openCamera(fragment.getActivity(), 11);
			}
		});
	}

	@JavascriptInterface
	public void pickPhoto() {
		fragment.handler.post(new Runnable() {
			@Override
			public void run() {
				fragment.openGallery(fragment.getActivity(), 12);
			}
		});
	}
}
