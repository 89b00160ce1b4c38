/*
 * Opens the service tab's web page and the generic web page and works their payment bridges as the
 * page's JavaScript would. js looks up a bridge registered on the WebView by name and calls one of
 * its String-only methods through reflection; the test then waits for the WebView to load the page
 * URL with a result parameter appended. page fetches a URL's body over HTTP so tests can check
 * what the server serves, and SettingsTest reuses it. The generic page takes its address from the
 * static WebViewActivity.url, so that field must be set before the activity starts.
 */
package com.cyvaza.qiuai.setting;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.cyvaza.qiuai.AppTestCase;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.ui.activity.MainActivity;
import com.cyvaza.qiuai.ui.activity.WebViewActivity;
import com.cyvaza.qiuai.ui.activity.mail.MobileChargeActivity;
import com.cyvaza.qiuai.util.LoginStateHelper;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J41 the service tab's page, J42 the generic web page, and their pay bridges (the pay services answer unpaid). */
public class PayPagesTest extends AppTestCase {

    /** Calls a bridge method as the page's JavaScript does. */
    static void js(WebView web, String name, String method, String... args) throws Exception {
        // Fails if no bridge is registered under this name.
        Object bridge = shadowOf(web).getJavascriptInterface(name);
        // Bridge methods take only Strings, so the signature is built from the argument count: two
        // arguments look up method(String, String).
        Class<?>[] types = new Class<?>[args.length];
        Arrays.fill(types, String.class);
        Method m = bridge.getClass().getMethod(method, types);
        // Page JavaScript can only reach annotated methods, so the test refuses to call one a page
        // could not.
        assertNotNull(m.getAnnotation(JavascriptInterface.class));
        // Lets the call go through when the bridge class is not public.
        m.setAccessible(true);
        m.invoke(bridge, (Object[]) args);
    }

    /** The page the stand-in server serves at the URL. */
    static String page(String url) throws Exception {
        // The "\\A" delimiter matches only at the start of input, so next() returns the whole body
        // as one token.
        try (java.util.Scanner in = new java.util.Scanner(new URL(url).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /**
     * The last URL the WebView was asked to load, as recorded by its Robolectric shadow.
     */
    static String loaded(WebView web) {
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void serviceTabPageBridgesAndPurchaseRecord() throws Exception {
        int uid = login("m");
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.ll_service));
        WebView web = main.findViewById(R.id.webview_service);
        // The service page is asked for with the saved login token and reloadding value as query
        // parameters.
        String home = server.getUrl() + "tch_serve?token=" + LoginStateHelper.getToken() + "&reloadding="
                + LoginStateHelper.getReloadding();
        assertEquals(home, loaded(web));
        // The served page shows the logged-in user's ID, so the token reached the server.
        assertTrue(page(home).contains("ID " + uid));

        // a link in the page, then the toolbar's back button (the WebView's engine keeps the history)
        String pay = server.getUrl() + "pay?item=vip";
        // Handing the link to the page's WebViewClient as the engine would; the client loads it in
        // the same WebView.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, pay);
        assertEquals(pay, loaded(web));
        // The shadow starts with an empty history, so the two entries are pushed to give back
        // somewhere to go.
        shadowOf(web).pushEntryToHistory(home);
        shadowOf(web).pushEntryToHistory(pay);
        click(main.findViewById(R.id.tv_web_back));
        assertEquals(1, shadowOf(web).getGoBackInvocations());

        // The WeChat bridge gets the order JSON and the page to return to; the result comes back
        // appended to that page as result=-1.
        js(web, "wxpay", "onClick_Wxpay", "{\"appid\":\"wx0\",\"prepayid\":\"p1\"}", pay);
        await(() -> (pay + "&result=-1").equals(loaded(web)));
        // The Alipay bridge is given only the order string yet returns to the current pay page,
        // here with result=6001.
        js(web, "alipay", "onClick_Alipay", "order=1");
        await(() -> (pay + "&result=6001").equals(loaded(web)));

        // Closing the mobile charge screen sends the service page to its purchase record.
        start(MobileChargeActivity.class).finish();
        await(() -> (server.getUrl() + "tch_serve?pageJump=gmjl").equals(loaded(web)));
    }

    @Test
    public void webPageOpensHandedUrlWithPayBridges() throws Exception {
        int uid = login("f");
        String url = server.getUrl() + "pay?uid=" + uid + "&item=coin";
        WebViewActivity.url = url; // the hand-off every caller makes (recharge prompt, profile, mail)
        WebView web = start(WebViewActivity.class).findViewById(R.id.webview);
        assertEquals(url, loaded(web));

        js(web, "wxpay", "onClick_Wxpay", "{}", url);
        await(() -> (url + "&result=-1").equals(loaded(web)));
        // PayTask's static cashierStatus decides the Alipay result; 9000 is set so this call
        // returns a different code than the first test's.
        Field status = PayTask.class.getDeclaredField("cashierStatus");
        status.setAccessible(true);
        status.set(null, "9000");
        try {
            js(web, "alipay", "onClick_Alipay", "order=2");
            await(() -> (url + "&result=9000").equals(loaded(web)));
        } finally {
            // Restored in finally so later tests see 6001 again even when the wait fails.
            status.set(null, "6001");
        }
    }
}
