/*
 * Caches the logged-in user in a static field: getUser rebuilds it from saved login state when
 * empty, and setUser replaces it and saves a non-null user's account and password.
 */
package com.cyvaza.qiuai.data;

import com.cyvaza.qiuai.data.bean.User;
import com.cyvaza.qiuai.util.LoginStateHelper;

public class CurrentUser {
    private static User user = null;

    public static User getUser() {
        if (user == null) {
            user = new User();
            user.setAccount(LoginStateHelper.getAccount());
            user.setPassword(LoginStateHelper.getPassword());
        }
        return user;
    }

    public static void setUser(User luser) {
        // Passing null clears only the cache, so the next getUser rebuilds a user from the last
        // saved account and password.
        user = luser;
        //保存之前先判断空
        if(user != null) {
            LoginStateHelper.saveAccount(luser.getAccount());
            LoginStateHelper.savePassword(luser.getPassword());
        }
    }
}
