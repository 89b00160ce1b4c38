package com.zenderex.base.dao;

/**
 * 文件上传下载相关回调
 */

public interface Mst_OnNetLoadingListener {

    void onStart();

    /**
     * 上传/下载
     *
     * @param current
     * @param count
     */
    void onLoading(long current, long count);


    /**
     * Receives the resulting file path as a String after the transfer succeeds.
     */
    void onSuccess(String absPath);

    void onFailure(String errMsg);


}
