package com.cyvaza.qiuai.log;

/**
 * Log over an AndroidLogger with the given tag.
 */
class LogImpl implements Log {

    private final Logger logger;

    LogImpl(String tag) {
        logger = new AndroidLogger(tag);
    }

    @Override
    public void log(String message) {
        logger.info(message);
    }

    @Override
    public void e(String message, Throwable tr) {
        logger.error(message, tr);
    }
}
