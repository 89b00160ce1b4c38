package com.cyvaza.qiuai.ui.fragment;

/**
 * Uploads the compressed photo (off the main thread).
 */
class GalleryTask implements Runnable {
	final WebBaseFragment fragment;

	GalleryTask(WebBaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.uploadPhoto();
	}
}
