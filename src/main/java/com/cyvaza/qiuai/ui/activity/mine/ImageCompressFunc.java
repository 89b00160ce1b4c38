/*
 * Maps each picked image path to a compressed copy for upload, falling back to the original path
 * when compression fails.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import java.io.File;
import java.io.IOException;

import com.cyvaza.qiuai.AppConfig;
import com.cyvaza.qiuai.util.ImageUtils;

import rx.functions.Func1;

class ImageCompressFunc implements Func1 {
    final PersonalAlbumActivity activity;

    ImageCompressFunc(PersonalAlbumActivity activity) {
        this.activity = activity;
    }

    public String compress(String path) {
        File file = new File(path);
        // The copy goes into the image cache directory as the current millisecond time followed by
        // the source name, e.g. <millis>photo.jpg, keeping copies of one file apart.
        String target = AppConfig.getImageCacheDir() + File.separator + System.currentTimeMillis() + file.getName();
        try {
            ImageUtils.compress(target, path, 800, 800);
        } catch (IOException e) {
            e.printStackTrace();
            // On an IO error the uncompressed original is used instead.
            return path;
        }
        return target;
    }

    @Override
    public Object call(Object o) {
        String path = (String) o;
        return compress(path);
    }
}
