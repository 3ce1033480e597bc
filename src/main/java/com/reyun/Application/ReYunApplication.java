package com.reyun.Application;

import android.app.Application;

/**
 * Installs the crash handlers: the logging one first, then ReYun's, which reports the crash and
 * hands it on to the logging one.
 */
public class ReYunApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		new CrashHandler();
		new com.reyun.common.CrashHandler();
	}
}
