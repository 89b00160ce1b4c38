/*
 * Callbacks for file transfers: start, byte progress, and success or failure messages.
 */
package com.zenderex.base.listener;

public interface TransferListener {

    public void onStart();

    public void onProgress(long total, long current);

    public void onSuccess(String response);

    public void onFailure(String response);
}
