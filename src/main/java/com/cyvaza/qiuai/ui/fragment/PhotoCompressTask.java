package com.cyvaza.qiuai.ui.fragment;

/**
 * Uploads the compressed photo (off the main thread).
 */
class PhotoCompressTask implements Runnable {
	final WebBaseFragment fragment;

	PhotoCompressTask(WebBaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.uploadPhoto();
	}
}
