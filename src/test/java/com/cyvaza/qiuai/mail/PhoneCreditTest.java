/*
 * Drives MobileChargeActivity through the test base's start, click and await helpers. claim types
 * a number, confirms, waits for the status panel to replace the form and returns the status text.
 * The single test checks four things: an empty number and a short number fail, the first
 * well-formed number succeeds, and the same number a second time fails.
 */
package com.cyvaza.qiuai.mail;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvaza.qiuai.AppTestCase;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.ui.activity.mail.MobileChargeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The phone-credit reward: a malformed number and a second claim get the failure panel. */
public class PhoneCreditTest extends AppTestCase {

    /**
     * Each call starts a fresh screen, so the only thing carried between calls is what the server
     * recorded for this user.
     */
    private String claim(String mobile) throws Exception {
        MobileChargeActivity screen = start(MobileChargeActivity.class);
        ((EditText) screen.findViewById(R.id.et_mobile)).setText(mobile);
        click(screen.findViewById(R.id.tv_mobile_confirm));
        await(() -> screen.findViewById(R.id.ll_charge_status).getVisibility() == View.VISIBLE);
        // The form must be hidden once the status panel shows, so a result is never read while the
        // form is still there.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_charge).getVisibility());
        return ((TextView) screen.findViewById(R.id.tv_status)).getText().toString();
    }

    @Test
    public void claimsOnceWithAWellFormedNumber() throws Exception {
        login("m");
        assertEquals("领取失败!", claim(""));
        assertEquals("领取失败!", claim("12345"));
        assertEquals("领取成功!", claim("13800138000"));
        assertEquals("领取失败!", claim("13800138000"));
    }
}
