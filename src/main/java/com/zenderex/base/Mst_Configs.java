package com.zenderex.base;

/**
 * 配置类
 */

public class Mst_Configs {

    /**
     * http是否打印log,默认true
     */
    public static boolean PRINT_LOG = true;

    /**
     * 连接超时时长
     */
    public static int HTTP_REQUEST_TIMEOUT = 10000;

    /**
     * 连接重试次数
     */
    public static int HTTP_REQUEST_RETRY_TIMES = 1;

    /**
     * 默认重试间隔
     */
    public static int DEFAULT_RETRY_SLEEP_TIME_MILLIS = 1500;



    /**
     * 默认token过期时间
     */
    public static int HTTP_REQUEST_TOKEN_EXPAIRED_TIME = 0;

    /**
     * 根据content-Type区分请求是否合法
     */
    public static String[] ALLOWED_CONTENT_TYPES = null;

}
