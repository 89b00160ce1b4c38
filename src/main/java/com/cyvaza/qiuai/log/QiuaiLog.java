/*
 * Lazily creates one shared AndroidLogger tagged Qiuai; the public enabled flag switches all its
 * output.
 */
package com.cyvaza.qiuai.log;

public class QiuaiLog {

    private static Logger logger = null;

    public static boolean enabled = true;

    public static Logger getLogger(){
        if (logger == null){
            logger = new AndroidLogger("Qiuai");
        }
        return logger;
    }

}
