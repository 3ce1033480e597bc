/*
 * Stand-in for the ReYun tracking SDK's collector: what ReYun and ReYunChannel share. The real
 * SDK sends each event to a server that can't be had here; this keeps them in a list.
 */
package com.reyun.sdk;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Tracker {

	private final String tag;
	private Context context;
	public String channelId;
	/** Each event: its name, then the values it was given. */
	public final List<List<Object>> events = new ArrayList<List<Object>>();

	Tracker(String tag) {
		this.tag = tag;
	}

	void init(Context context, String channelId, boolean debug) {
		this.context = context;
		this.channelId = channelId;
		if (debug) {
			Log.i(tag, "init channelId=" + channelId);
		}
	}

	void record(boolean debug, Object... event) {
		List<Object> values = Arrays.asList(event);
		events.add(values);
		if (debug) {
			Log.i(tag, values.toString());
		}
	}

	boolean isAppOnForeground() {
		if (context == null) {
			return false;
		}
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		if (processes != null) {
			for (ActivityManager.RunningAppProcessInfo p : processes) {
				if (p.processName.equals(context.getPackageName())) {
					return p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
				}
			}
		}
		return false;
	}
}
