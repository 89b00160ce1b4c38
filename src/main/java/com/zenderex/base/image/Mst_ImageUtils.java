/*
 * Decodes an image to fit a box and, for files, writes it back as JPEG at quality 90. File paths
 * go through BitmapUtil's sampled decode, while drawables are decoded at full size and then
 * scaled. Writing a file onto itself works because the bitmap is decoded before the output stream
 * truncates the file.
 */
package com.zenderex.base.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zenderex.base.graphics.BitmapUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Scaling helpers behind Monster; they keep the aspect ratio within maxWidth x maxHeight.
 */
public class Mst_ImageUtils {

    public static void compressImageFile(File srcFile, File targetFile, int maxWidth, int maxHeight) throws IOException {
        Bitmap bitmap = getScaledBitmap(srcFile, maxWidth, maxHeight);
        // A failed decode throws before the target is opened, so an existing target is left
        // untouched.
        if (bitmap == null) {
            throw new IOException("cannot decode " + srcFile);
        }
        FileOutputStream out = new FileOutputStream(targetFile);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
    }

    public static void compressImageFile(File file, int maxWidth, int maxHeight) throws IOException {
        compressImageFile(file, file, maxWidth, maxHeight);
    }

    public static Bitmap getScaledBitmap(String path, int maxWidth, int maxHeight) {
        return BitmapUtil.decodeSampledBitmap(path, maxWidth, maxHeight);
    }

    public static Bitmap getScaledBitmap(File srcFile, int maxWidth, int maxHeight) {
        return getScaledBitmap(srcFile.getAbsolutePath(), maxWidth, maxHeight);
    }

    public static Bitmap getScaledBitmap(Context context, int drawable, int maxWidth, int maxHeight) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawable);
        if (bitmap == null) {
            return null;
        }
        // The same helper serves both axes, called with the width and height arguments swapped for
        // the height.
        int w = BitmapUtil.calculateDimension(maxWidth, maxHeight, bitmap.getWidth(), bitmap.getHeight());
        int h = BitmapUtil.calculateDimension(maxHeight, maxWidth, bitmap.getHeight(), bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }
}
