/*
 * Robolectric tests of com.reyun.reyunchannel.MainActivity read through
 * ReYunChannel.tracker.events, a static list cleared after setup so only the tested actions
 * remain. Two button clicks must give five channel calls in order. The back key must show the
 * toast "11", finish the activity, log "test" through mytest and record a single exit.
 */
package com.reyun.reyunchannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.leniu.xycs.baidu.R;
import com.reyun.sdk.ReYunChannel;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void buttonsSendChannelCalls() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		List<List<Object>> events = ReYunChannel.tracker.events;
		events.clear();
		activity.findViewById(R.id.business).performClick();
		activity.findViewById(R.id.payment).performClick();
		// Each entry is the call name and then its arguments, so 1200f requires a float amount and
		// rejects an int.
		assertEquals(Arrays.asList(
				Arrays.asList("login", "======Business===="),
				Arrays.asList("register", "=====registere====="),
				Arrays.asList("event", "=====setEvent===="),
				Arrays.asList("paymentStart", "liushuihao", "FREE", "CNY", 1200f),
				Arrays.asList("payment", "liushuihao", "FREE", "CNY", 1200f)), events);
	}

	@Test
	public void backKeyToastsFinishesAndExits() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		ReYunChannel.tracker.events.clear();
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("11", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
		assertEquals("test", ShadowLog.getLogsForTag("mytest").get(0).msg);
		assertEquals(Arrays.asList(Arrays.asList("exit")), ReYunChannel.tracker.events);
	}
}
