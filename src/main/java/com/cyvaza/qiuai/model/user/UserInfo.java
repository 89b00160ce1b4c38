package com.cyvaza.qiuai.model.user;

/**
 * The logged-in user as the web pages take it (uid_client / password_client).
 */
public class UserInfo {
	public String uid;
	public String password;
}
