/*
 * Drives LoginActivity against the stub server. A user is registered straight in the server's
 * store, then the form is filled and submitted. The outcome is read from the latest toast, the
 * next started activity and the token the app saved.
 */
package com.cyvaza.qiuai.account;

import android.Manifest;
import android.widget.EditText;

import com.cyvaza.qiuai.AppTestCase;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.ui.activity.LoginActivity;
import com.cyvaza.qiuai.ui.activity.MainActivity;
import com.cyvaza.qiuai.ui.activity.register.RegisterActivity;
import com.cyvaza.qiuai.util.LoginStateHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J03: logging in with account and password; a wrong password gets the code's message. */
public class LoginTest extends AppTestCase {

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneOpensMain() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        String uid = server.store().register("123456", "m")[0];
        LoginActivity login = start(LoginActivity.class);

        // Clicked with both fields still empty; the toast is asserted at once, without waiting for
        // any server reply.
        click(login.findViewById(R.id.btn_login));
        assertEquals("用户名密码错误，登录失败", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.et_account)).setText(uid);
        ((EditText) login.findViewById(R.id.et_password)).setText("1234567");
        click(login.findViewById(R.id.btn_login));
        // A wrong password needs the server's reply, so this toast is awaited; its text differs
        // from the empty-form message.
        await(() -> "用户名密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());

        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        click(login.findViewById(R.id.btn_login));
        assertEquals(MainActivity.class.getName(), opened(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The token the app saved must map back, in the store, to the registered uid, so the login
        // really went through the server.
        assertEquals(Integer.parseInt(uid), server.store().uidOfToken(LoginStateHelper.getToken()));
    }

    @Test
    public void registerButtonOpensRegister() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.btn_register));
        assertEquals(RegisterActivity.class.getName(), opened(login).getComponent().getClassName());
    }
}
