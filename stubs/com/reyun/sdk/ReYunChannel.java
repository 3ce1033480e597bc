/*
 * Stand-in for the ReYun tracking SDK's channel tracker: each call records one event (see
 * Tracker) and logs it under "ReYunChannel" when com.reyun.utils.ReYunConst.DebugMode is set.
 */
package com.reyun.sdk;

import android.content.Context;

import com.reyun.utils.ReYunConst;


public class ReYunChannel {

	public static final Tracker tracker = new Tracker("ReYunChannel");

	private static void record(Object... event) {
		tracker.record(ReYunConst.DebugMode, event);
	}

	public static void initWithKeyAndChannelId(Context context, String channelId) {
		tracker.init(context, channelId, ReYunConst.DebugMode);
	}

	public static void setRegisterWithAccountID(String accountId) {
		record("register", accountId);
	}

	public static void setLoginSuccessBusiness(String accountId) {
		record("login", accountId);
	}

	public static void setPaymentStart(String transactionId, String paymentType, String currencyType,
			float currencyAmount) {
		record("paymentStart", transactionId, paymentType, currencyType, currencyAmount);
	}

	public static void setPayment(String transactionId, String paymentType, String currencyType,
			float currencyAmount) {
		record("payment", transactionId, paymentType, currencyType, currencyAmount);
	}

	public static void setEvent(String eventName) {
		record("event", eventName);
	}

	public static void startHeartBeat(Context context) {
		record("heartbeat");
	}

	public static void exitSdk() {
		record("exit");
	}

	public static boolean isAppOnForeground() {
		return tracker.isAppOnForeground();
	}
}
