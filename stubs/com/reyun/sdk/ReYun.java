/*
 * Stand-in for the ReYun tracking SDK's game tracker: each call records one event (see Tracker)
 * and logs it under "ReYun" when com.reyun.common.ReYunConst.DebugMode is set.
 */
package com.reyun.sdk;

import android.content.Context;

import com.reyun.common.ReYunConst;

import java.util.Map;

public class ReYun {

	public enum AccountType { ANONYMOUS }

	public enum Gender { F, UNKNOWN }

	public enum QuestStatus { START }

	public enum PaymentType { UNIONPAY }

	public static final Tracker tracker = new Tracker("ReYun");

	/**
	 * Unlike the ReYun SDK, which sends events to its servers, each call here only appends to the
	 * in-memory Tracker.
	 */
	private static void record(Object... event) {
		tracker.record(ReYunConst.DebugMode, event);
	}

	public static void initWithKeyAndChannelId(Context context, String channelId) {
		tracker.init(context, channelId, ReYunConst.DebugMode);
	}

	public static void setRegisterWithAccountID(String accountId, String accountType, Gender gender,
			int age, String serverId) {
		record("register", accountId, accountType, gender, age, serverId);
	}

	public static void setLoginWithAccountID(String accountId, int level, String serverId, String roleName) {
		record("login", accountId, level, serverId, roleName);
	}

	public static void setPaymentStart(String transactionId, String paymentType, String currencyType,
			float currencyAmount, float virtualCoinAmount, String iapName, int iapAmount) {
		record("paymentStart", transactionId, paymentType, currencyType, currencyAmount,
				virtualCoinAmount, iapName, iapAmount);
	}

	public static void setPayment(String transactionId, String paymentType, String currencyType,
			float currencyAmount, float virtualCoinAmount, String iapName, int iapAmount, int level) {
		record("payment", transactionId, paymentType, currencyType, currencyAmount,
				virtualCoinAmount, iapName, iapAmount, level);
	}

	public static void setEconomy(String itemName, int itemAmount, float itemTotalPrice, int level) {
		record("economy", itemName, itemAmount, itemTotalPrice, level);
	}

	public static void setQuest(String questId, QuestStatus status, String questType, int level) {
		record("quest", questId, status, questType, level);
	}

	public static void setEvent(String eventName, Map extra) {
		record("event", eventName, extra);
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
