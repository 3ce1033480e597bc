/*
 * Robolectric test of the crash chain that the application's onCreate installs. A crash given to
 * the default uncaught-exception handler must become a ReYun "exception" event, a log line under
 * "exception", and a hand-off to the handler set earlier. The test sets a collecting handler first
 * so the chain has one to hand on to, and resets the default to null at the end.
 */
package com.reyun.Application;

import static org.junit.Assert.assertEquals;

import com.reyun.sdk.ReYun;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CrashChainTest {

	@Test
	public void crashIsReportedLoggedAndHandedOn() {
		List<Throwable> handedOn = new ArrayList<Throwable>();
		// The platform's handler, which the host leaves null; the app installs its own over it.
		Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handedOn.add(ex));
		try {
			RuntimeEnvironment.getApplication().onCreate();
			RuntimeException crash = new RuntimeException("boom");
			// A fixed two-frame stack makes the expected message exact: each frame as
			// Class.method(File:line) plus a comma, giving "A.a(A.java:1),B.b(B.java:2),".
			crash.setStackTrace(new StackTraceElement[] { new StackTraceElement("A", "a", "A.java", 1),
					new StackTraceElement("B", "b", "B.java", 2) });
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

			Map<String, String> extra = new HashMap<String, String>();
			extra.put("reason", "java.lang.RuntimeException: boom");
			extra.put("message", "A.a(A.java:1),B.b(B.java:2),");
			assertEquals(Arrays.asList("event", "exception", extra),
					ReYun.tracker.events.get(ReYun.tracker.events.size() - 1));
			assertEquals("java.lang.RuntimeException: boom", ShadowLog.getLogsForTag("exception").get(0).msg);
			assertEquals(Arrays.asList(crash), handedOn);
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(null);
		}
	}
}
