package com.cyvaza.qiuai.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import com.zenderex.base.image.Mst_ImageUtils;
import com.zenderex.base.utils.Mst_Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picked-image helpers of the web pages.
 */
public class FileUtil {

    /**
     * The file path of a picked image's uri, or null.
     */
    public static String getPath(Activity activity, Uri uri) {
        return Mst_Utils.getPathFromContentUri(activity, uri);
    }

    public static String getPathFromUri(Uri uri, Activity activity) {
        return getPath(activity, uri);
    }

    /**
     * A JPEG copy of the image at path, scaled to fit the screen, in the cache folder ("upload.jpg").
     * quality is the JPEG quality (0-100; below 0: 90). The file does not exist when the image
     * could not be read.
     */
    public static File compressImage(Activity activity, String path, int quality) {
        File target = new File(activity.getCacheDir(), "upload.jpg");
        target.delete();
        Bitmap bitmap = Mst_ImageUtils.getScaledBitmap(path, AppUtil.getScreenWidth(activity), AppUtil.getScreenHeight(activity));
        if (bitmap != null) {
            try {
                FileOutputStream out = new FileOutputStream(target);
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality < 0 ? 90 : quality, out);
                out.close();
            } catch (IOException e) {
                target.delete();
            }
        }
        return target;
    }
}
