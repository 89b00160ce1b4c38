/*
 * Reads and writes login and user values in the app's default SharedPreferences, reached through
 * the static App.context, which must be set before any call. Each save method opens an editor,
 * writes one key and commits. Each getter returns a fixed default when its key was never written:
 * an empty string for text, false for auto-login and 0 for the uid. Other code that shares this
 * preferences file must use the same literal key names.
 */
package com.cyvaza.qiuai.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.cyvaza.qiuai.App;

/**
 * SharePreferenc封装
 */
public class Preference {

    /**
     * These strings are the keys on disk; renaming one leaves values saved earlier under the old
     * name unread.
     */
    private static final String HTTP_TOKEN = "http_token";
    private static final String RELOADDING = "reloadding";
    private static final String IS_AUTO_LOGIN = "is_auto_login";
    private static final String USER_ACCOUNT = "user_account";// 用户登录名
    /**
     * The password value is stored exactly as passed in; nothing here transforms it.
     */
    private static final String USER_PASSWORD = "user_password";// 用户登录密码
    private static final String GENDER = "gender";
    private static final String UID = "uid";

    /**
     * 存储HttpRequest请求令牌
     *
     * @param token
     */
    public static void saveHttpRequestToken(String token) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(HTTP_TOKEN, token);
        // commit writes synchronously on the calling thread and returns whether the write
        // succeeded; that result is not checked here.
        editor.commit();
    }

    /**
     * 获取HttpRequest请求令牌
     *
     * @return
     */
    public static String getHttpToken() {
        // An empty string means no token has been saved yet.
        String access_id = PreferenceManager.getDefaultSharedPreferences(App.context).getString(HTTP_TOKEN, "");
        return access_id;
    }

    /**
     * 存储Reloadding串
     *
     * @param token
     */
    public static void saveReloadding(String token) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(RELOADDING, token);
        // Each save opens a fresh editor, so separate saves are committed one by one rather than
        // together.
        editor.commit();
    }

    /**
     * 获取Reloadding串
     *
     * @return
     */
    public static String getReloadding() {
        String reloadding = PreferenceManager.getDefaultSharedPreferences(App.context).getString(
                RELOADDING, "");
        return reloadding;
    }

    /**
     * 是否自动登录
     *
     * @param isAutoLogin
     */
    public static void saveIsAutoLogin(boolean isAutoLogin) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(IS_AUTO_LOGIN, isAutoLogin);
        editor.commit();
    }

    /**
     * Returns false until saveIsAutoLogin(true) has been committed.
     */
    public static boolean isAutoLogin() {
        boolean isLogin = PreferenceManager.getDefaultSharedPreferences(App.context)
                .getBoolean(IS_AUTO_LOGIN, false);
        return isLogin;
    }

    /**
     * 存储用户登录名
     *
     * @param token
     */
    public static void saveAccount(String token) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(USER_ACCOUNT, token);
        // A null account passed in is stored as a null string, and getAccount then returns null
        // instead of the "" default.
        editor.commit();
    }

    /**
     * 获取用户登录名
     *
     * @return
     */
    public static String getAccount() {
        String account = PreferenceManager.getDefaultSharedPreferences(App.context).getString(USER_ACCOUNT,
                "");
        return account;
    }

    /**
     * 存储用户登录密码
     *
     * @param token
     */
    public static void savePassword(String token) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(USER_PASSWORD, token);
        editor.commit();
    }

    /**
     * 获取用户登录密码
     *
     * @return
     */
    public static String getPassword() {
        String password = PreferenceManager.getDefaultSharedPreferences(App.context).getString(
                USER_PASSWORD, "");
        return password;
    }

    /**
     * 存储性别
     *
     * @param gender
     */
    public static void saveSex(String gender) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(GENDER, gender);
        editor.commit();
    }

    /**
     * 获取性别
     *
     * @return
     */
    public static String getSex() {
        String gender = PreferenceManager.getDefaultSharedPreferences(App.context).getString(GENDER, "");
        return gender;
    }

    /**
     * 用户id
     *
     * @param uid
     */
    public static void saveUid(int uid) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(UID, uid);
        editor.commit();
    }

    /**
     * 获取uid
     *
     * @return
     */
    public static int getUid() {
        // 0 is the unset default, so a real uid of 0 cannot be told apart from no saved uid.
        int uid = PreferenceManager.getDefaultSharedPreferences(App.context).getInt(UID, 0);
        return uid;
    }
}
