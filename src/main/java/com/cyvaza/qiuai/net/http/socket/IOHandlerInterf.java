/*
 * Reacts to Mina session events for the push connection through one shared instance. On open it
 * sends a JSON login carrying the stored token, and on idle it sends "h" to keep traffic flowing.
 * Incoming text goes through EventBus to the tag SocketService.onReceiveMsg. A closed session
 * posts to SocketService.getSocketAddress, where SocketService fetches a new address and
 * reconnects.
 */
package com.cyvaza.qiuai.net.http.socket;

import com.cyvaza.qiuai.util.Preference;
import com.orhanobut.logger.Logger;

import org.apache.mina.core.service.IoHandler;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class IOHandlerInterf implements IoHandler {

    private static final String TAG = "IOHandlerInterf";
    private static IOHandlerInterf instance = new IOHandlerInterf();

    private IOHandlerInterf() {

    }

    public static IOHandlerInterf getInstance() {
        return instance;
    }

    @Override
    public void sessionCreated(IoSession ioSession) throws Exception {
        Logger.i(TAG + "sessionCreated: ");
    }

    @Override
    public void sessionOpened(IoSession ioSession) throws Exception {
        Logger.i(TAG + "sessionOpened: ");
        JSONObject json = new JSONObject();
        json.put("s", "jyqiuai");
        json.put("token", Preference.getHttpToken());
        ioSession.write(json.toString());
    }

    @Override
    public void sessionClosed(IoSession ioSession) throws Exception {
        Logger.i(TAG + "sessionClosed: ");
        // The posted value is only a marker; the subscriber ignores its argument.
        EventBus.getDefault().post("sessionClosed", "SocketService.getSocketAddress");
    }

    @Override
    public void sessionIdle(IoSession ioSession, IdleStatus idleStatus) throws Exception {
        Logger.i(TAG + "sessionIdle: ");
        // Sent on every idle event Mina reports, so the connection carries traffic even when
        // nothing else is sent.
        ioSession.write("h");
    }

    @Override
    public void exceptionCaught(IoSession ioSession, Throwable throwable) throws Exception {
        Logger.i(TAG + "exceptionCaught: " + throwable.toString());
    }

    @Override
    public void messageReceived(IoSession ioSession, Object message) throws Exception {
        Logger.i(TAG + "messageReceived: " + message.toString());
        // Any message whose text contains "token" or "cmd" anywhere is dropped here; only the rest
        // reach SocketService to be shown.
        if (message.toString().contains("token") || message.toString().contains("cmd")) {
            return;
        }
        EventBus.getDefault().post(message.toString(), "SocketService.onReceiveMsg");
    }

    @Override
    public void messageSent(IoSession ioSession, Object message) throws Exception {
        Logger.i(TAG + "messageSent: " + message.toString());
    }

    @Override
    public void inputClosed(IoSession ioSession) throws Exception {

    }
}
