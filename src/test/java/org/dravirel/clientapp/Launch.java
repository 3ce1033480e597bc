package org.dravirel.clientapp;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: builds the activity named by -Dactivity (clientapp by default) through create,
 * start and resume, with the log on stdout. Left out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() throws Exception {
		ShadowLog.stream = System.out;
		String name = System.getProperty("activity", clientapp.class.getName());
		Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).create().start().resume();
	}
}
