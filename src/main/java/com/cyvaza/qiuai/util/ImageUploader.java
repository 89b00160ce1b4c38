package com.cyvaza.qiuai.util;

import com.cyvaza.j_libs.core.ImageLoader;

/**
 * Uploads a photo of the web pages (multipart part "file").
 */
public class ImageUploader {

    public static void upload(String url, String filePath, ImageLoader.Callback callback) {
        ImageLoader.getInstance().upload(url, null, filePath, "file", callback);
    }
}
