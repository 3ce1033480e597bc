/* Stand-in for the engine's video player: keeps the activity it is given. */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxPlayVideo {

	private static final Cocos2dxPlayVideo instance = new Cocos2dxPlayVideo();
	public static Activity activity;

	public static Cocos2dxPlayVideo shareInstance() {
		return instance;
	}

	public static void SetActivity(Activity act) {
		activity = act;
	}
}
