/*
 * Robolectric tests that call clientapp's SDK delegate by name through Cocos2dxSDKHelper, as the
 * engine does. Results are read from Cocos2dxSDKHelper.answers (kind, name, payload), the ReYun
 * and ReYunChannel event lists and the QuickSDK singletons' public fields. All of these keep state
 * across tests. So start resets the exit-dialog flag, the paid flag and the supported functions
 * before building a new activity, then clears events and answers so start-up output is not
 * counted.
 */
package org.dravirel.clientapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.main.ExitTrap;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.reyun.sdk.ReYun;
import com.reyun.sdk.ReYunChannel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxSDKHelper;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each call as the engine makes it: through Cocos2dxSDKHelper into the delegate clientapp registers. */
@RunWith(RobolectricTestRunner.class)
public class SDKDelegateTest {

	private static final String ROLE = "{serverid:'s1',servername:'One',rolename:'Hero',roleid:'r9',"
			+ "rolelevel:'12',viplevel:'3',gold:'500',party:'Guild',opertype:'1'}";
	/**
	 * Money is 60, but the test expects price and amount 6.0 and ReYun amounts 6f and 60f;
	 * role_level 12 comes back as the payment level.
	 */
	private static final String PAY = "{real_server:'s1',serverName:'One',role_name:'Hero',role_id:'r9',"
			+ "role_level:12,vip:'3',gold:'500',partName:'Guild',goodsName:'Gem',quantifier:'piece',"
			+ "product_name:'60 gems',money:60,product_id:'p60',pay_url:'http://localhost/pay',order_num:'n1'}";

	private clientapp app;
	/**
	 * These hold the trackers' static lists by reference, so clear() here empties the shared lists
	 * themselves.
	 */
	private final List<List<Object>> reyun = ReYun.tracker.events;
	private final List<List<Object>> channel = ReYunChannel.tracker.events;

	@Before
	public void start() {
		QuickSDK.getInstance().showExitDialog = false;
		Payment.getInstance().paid = false;
		Extend.getInstance().supportedFunctions.clear();
		app = Robolectric.buildActivity(clientapp.class).setup().get();
		reyun.clear();
		channel.clear();
		Cocos2dxSDKHelper.answers.clear();
	}

	private static void call(String name, String param) {
		Cocos2dxSDKHelper.callMethodCallback(name, param);
	}

	private static List<String> lastAnswer() {
		return Cocos2dxSDKHelper.answers.get(Cocos2dxSDKHelper.answers.size() - 1);
	}

	private static List<Object> last(List<List<Object>> events) {
		return events.get(events.size() - 1);
	}

	/**
	 * User.login makes a random uid, name and token, so only non-empty values and platid 0 can be
	 * checked.
	 */
	private void assertLoginAnswered() throws Exception {
		assertEquals(Arrays.asList("register", "LoginRequest"), lastAnswer().subList(0, 2));
		JSONObject json = new JSONObject(lastAnswer().get(2));
		assertFalse(json.getString("token").isEmpty());
		assertFalse(json.getString("userName").isEmpty());
		assertFalse(json.getString("uid").isEmpty());
		assertEquals(0, json.getInt("platid"));
	}

	@Test
	public void loginAndLogout() throws Exception {
		call("LoginRequest", "");
		assertLoginAnswered();
		call("LoginOut", "");
		assertEquals(Arrays.asList("register", "LoginOut", ""), lastAnswer());
	}

	@Test
	public void switchAccount() throws Exception {
		call("switchAccount", "");
		assertLoginAnswered();

		// Once function 107 is supported, switchAccount goes to Extend.callFunction and no login
		// answer is sent.
		Extend.getInstance().supportedFunctions.add(107);
		Cocos2dxSDKHelper.answers.clear();
		call("switchAccount", "");
		assertEquals(Integer.valueOf(107), Extend.getInstance().calledFunctions.get(
				Extend.getInstance().calledFunctions.size() - 1));
		assertTrue(Cocos2dxSDKHelper.answers.isEmpty());
	}

	@Test
	public void exitWithoutAndWithChannelDialog() {
		// With showExitDialog false, ExitSDK only answers "Exitgame" to the engine and tracks
		// nothing.
		call("ExitSDK", "");
		assertEquals(Arrays.asList("register", "Exitgame", ""), lastAnswer());
		assertTrue(reyun.isEmpty());

		// Exitgame, and ExitSDK when the channel shows its own dialog, must both record exit on
		// both trackers, finish the activity and call System.exit(0).
		for (String name : new String[] { "Exitgame", "ExitSDK" }) {
			QuickSDK.getInstance().showExitDialog = name.equals("ExitSDK");
			app = Robolectric.buildActivity(clientapp.class).setup().get();
			reyun.clear();
			channel.clear();
			ExitTrap trap = ExitTrap.install();
			try {
				call(name, "");
			} finally {
				System.setSecurityManager(null);
			}
			assertEquals(Integer.valueOf(0), trap.status);
			assertEquals(Arrays.asList("exit"), last(reyun));
			assertEquals(Arrays.asList("exit"), last(channel));
			assertTrue(app.isFinishing());
		}
	}

