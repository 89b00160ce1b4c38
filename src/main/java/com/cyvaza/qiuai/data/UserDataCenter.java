package com.cyvaza.qiuai.data;

import com.cyvaza.qiuai.data.bean.User;

import java.util.Observable;

/**
 * Tells the login and registration screens, which observe it, that the user's data changed; each
 * of them closes then.
 */
public class UserDataCenter extends Observable {

    private static UserDataCenter instance;

    public static synchronized UserDataCenter getInstance() {
        if (instance == null) {
            instance = new UserDataCenter();
        }
        return instance;
    }

    public void notifyChanged(Object data) {
        setChanged();
        notifyObservers(data);
    }

    public void setCurrentUser(User user) {
        notifyChanged(user);
    }
}
