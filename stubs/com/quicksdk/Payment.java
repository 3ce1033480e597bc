/*
 * Stand-in for QuickSDK's billing service. It answers on the main looper, after pay returns, as
 * the channel's payment screen would: unpaid, unless a test has set paid.
 */
package com.quicksdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import java.util.UUID;

public class Payment {

	private static final Payment instance = new Payment();

	public OrderInfo order;
	public GameRoleInfo roleInfo;
	/** Only a test sets this. */
	public boolean paid;

	public static Payment getInstance() {
		return instance;
	}

	public void pay(Activity activity, final OrderInfo order, GameRoleInfo roleInfo) {
		this.order = order;
		this.roleInfo = roleInfo;
		final boolean answerPaid = paid;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (answerPaid) {
					QuickSDK.getInstance().payNotifier.onSuccess(UUID.randomUUID().toString(),
							order.cpOrderID, order.extrasParams);
				} else {
					QuickSDK.getInstance().payNotifier.onFailed(order.cpOrderID, "unpaid", "");
				}
			}
		});
	}
}
