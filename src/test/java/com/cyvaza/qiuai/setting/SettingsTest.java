/*
 * Walks the settings page and the screens it opens: account info, phone verification, password
 * change, update check, about and logout. Each test logs in first; open() taps a row, checks which
 * activity the sent Intent names and starts that activity from the same Intent, so extras travel
 * as in the app. Results are checked three ways: on screen, in the server's store and in the
 * locally saved login state. Timers such as the code countdown and the splash delay run by idling
 * the main looper for set durations.
 */
package com.cyvaza.qiuai.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvaza.qiuai.AppTestCase;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.CurrentUser;
import com.cyvaza.qiuai.stub.Store;
import com.cyvaza.qiuai.ui.activity.SplashActivity;
import com.cyvaza.qiuai.ui.activity.mine.AboutActivity;
import com.cyvaza.qiuai.ui.activity.mine.AuthenticationPhoneActivity;
import com.cyvaza.qiuai.ui.activity.mine.ModifyPasswordActivity;
import com.cyvaza.qiuai.ui.activity.mine.SettingActivity;
import com.cyvaza.qiuai.ui.activity.mine.UserInfoActivity;
import com.cyvaza.qiuai.ui.activity.register.RegisterActivity;
import com.cyvaza.qiuai.ui.dialog.UpdateDialogFragment;
import com.cyvaza.qiuai.util.LoginStateHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** J35–J40: the settings page and the screens it opens. */
public class SettingsTest extends AppTestCase {

