package com.cyvaza.qiuai;

/**
 * Settings as read by the Monster request family; the values are AppConfig's.
 */
public class Config {

    public static String getHttpHost() {
        return AppConfig.getServerUrl();
    }

    public static String getImageCachePath() {
        return AppConfig.getImageCacheDir();
    }
}
