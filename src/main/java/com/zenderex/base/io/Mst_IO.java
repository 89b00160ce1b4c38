/*
 * Extracts a zip archive with zip4j through one lazily created shared instance, calling optional
 * start and finish callbacks around the work.
 */
package com.zenderex.base.io;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import java.io.File;

/**
 * Zip extraction for Monster.unZip.
 */
public class Mst_IO {

    private static Mst_IO instance = null;

    public static Mst_IO getInstance() {
        if (instance == null) {
            instance = new Mst_IO();
        }
        return instance;
    }

    /**
     * Extracts every entry of zipFile into destDir; password is used only for an encrypted zip.
     */
    public void unZip(File zipFile, String destDir, String password, UnZipListener listener) throws ZipException {
        // A null listener is allowed; both callbacks are then skipped.
        if (listener != null) {
            listener.onStart();
        }
        ZipFile zip = new ZipFile(zipFile);
        if (zip.isEncrypted()) {
            zip.setPassword(password);
        }
        // A ZipException thrown here propagates, so a listener may get onStart without onFinish.
        zip.extractAll(destDir);
        if (listener != null) {
            listener.onFinish(destDir);
        }
    }

    public interface UnZipListener {

        void onStart();

        void onFinish(String destDir);
    }
}
