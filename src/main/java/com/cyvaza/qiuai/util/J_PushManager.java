/*
 * Keeps one process-wide J_NioSocketConnector and opens it on an RxJava io thread, so connecte
 * returns without blocking the caller. getInstance lazily creates both the manager and the
 * connector. closeNioSocket closes and drops the connector, and a later connecte builds a fresh
 * one. Code outside getInstance reads and writes the static connector only while holding the
 * manager instance's lock.
 */
package com.cyvaza.qiuai.util;

import com.cyvaza.qiuai.net.http.socket.J_NioSocketConnector;
import com.zenderex.base.log.Mst_Log;
import com.orhanobut.logger.Logger;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * function: 推送管理类
 */
public class J_PushManager {

    private static J_PushManager self;

    private static J_NioSocketConnector nioConnection;

    private Subscription subscription;

    private J_PushManager() {
    }

    public static J_PushManager getInstance() {
        if (self == null) {
            self = new J_PushManager();
            nioConnection = new J_NioSocketConnector();
        }
        return self;
    }

    public void connecte(final String host, final int port, final long connTimeout) {
        Mst_Log.e("J_PushManager", "connecte");

        // A new call cancels the previous connect subscription before scheduling another, so only
        // the latest one is tracked.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }

        subscription = Observable.just("conn")
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String check) {
                        J_NioSocketConnector conn;
                        // The connector is picked under the lock, but connect runs outside it, so
                        // isConnected and closeNioSocket are not blocked while connecting. A close
                        // in that window nulls the field while the local conn still refers to the
                        // old connector.
                        synchronized (J_PushManager.this) {
                            if (nioConnection != null) {
                                Logger.i("nioConnection --- 不为空");
                            } else {
                                Logger.i("nioConnection --- 为空");
                                nioConnection = new J_NioSocketConnector();
                            }
                            conn = nioConnection;
                        }
                        conn.connect(host, port, connTimeout);
                        Logger.i(host + " --- " + port);
                    }
                });

    }

    /**
     * 关闭连接
     */
    public void closeNioSocket() {
        synchronized (this) {
            // Closes the connector only if it is connected, but clears the field in every case, so
            // the next connecte creates a new one.
            if (isConnected()) {
                nioConnection.close();
            }
            nioConnection = null;
        }
    }

    public boolean isConnected() {
        synchronized (this) {
            return ( nioConnection != null) && nioConnection.isConnected();
        }
    }
}
