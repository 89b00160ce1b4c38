package com.cyvaza.qiuai.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片处理: prepares picked or shot photos for upload.
 */
public class BitmapUtil {

    /**
     * Scales the photo at srcPath to fit maxWidth x maxHeight, turns it upright by its EXIF
     * orientation and saves it as JPEG at targetPath.
     */
    public static void rotatePhoto(String targetPath, String srcPath, int maxWidth, int maxHeight) throws IOException {
        Bitmap bitmap = com.zenderex.base.graphics.BitmapUtil.decodeSampledBitmap(srcPath, maxWidth, maxHeight);
        if (bitmap == null) {
            throw new IOException("cannot decode " + srcPath);
        }
        int degree = readDegree(srcPath);
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        FileOutputStream out = new FileOutputStream(targetPath);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
    }

    private static int readDegree(String path) throws IOException {
        switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }
}
