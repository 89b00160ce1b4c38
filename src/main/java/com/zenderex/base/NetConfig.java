/*
 * Static, mutable settings read by RequestManager for its shared HTTP client and its expiry check,
 * and by Logger.
 */
package com.zenderex.base;

public class NetConfig {
	
    /**
	 * 请求超时
	 */
    public static int timeout = 10 * 1000;
    /**
     * Read only when RequestManager first builds its static client, so later changes do not reach
     * that client.
     */
    public static int retryCount = 1;
    public static int retryDelay = 1500;
	
    public static boolean debug = true;
    
    /**
     * accept Types
     */
    public static String[] acceptTypes = null;
    
    /**
     * Milliseconds; zero turns off RequestManager's expiry check.
     */
    public static int cacheExpiry = 0;

}
