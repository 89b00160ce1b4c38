package com.cyvaza.qiuai.util;

import com.zenderex.base.image.Mst_ImageUtils;

import java.io.File;
import java.io.IOException;

/**
 * Writes a copy of an image scaled to fit maxWidth x maxHeight (aspect ratio kept) as JPEG.
 */
public class ImageUtils {

    public static void compress(String targetPath, String srcPath, int maxWidth, int maxHeight) throws IOException {
        Mst_ImageUtils.compressImageFile(new File(srcPath), new File(targetPath), maxWidth, maxHeight);
    }

    public static void scaleImage(String targetPath, String srcPath, int maxWidth, int maxHeight) throws IOException {
        compress(targetPath, srcPath, maxWidth, maxHeight);
    }
}
