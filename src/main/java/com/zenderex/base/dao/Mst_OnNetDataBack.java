/*
 * Four callbacks for a data request: start, response data, error code with message, finish.
 */
package com.zenderex.base.dao;

/**
 * 数据请求回调
 */

public interface Mst_OnNetDataBack {


    void onStart();

    void onResponse(Object data);

    void onError(int errno, String msg);

    void onFinish();


}
