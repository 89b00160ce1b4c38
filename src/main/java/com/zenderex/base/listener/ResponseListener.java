package com.zenderex.base.listener;

/**
 * Callbacks for JSON requests. onSuccess receives whatever the request's parse returns, and
 * onFailure receives the HTTP status and the raw body.
 */
public interface ResponseListener {

    /**
     * 开始执行前
     */
    public void onStart();

    /**
     * 失败回调
     * 
     * @param statusCode
     * @param response
     */
    public void onFailure(int statusCode, String response);

    /**
     * 成功回调
     * 
     * @param response
     */
    public void onSuccess(Object response);

    /**
     * 完成后调用
     */
    public void onFinish();
}
