/*
 * Robolectric tests for com.example.main.MainActivity, checked through ReYun.tracker.events, a
 * static list shared by every test, plus its options menu, rotation and destroy. The button test
 * clears the list after setup, so only the clicks' events are compared. The second test installs
 * ExitTrap so System.exit throws SecurityException and keeps its status instead of ending the JVM,
 * and removes the security manager in a finally block so later tests run without it.
 */
package com.example.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.view.Menu;
import android.widget.PopupMenu;

import com.leniu.xycs.baidu.R;
import com.reyun.sdk.ReYun;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void buttonsSendTrackingCalls() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		List<List<Object>> events = ReYun.tracker.events;
		events.clear();
		for (int id : new int[] { R.id.login, R.id.button1, R.id.button2, R.id.button3,
				R.id.update_version, R.id.update_traffic, R.id.exit }) {
			activity.findViewById(id).performClick();
		}
		// The list is compared in order, so it fixes the click order and each argument's type,
		// such as 100f against 100.
		assertEquals(Arrays.asList(
				Arrays.asList("login", "222222", 30, "xiaoaojianghu", "lol"),
				Arrays.asList("register", "123456", "ANONYMOUS", ReYun.Gender.F, 18, "wudongqiankun"),
				Arrays.asList("paymentStart", "liushuihao", "paymentType", "currencyType", 100f, 100f, "name", 100),
				Arrays.asList("payment", "liushuihao", "paymentType", "currencyType", 100f, 100f, "name", 100, 18),
				Arrays.asList("economy", "复活币", 10, 200f, 16),
				Arrays.asList("event", "aaa", null),
				Arrays.asList("quest", "1", ReYun.QuestStatus.START, "1", 0),
				Arrays.asList("exit")), events);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void optionsMenuRotationAndDestroyEndingTheProcess() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		Menu menu = new PopupMenu(controller.get(), controller.get().findViewById(R.id.button1)).getMenu();
		assertTrue(controller.get().onCreateOptionsMenu(menu));
		assertEquals("Settings", menu.getItem(0).getTitle());

		ExitTrap trap = ExitTrap.install();
		try {
			Configuration rotated = new Configuration(controller.get().getResources().getConfiguration());
			rotated.orientation = Configuration.ORIENTATION_LANDSCAPE;
			controller.configurationChange(rotated);
			// A null status shows the rotation path never reached System.exit.
			assertNull(trap.status);
			// Destroy is where the exit happens; the trap turns it into a SecurityException that
			// escapes destroy.
			assertThrows(SecurityException.class, controller::destroy);
		} finally {
			System.setSecurityManager(null);
		}
		// The trap kept status 0 before it threw.
		assertEquals(Integer.valueOf(0), trap.status);
	}
}
