/*
 * A single alias that forwards network checks to NetworkUtil.isAvailable.
 */
package com.cyvaza.qiuai.util;

import android.content.Context;

import com.cyvaza.j_libs.util.NetworkUtil;

public class J_NetUtil {

    public static boolean isNetConnected(Context context) {
        return NetworkUtil.isAvailable(context);
    }
}
