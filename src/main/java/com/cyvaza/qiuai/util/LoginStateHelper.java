/*
 * Static pass-throughs to Preference: each getter returns one stored value and each setter saves
 * it, so the token, the reload marker, the login flag, the account and the password all live where
 * Preference keeps them.
 */
package com.cyvaza.qiuai.util;

/**
 * Login state and token, kept in Preference so both request families and the push socket read the
 * same token.
 */
public class LoginStateHelper {

    public static String getToken() {
        return Preference.getHttpToken();
    }

    public static void setToken(String token) {
        Preference.saveHttpRequestToken(token);
    }

    public static String getReloadding() {
        return Preference.getReloadding();
    }

    public static void setReloadding(String reloadding) {
        Preference.saveReloadding(reloadding);
    }

    /**
     * The logged-in state is the auto-login flag itself; setLoggedIn writes that same flag.
     */
    public static boolean isLoggedIn() {
        return Preference.isAutoLogin();
    }

    public static void setLoggedIn(boolean loggedIn) {
        Preference.saveIsAutoLogin(loggedIn);
    }

    public static String getAccount() {
        return Preference.getAccount();
    }

    public static void saveAccount(String account) {
        Preference.saveAccount(account);
    }

    public static String getPassword() {
        return Preference.getPassword();
    }

    public static void savePassword(String password) {
        Preference.savePassword(password);
    }
}
