/*
 * Stand-in for the engine's SDK helper. The static call methods hand a call to the registered
 * delegate, as the engine's native side does; the two native answers are logged and kept.
 */
package org.cocos2dx.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Cocos2dxSDKHelper {

	private static SDKProtocal delegate;
	/** Each answer: "register" or "method", the name, the text. */
	public static final List<List<String>> answers = new ArrayList<List<String>>();

	public static void Init(SDKProtocal sdkDelegate) {
		delegate = sdkDelegate;
	}

	public static void callMethodCallback(String method_name, String method_param) {
		delegate.callMethodCallback(method_name, method_param);
	}

	public static int callMethodInt(String method_name, String method_param) {
		return delegate.callMethodInt(method_name, method_param);
	}

	public static float callMethodFloat(String method_name, String method_param) {
		return delegate.callMethodFloat(method_name, method_param);
	}

	public static boolean callMethodBool(String method_name, String method_param) {
		return delegate.callMethodBool(method_name, method_param);
	}

	public static String callMethodString(String method_name, String method_param) {
		return delegate.callMethodString(method_name, method_param);
	}

	public static void nativeSDKCallRegisterResp(String name, String text) {
		answer("register", name, text);
	}

	public static void nativeSDKCallMethodResp(String name, String text) {
		answer("method", name, text);
	}

	private static void answer(String kind, String name, String text) {
		Log.i("Cocos2dxSDKHelper", kind + " " + name + ": " + text);
		answers.add(Arrays.asList(kind, name, text));
	}
}
