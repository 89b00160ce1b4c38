package com.cyvaza.qiuai.log;

/**
 * The log that LogManager hands out: plain messages and errors under the manager's tag.
 */
public interface Log {

    void log(String message);

    void e(String message, Throwable tr);
}
