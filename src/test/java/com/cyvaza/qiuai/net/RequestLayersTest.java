/*
 * Runs both request layers, RequestHelper with BaseRequestCallback and HttpManager with
 * OnHttpDataResponseListener, against one StubServer shared by the whole class. The server's URL
 * reaches the app through the qiuai.server system property. Both callbacks append to the per-test
 * replies list, and await pumps the main looper until the expected count arrives. Each test logs
 * in first to get a token, then expires tokens in the store. This checks that each layer logs in
 * again and replays the request, and that a refresh that failed does not hold back later requests.
 */
package com.cyvaza.qiuai.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyvaza.qiuai.App;
import com.cyvaza.qiuai.data.UserManager;
import com.cyvaza.qiuai.net.http.HttpManager;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;
import com.cyvaza.qiuai.net.http.request.HttpRequestCurrentUserInfo;
import com.cyvaza.qiuai.net.request.LoginRequest;
import com.cyvaza.qiuai.net.request.MyInfoRequest;
import com.cyvaza.qiuai.stub.Store;
import com.cyvaza.qiuai.stub.StubServer;
import com.cyvaza.qiuai.util.LoginStateHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Both request layers against the stand-in server: login, token sharing, token refresh. */
@RunWith(RobolectricTestRunner.class)
public class RequestLayersTest {

    /**
     * Static, because one server and one registered account serve every test. Setting and clearing
     * the property brackets the class.
     */
    private static StubServer server;
    private static String uid;

    /**
     * Instance fields are created anew for each test, so replies counts from zero every time.
     */
    private final List<Object> replies = new ArrayList<>();
    private final BaseRequestCallback callback = new BaseRequestCallback() {
        @Override
        public void onSuccess(Object response) {
            replies.add(response);
        }
    };
    private final OnHttpDataResponseListener listener = new OnHttpDataResponseListener() {
        @Override
        public void onResponse(Object data) {
            replies.add(data);
        }

        @Override
        public void onError(int errno, String msg) {
            // Error messages land in the same list, so a failure shows up as a String where 1 or
            // true was expected.
            replies.add(msg);
        }
    };

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer(0);
        System.setProperty("qiuai.server", server.getUrl());
        // The first element of register's result is the new uid. It is kept as a String because it
        // is sent as the account param.
        uid = server.store().register("secret1", "m")[0];
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("qiuai.server");
        server.stop();
    }

    private void login(String password) throws InterruptedException {
        LoginRequest request = new LoginRequest(App.context, callback);
        request.addParam("account", uid);
        request.addParam("password", password);
        request.addParam("hasUserLogin", "2");
        RequestHelper.send(request);
        // Waits for exactly one more reply than there was before the send.
        await(replies.size() + 1);
    }

    private void await(int count) throws InterruptedException {
        // Up to 500 rounds of 20 ms, about 10 seconds. Each round runs queued main-looper tasks,
        // so callbacks posted there get delivered.
        for (int i = 0; i < 500 && replies.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Also fails when more replies arrived than expected, not only fewer.
        assertEquals(count, replies.size());
    }

    @Test
    public void loginReportsRightThenWrongPassword() throws Exception {
        login("secret1");
        login("wrong");
        // The callback received 1 for the right password and 2 for the wrong one. The token left
        // behind must still belong to uid.
        assertEquals(Arrays.<Object>asList(1, 2), replies);
        assertEquals(Integer.parseInt(uid), server.store().uidOfToken(LoginStateHelper.getToken()));
    }

    @Test
    public void monsterRequestCarriesTheLoginToken() throws Exception {
        login("secret1");
        HttpManager.sendHttpRequest(new HttpRequestCurrentUserInfo(App.context, listener));
        await(2);
        // Index 1 is the listener's data, true here, and the current user must have been filled in
        // from the store.
        assertEquals(true, replies.get(1));
        assertEquals(server.store().user(Integer.parseInt(uid)).nickname, UserManager.getCurrentUser().getNickName());
    }

    @Test
    public void expiredTokenIsRefreshedAndRequestReplayed() throws Exception {
        login("secret1");
        String expired = LoginStateHelper.getToken();
        server.store().expireToken(expired);
        // Sent with the expired token. The second reply alone shows that the refresh and the
        // replay both happened.
        RequestHelper.send(new MyInfoRequest(App.context, callback));
        await(2);
        assertEquals(true, replies.get(1));
        assertNotEquals(expired, LoginStateHelper.getToken());

        server.store().expireToken(LoginStateHelper.getToken());
        HttpManager.sendHttpRequest(new HttpRequestCurrentUserInfo(App.context, listener));
        await(3);
        assertEquals(true, replies.get(2));
        assertEquals(Integer.parseInt(uid), server.store().uidOfToken(LoginStateHelper.getToken()));
    }

    @Test
    public void aRefreshThatFailsLetsLaterRequestsGoOut() throws Exception {
        login("secret1");
        server.store().expireToken(LoginStateHelper.getToken());
        Store.User me = server.store().user(Integer.parseInt(uid));
        synchronized (server.store()) {
            me.password = null; // the server fails on the refresh's login (HTTP 500)
        }
        RequestHelper.send(new MyInfoRequest(App.context, callback));
        // Pumps for a fixed 3 seconds or so instead of await, because the failed refresh is
        // expected to bring no reply.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        synchronized (server.store()) {
            me.password = "secret1";
        }
        // the next request gets the expired answer too; now the refresh succeeds and both are answered
        RequestHelper.send(new MyInfoRequest(App.context, callback));
        // Three replies, 1 from login and true for each MyInfoRequest, show that the first request
        // was replayed after the later refresh.
        await(3);
        assertEquals(Arrays.<Object>asList(1, true, true), replies);
    }
}
