/*
 * Stand-in for QuickSDK's account service: signs in a local guest and keeps the last role info.
 */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {

	private static final User instance = new User();

	public GameRoleInfo roleInfo;
	public boolean createRole;

	public static User getInstance() {
		return instance;
	}

	/**
	 * Reports success at once, with no channel sign-in screen as the real login shows.
	 */
	public void login(Activity activity) {
		String uid = UUID.randomUUID().toString();
		QuickSDK.getInstance().loginNotifier.onSuccess(
				new UserInfo(uid, "guest-" + uid.substring(0, 8), UUID.randomUUID().toString()));
	}

	public void logout(Activity activity) {
		QuickSDK.getInstance().logoutNotifier.onSuccess();
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean createRole) {
		this.roleInfo = roleInfo;
		this.createRole = createRole;
	}
}
