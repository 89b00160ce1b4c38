// Stand-in for MultiImageSelector (me.nereo.multi_image_selector.utils): where a camera shot is saved.
package me.nereo.multi_image_selector.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {
    /** A new, not yet existing .jpg path in the app's pictures folder (its cache folder when there is no external storage). */
    public static File createTmpFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null || !(dir.isDirectory() || dir.mkdirs())) dir = context.getCacheDir();
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        return new File(dir, "multi_image_" + stamp + ".jpg");
    }
}
