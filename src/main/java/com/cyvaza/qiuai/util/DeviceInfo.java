package com.cyvaza.qiuai.util;

import com.cyvaza.qiuai.App;

/**
 * This device and app version, as the web pages take them.
 */
public class DeviceInfo {

    public static String getVersion() {
        return AppUtil.getAppVersionCode(App.context);
    }

    public static String getDeviceId() {
        return AppUtil.getDeviceId(App.context);
    }
}
