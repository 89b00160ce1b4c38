package com.cyvaza.qiuai.net.http.socket;

import com.zenderex.base.log.Mst_Log;

import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

import java.net.InetSocketAddress;

/**
 * The push connection: a MINA NIO client whose messages are Strings framed by
 * ClientMessageEncoder/ClientMessageDecoder and handled by IOHandlerInterf, which sends the
 * heartbeat on every idle period.
 */
public class J_NioSocketConnector {
    private static final String TAG = "J_NioSocketConnector";
    /** Seconds without traffic before IOHandlerInterf sends "h". */
    private static final int IDLE_SECONDS = 30;

    private NioSocketConnector connector;
    private volatile IoSession session;

    /**
     * Connects, waiting up to connTimeout ms; an open connection is kept (closing it would make
     * IOHandlerInterf ask for another connect), a closed one is disposed of first. On failure
     * isConnected() stays false.
     */
    public void connect(String host, int port, long connTimeout) {
        if (isConnected()) {
            return;
        }
        close();
        connector = new NioSocketConnector();
        connector.setConnectTimeoutMillis(connTimeout);
        connector.getFilterChain().addLast("codec",
                new ProtocolCodecFilter(new ClientMessageEncoder(), new ClientMessageDecoder()));
        connector.getSessionConfig().setIdleTime(IdleStatus.BOTH_IDLE, IDLE_SECONDS);
        connector.setHandler(IOHandlerInterf.getInstance());
        ConnectFuture future = connector.connect(new InetSocketAddress(host, port));
        future.awaitUninterruptibly();
        if (future.isConnected()) {
            session = future.getSession();
        } else {
            Mst_Log.e(TAG, "connect failed: " + host + ":" + port + " " + future.getException());
            connector.dispose();
            connector = null;
        }
    }

    public boolean isConnected() {
        return session != null && session.isConnected();
    }

    public void close() {
        if (session != null) {
            session.closeNow();
            session = null;
        }
        if (connector != null) {
            connector.dispose();
            connector = null;
        }
    }
}
