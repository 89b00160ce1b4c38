/*
 * Static access point for one shared Log. The first call to getLog builds a LogImpl tagged
 * "Qiuai", and later calls return that same instance.
 */
package com.cyvaza.qiuai.log;

public class LogManager {

    private LogManager() { }

    public static boolean isRelease = true;

    private static final String tag = "Qiuai";// 日志标签
    private static Log log = null;

    /**
     * 获得日志管理器
     *
     * @return 获取{@link Log}的单例对象
     */
    public static Log getLog() {
        if (null == log) {
            log = new LogImpl(tag);
        }
        return log;
    }
}
