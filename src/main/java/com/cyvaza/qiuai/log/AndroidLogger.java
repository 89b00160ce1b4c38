/*
 * Sends log lines to Android's Log under a fixed tag, each prefixed with the thread, file, line
 * and method that called info or error. Both methods return at once while QiuaiLog.enabled is
 * false, so no stack walk happens then either.
 */
package com.cyvaza.qiuai.log;

import android.util.Log;

public class AndroidLogger implements Logger {

    private String tag;

    public AndroidLogger(String tag) {
        super();
        this.tag = tag;
    }

    public String getCallerLocation(){
        String result = null;
        StackTraceElement [] allTrace = Thread.currentThread().getStackTrace();
        if (allTrace != null){
            // Scans from the top of the stack and skips native frames, Thread's own frames and
            // this logger's class, so the first frame left is the call site, e.g.
            // [main:(MainActivity.java:42):onCreate].
            for (StackTraceElement trace : allTrace){
                if (!trace.isNativeMethod()){
                    if (!trace.getClassName().equals(Thread.class.getName())){
                        if (!trace.getClassName().equals(this.getClass().getName())){
                            result = "["+Thread.currentThread().getName()+":("+trace.getFileName()+":"+trace.getLineNumber()+"):"+trace.getMethodName()+"]";
                            break;
                        }
                    }
                }
            }
        }
        // Null if every frame was skipped; info and error then log the bare message.
        return result;
    }

    @Override
    public void info(String message) {
        if (QiuaiLog.enabled){
            String caller = getCallerLocation();
            if (caller == null){
                Log.i(tag, message);
            }else{
                Log.i(tag, caller+" -> "+message);
            }
        }
    }

    @Override
    public void error(String message, Throwable tr) {
        if (QiuaiLog.enabled){
            String caller = getCallerLocation();
            if (caller == null){
                Log.e(tag, message, tr);
            }else{
                Log.e(tag, caller+" -> "+message, tr);
            }
        }
    }
}
