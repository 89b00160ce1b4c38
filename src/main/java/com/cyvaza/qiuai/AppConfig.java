package com.cyvaza.qiuai;

import java.io.File;

/**
 * The one server setting and the app's image folders.
 */
public class AppConfig {

    /**
     * The system property "qiuai.server" if set, else the string resource server_url; always ends
     * in "/", callers append "qapi/...".
     */
    public static String getServerUrl() {
        String url = System.getProperty("qiuai.server");
        if (url == null || url.length() == 0) {
            url = App.context.getString(R.string.server_url);
        }
        return url.endsWith("/") ? url : url + "/";
    }

    public static String getBaseUrl() {
        return getServerUrl();
    }

    public static String getImageDir() {
        return dir(App.context.getFilesDir(), "images");
    }

    public static String getImageCacheDir() {
        return dir(App.context.getCacheDir(), "images");
    }

    private static String dir(File parent, String name) {
        File dir = new File(parent, name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
