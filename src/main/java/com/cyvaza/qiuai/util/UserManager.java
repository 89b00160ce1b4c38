package com.cyvaza.qiuai.util;

import com.cyvaza.qiuai.data.CurrentUser;
import com.cyvaza.qiuai.data.bean.User;
import com.cyvaza.qiuai.model.user.UserInfo;

/**
 * The logged-in user for the web pages.
 */
public class UserManager {

    /**
     * The current user's uid and password, or null when nobody is logged in.
     */
    public static UserInfo getLoginUser() {
        User user = CurrentUser.getUser();
        if (user == null) {
            return null;
        }
        UserInfo info = new UserInfo();
        info.uid = String.valueOf(user.getUid());
        info.password = user.getPassword();
        return info;
    }
}