    /**
     * Reads a TextView's current text by view id.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sets an EditText's text directly, which is enough for screens that read the field when a
     * button is tapped.
     */
    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** The screen that the settings row opens, started from the Intent it sent. */
    <T extends Activity> T open(Activity from, int row, Class<T> screen) throws Exception {
        // Fails if the row opened no activity or a different one than expected.
        click(from.findViewById(row));
        Intent next = opened(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return start(screen, next);
    }

    @Test
    public void userInfoShowsAccount() throws Exception {
        int uid = login("m");
        UserInfoActivity info = open(start(SettingActivity.class), R.id.rl_user_info, UserInfoActivity.class);
        assertEquals(String.valueOf(uid), text(info, R.id.tv_user_id));
        // The info screen shows the password the user was registered with.
        assertEquals("123456", text(info, R.id.tv_password));
        // shown as set, not as dots
        assertNull(((TextView) info.findViewById(R.id.tv_password)).getTransformationMethod());
    }

    @Test
    public void phoneVerification() throws Exception {
        int uid = login("f");
        UserInfoActivity info = start(UserInfoActivity.class);
        AuthenticationPhoneActivity auth = open(info, R.id.rl_authentication_phone, AuthenticationPhoneActivity.class);
        TextView send = auth.findViewById(R.id.btn_get_identifying_code);

        click(send);
        // With an empty phone field no request is made and the screen answers at once with a
        // toast.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(auth, R.id.et_input_phone_number, "13800000001");
        click(send);
        await(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The send button stays disabled while the countdown runs.
        assertFalse(send.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After one second the button shows 59, so the countdown starts at 60 and drops by one a
        // second.
        assertEquals(String.format(auth.getString(R.string.authentication_phone_get_identifying_code_again), 59), send.getText().toString());

        // A wrong code is refused by the server, which the screen shows as a toast.
        type(auth, R.id.et_identifying_code, "x");
        click(auth.findViewById(R.id.btn_submit));
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The store gives back the code it sent for this user, so the second submit must pass.
        type(auth, R.id.et_identifying_code, server.store().verificationCode(uid));
        click(auth.findViewById(R.id.btn_submit));
        await(auth::isFinishing);
        // On success the screen finishes with result code 3100.
        assertEquals(3100, shadowOf(auth).getResultCode());
        assertTrue(server.store().user(uid).phoneVerified);
        // Robolectric does not hand the result back by itself, so it is fed to the info screen
        // along with the Intent it started.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, 3100, null);
        assertEquals("13800000001 " + info.getString(R.string.authentication_phone_finish), text(info, R.id.tv_authentication_phone_num));
        // Once verified, the phone row can no longer be tapped.
        assertFalse(info.findViewById(R.id.rl_authentication_phone).isEnabled());
        // Sixty-one more seconds take the countdown well past zero, so the button comes back even
        // after its screen has finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(send.isEnabled());
    }

    @Test
    public void phoneTakenByAnotherUserIsRefused() throws Exception {
        // register returns the new account's id as the first element of a String array.
        Store.User other = server.store().user(Integer.parseInt(server.store().register("123456", "m")[0]));
        other.phone = "13800000002";
        other.phoneVerified = true;
        login("f");
        AuthenticationPhoneActivity auth = start(AuthenticationPhoneActivity.class);
        type(auth, R.id.et_input_phone_number, "13800000002");
        TextView send = auth.findViewById(R.id.btn_get_identifying_code);
        click(send);
        // A refused request turns the button back on, and the screen shows the server's reason.
        await(send::isEnabled);
        assertEquals("该手机号已经在另一个账号认证过了，请换个号码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCodeRequestThatFailsGivesTheButtonBack() throws Exception {
        login("f");
        AuthenticationPhoneActivity auth = start(AuthenticationPhoneActivity.class);
        type(auth, R.id.et_input_phone_number, "13800000003");
        TextView send = auth.findViewById(R.id.btn_get_identifying_code);
        // Only the code request itself is made offline, so it fails while later traffic works.
        offline();
        click(send);
        online();
        await(send::isEnabled);
        // After the failure the hint line goes back to the description text instead of a sent-code
        // message.
        assertEquals(auth.getString(R.string.authentication_phone_description), text(auth, R.id.tv_identifying_code_send));
    }

    @Test
    public void changePassword() throws Exception {
        int uid = login("m");
        ModifyPasswordActivity modify = open(start(UserInfoActivity.class), R.id.tv_modify_password, ModifyPasswordActivity.class);
        type(modify, R.id.et_new_password, "654321");
        // Two differing entries are caught on the screen before any request.
        type(modify, R.id.et_confirm_new_password, "654320");
        click(modify.findViewById(R.id.btn_save_new_password));
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.et_confirm_new_password, "654321");
        click(modify.findViewById(R.id.btn_save_new_password));
        await(modify::isFinishing);
        // On success the screen finishes with result code 4100.
        assertEquals(4100, shadowOf(modify).getResultCode());
        assertEquals("654321", server.store().user(uid).password);
        // The new password is also saved in local login state, not only on the server.
        assertEquals("654321", LoginStateHelper.getPassword());
        // The store throws Store.Fail for the old password; reaching fail means it still logged
        // in.
        try {
            server.store().login(String.valueOf(uid), "123456");
            fail("old password still logs in");
        } catch (Store.Fail expected) {
        }
        // No exception here means the new password is accepted.
        server.store().login(String.valueOf(uid), "654321");
    }

    @Test
    public void checkForUpdate() throws Exception {
        login("m");
        // The controller is kept so the same screen can be recreated below.
        ActivityController<SettingActivity> shown = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity first = shown.get();
        click(first.findViewById(R.id.rl_check_update));
        await(() -> "已经是最新版本了".equals(ShadowToast.getTextOfLatestToast()));

        // With the installed version code at 0 the server's version counts as newer, so the update
        // dialog shows.
        shadowOf(first.getPackageManager()).getInternalMutablePackageInfo(first.getPackageName()).versionCode = 0;
        click(first.findViewById(R.id.rl_check_update));
        // The dialog is looked up by the tag it is shown under, and only counts once it is an
        // UpdateDialogFragment.
        await(() -> first.getSupportFragmentManager().findFragmentByTag("") instanceof UpdateDialogFragment);
        String version = ((TextView) ((DialogFragment) first.getSupportFragmentManager().findFragmentByTag("")).getDialog().findViewById(R.id.tv_update_version)).getText().toString();
        // A rotation recreates the screen and the dialog, which keeps its version and address.
        SettingActivity setting = shown.recreate().get();
        // The recreated screen's fragment manager holds the restored dialog under the same tag.
        DialogFragment dialog = (DialogFragment) setting.getSupportFragmentManager().findFragmentByTag("");
        assertEquals(version, ((TextView) dialog.getDialog().findViewById(R.id.tv_update_version)).getText().toString());
        click(dialog.getDialog().findViewById(R.id.btn_confirm));
        Intent browser = opened(setting);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Confirming opens a VIEW Intent at the server's update address, which a browser would
        // handle.
        assertEquals(server.getUrl() + "app/update", browser.getDataString());
    }

    @Test
    public void aboutShowsServerPage() throws Exception {
        login("f");
        AboutActivity about = open(start(SettingActivity.class), R.id.rl_about, AboutActivity.class);
        String url = shadowOf((WebView) about.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(server.getUrl() + "about", url);
        // The about screen loads the server's about page, whose body is fetched to check its
        // heading.
        assertTrue(PayPagesTest.page(url).contains("关于我们"));
    }

    @Test
    public void logoutSendsNextStartToRegister() throws Exception {
        login("m");
        SettingActivity setting = start(SettingActivity.class);
        assertTrue(LoginStateHelper.isLoggedIn());
        click(setting.findViewById(R.id.rl_logout));
        // Logout clears the login flag and resets the current user's uid to 0.
        assertFalse(LoginStateHelper.isLoggedIn());
        assertEquals(0, CurrentUser.getUser().getUid());
        SplashActivity splash = start(SplashActivity.class);
        // The splash screen moves on after a delay, which two seconds of idle time cover.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(RegisterActivity.class.getName(), opened(splash).getComponent().getClassName());
    }
}
