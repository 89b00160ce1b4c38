/*
 * Reconnects the push socket when a broadcast arrives while the device has a network connection
 * and the push manager reports no open socket. It asks the server over HTTP for a "host:port"
 * string. It then passes the parsed parts to J_PushManager.connecte, with 10000 as the third
 * argument.
 */
package com.cyvaza.qiuai.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyvaza.qiuai.net.http.HttpManager;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;
import com.cyvaza.qiuai.net.http.request.HttpRequestGetSocket;
import com.cyvaza.qiuai.util.J_NetUtil;
import com.cyvaza.qiuai.util.J_PushManager;
import com.orhanobut.logger.Logger;

public class NetReceiver extends BroadcastReceiver {//网络监听
    @Override
    public void onReceive(Context context, Intent intent) {//网络可用且长连接未连接时，重新获取地址建立长连接
        boolean isConnect = J_NetUtil.isNetConnected(context);
        Logger.i(isConnect + "");
        if (isConnect) {
            // Checked so that an already open socket is not replaced on every network change.
            boolean socket_status = J_PushManager.getInstance().isConnected();
            if (!socket_status) {
                OnHttpDataResponseListener setSocketListener = new OnHttpDataResponseListener() {
                    @Override
                    public void onResponse(Object data) {
                        try {
                            String ipAdress = (String) data;
                            if (!TextUtils.isEmpty(ipAdress)) {
                                String addr = ipAdress;
                                // For "h:8080" the split gives host "h" and port 8080; a string
                                // with no colon or a non-numeric port throws, and the catch below
                                // only prints it.
                                String[] strs = addr.split(":");
                                String host = strs[0];
                                int port = Integer.parseInt(strs[1]);
                                if (!TextUtils.isEmpty(port + "") && !TextUtils.isEmpty(host)) {
                                    J_PushManager.getInstance().connecte(host, port, 10000);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int error, String msg) {

                    }
                };
                HttpRequestGetSocket getSocketHttp = new HttpRequestGetSocket(context, setSocketListener);
                HttpManager.sendHttpRequest(getSocketHttp);
            }
        }
    }
}
