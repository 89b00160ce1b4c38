package com.cyvaza.qiuai.data;

import com.cyvaza.qiuai.data.bean.User;

/**
 * The Monster family's name for the logged-in user, which CurrentUser holds.
 */
public class UserManager {

    public static User getCurrentUser() {
        return CurrentUser.getUser();
    }

    public static void setCurrentUser(User user) {
        CurrentUser.setUser(user);
    }
}