	@Test
	public void sentPlayerInfo() throws Exception {
		call("SentPlayerInfo", ROLE);
		GameRoleInfo role = User.getInstance().roleInfo;
		assertEquals(Arrays.asList("s1", "One", "Hero", "r9", "12", "3", "500", "Guild"),
				Arrays.asList(role.serverID, role.serverName, role.gameRoleName, role.gameRoleID,
						role.gameUserLevel, role.vipLevel, role.gameBalance, role.partyName));
		assertTrue(User.getInstance().createRole);

		// opertype "0" gives createRole false.
		call("SentPlayerInfo", new JSONObject(ROLE).put("opertype", "0").toString());
		assertFalse(User.getInstance().createRole);
	}

	@Test
	public void reyunInfoAndRecord() throws Exception {
		JSONObject info = new JSONObject("{opertype:0,accountId:'a1',accountType:'guest',age:20,"
				+ "serverId:'s1',roleName:'Hero',level:5}");
		call("SentReyunInfo", info.toString());
		// Register takes Gender.UNKNOWN and the age as an int; the channel tracker gets only the
		// account id.
		assertEquals(Arrays.asList("register", "a1", "guest", ReYun.Gender.UNKNOWN, 20, "s1"), last(reyun));
		assertEquals(Arrays.asList("register", "a1"), last(channel));

		call("SentReyunInfo", info.put("opertype", 1).toString());
		assertEquals(Arrays.asList("login", "a1", 5, "s1", "Hero"), last(reyun));
		assertEquals(Arrays.asList("login", "a1"), last(channel));

		// opertype 2 matches neither register nor login, so the two earlier events are still all
		// there is.
		call("SentReyunInfo", info.put("opertype", 2).toString());
		assertEquals(2, reyun.size());

		// roleName and roleID reach ReYun as an extra map keyed rolename and roleid; the channel
		// gets only the event name.
		call("RecordReyunData", "{opertype:'levelup',roleName:'Hero',roleID:'r9'}");
		Map<String, String> extra = new HashMap<String, String>();
		extra.put("roleid", "r9");
		extra.put("rolename", "Hero");
		assertEquals(Arrays.asList("event", "levelup", extra), last(reyun));
		assertEquals(Arrays.asList("event", "levelup"), last(channel));
	}

	@Test
	public void badParamsAnswerParamError() throws Exception {
		User.getInstance().roleInfo = null;
		// JSONObject.put with a null value removes the key, so party is missing and parsing fails
		// with an error named after the call.
		call("SentPlayerInfo", new JSONObject(ROLE).put("party", null).toString());
		assertEquals(Arrays.asList("method", "SentPlayerInfo", "param error"), lastAnswer());
		assertNull(User.getInstance().roleInfo);

		// An age of 'old' is not an int; here the error names the ReYun method, not the engine
		// call.
		call("SentReyunInfo", "{opertype:0,accountId:'a1',accountType:'guest',age:'old',"
				+ "serverId:'s1',roleName:'Hero',level:5}");
		assertEquals(Arrays.asList("method", "setRegisterWithAccountID", "param error"), lastAnswer());
		assertTrue(reyun.isEmpty());
	}

	@Test
	public void payRequestUnpaidThenPaid() {
		call("PayRequest", PAY);
		OrderInfo order = Payment.getInstance().order;
		// A 32-digit lowercase hex order id, used by both trackers as the transaction id.
		assertTrue(order.cpOrderID.matches("[0-9a-f]{32}"));
		assertEquals(6.0, order.price, 0);
		assertEquals(6.0, order.amount, 0);
		assertEquals(1, order.count);
		assertEquals(Arrays.asList("Gem", "piece", "60 gems", "p60", "http://localhost/pay", "n1"),
				Arrays.asList(order.goodsName, order.quantifier, order.goodsDesc, order.goodsID,
						order.callbackUrl, order.extrasParams));
		assertEquals("r9", Payment.getInstance().roleInfo.gameRoleID);
		assertEquals(Arrays.asList("paymentStart", order.cpOrderID, "UNIONPAY", "CNY", 6f, 60f, "60 gems", 1),
				last(reyun));
		assertEquals(Arrays.asList("paymentStart", order.cpOrderID, "UNIONPAY", "CNY", 6f), last(channel));
		// Payment.pay posts its unpaid answer to the main looper; after running it, paymentStart
		// is still last, so a failed payment adds no payment event.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("paymentStart", last(reyun).get(0));

		Payment.getInstance().paid = true;
		call("PayRequest", PAY);
		String orderId = Payment.getInstance().order.cpOrderID;
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("payment", orderId, "UNIONPAY", "CNY", 6f, 60f, "60 gems", 1, 12), last(reyun));
		assertEquals(Arrays.asList("payment", orderId, "UNIONPAY", "CNY", 6f), last(channel));
	}

	@Test
	public void valueCalls() {
		// A configured key still gives 0 from GeConfig, and unknown names give 0, 0.0, false and
		// "".
		Extend.getInstance().extrasConfig.put("key", "value");
		assertEquals(0, Cocos2dxSDKHelper.callMethodInt("GeConfig", "key"));
		assertEquals(0, Cocos2dxSDKHelper.callMethodInt("Other", ""));
		assertEquals(0.0f, Cocos2dxSDKHelper.callMethodFloat("Any", ""), 0);
		assertFalse(Cocos2dxSDKHelper.callMethodBool("Any", ""));
		assertEquals("", Cocos2dxSDKHelper.callMethodString("Any", ""));
	}
}
