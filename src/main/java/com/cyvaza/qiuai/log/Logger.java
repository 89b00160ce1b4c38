/*
 * Logging contract: plain info messages and errors carrying a Throwable.
 */
package com.cyvaza.qiuai.log;

public interface Logger {

    void info(String message);

    void error(String message, Throwable tr);
}
