package com.reyun.reyunchannel;

import android.util.Log;

public class mytest {

	/** The sample's test hook: writes one log line. */
	public static void test() {
		Log.i("mytest", "test");
	}
}
