/*
 * Stand-in for QuickSDK's channel extras: channel type, supported functions and extra config,
 * none of which a channel gives here unless a test sets it.
 */
package com.quicksdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Extend {

	private static final Extend instance = new Extend();

	public int channelType;
	public final Set<Integer> supportedFunctions = new HashSet<Integer>();
	public final List<Integer> calledFunctions = new ArrayList<Integer>();
	public final Map<String, String> extrasConfig = new HashMap<String, String>();

	public static Extend getInstance() {
		return instance;
	}

	public int getChannelType() {
		return channelType;
	}

	public boolean isFunctionSupported(int functionType) {
		return supportedFunctions.contains(functionType);
	}

	public void callFunction(Activity activity, int functionType) {
		calledFunctions.add(functionType);
	}

	public String getExtrasConfig(String key) {
		return extrasConfig.get(key);
	}
}
