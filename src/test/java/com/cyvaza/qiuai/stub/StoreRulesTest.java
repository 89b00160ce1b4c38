package com.cyvaza.qiuai.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** The stand-in server's account rules that client tests rely on. */
public class StoreRulesTest {
    @Test
    public void signInOnceADayWrongPasswordAndExpiredToken() {
        Store s = new Store("http://127.0.0.1:1/");
        String[] reg = s.register("123456", "m");
        Store.User u = s.auth(reg[1]);
        s.sign(u, "1");
        assertEquals(0, assertThrows(Store.Fail.class, () -> s.sign(u, "1")).status);
        assertEquals(2, assertThrows(Store.Fail.class, () -> s.login(reg[0], "654321")).status);
        s.expireToken(reg[1]);
        assertEquals(10, assertThrows(Store.Fail.class, () -> s.auth(reg[1])).status);
        assertNotEquals(reg[1], s.login(reg[0], "123456")[1]);
    }
}
