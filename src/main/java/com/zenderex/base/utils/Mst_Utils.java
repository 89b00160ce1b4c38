/*
 * Resolves an image Uri to a filesystem path through the MediaStore DATA column and writes bitmaps
 * as full-quality JPEG, beside a null-or-empty string check.
 */
package com.zenderex.base.utils;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Mst_Utils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * File path of a file: or content: uri; null when the provider gives none.
     */
    public static String getPathFromContentUri(Activity activity, Uri uri) {
        // A file: uri already holds the path, so the content resolver is not queried.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = activity.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        // A null cursor or one with no first row leaves path null; the cursor is closed whenever
        // one was returned.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Writes the bitmap as JPEG to path, replacing any file there.
     */
    public static void saveBitmap(Bitmap bitmap, String path) throws IOException {
        FileOutputStream out = new FileOutputStream(new File(path));
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            // Closing in finally frees the file even when compress throws.
            out.close();
        }
    }
}
