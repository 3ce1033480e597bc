/*
 * Robolectric tests of clientapp's start-up and lifecycle wiring, read from public fields of the
 * SDK classes. These are Extend's channel type, the ReYun and ReYunChannel tracker channel ids and
 * heartbeats, Cocos2dxSDKHelper's value calls, the Wechat registration, PushManager's context and
 * FMODAudioDevice's running flag. The event lists and channel type are static and shared across
 * tests, so each test clears the lists before it acts, and the first test sets channelType back to
 * 0.
 */
package org.dravirel.clientapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.igexin.sdk.PushManager;
import com.quicksdk.Extend;
import com.reyun.sdk.ReYun;
import com.reyun.sdk.ReYunChannel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxSDKHelper;
import org.cocos2dx.lib.Cocos2dxWechat;
import org.fmod.FMODAudioDevice;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ClientappTest {

	/**
	 * Counts only events equal to the one-element list ["heartbeat"], the form in which
	 * ReYun.startHeartBeat records them.
	 */
	static int heartbeats(List<List<Object>> events) {
		return Collections.frequency(events, Arrays.asList("heartbeat"));
	}

	@Test
	public void startInitsSdkTrackersAndBridge() {
		// Set before setup so the activity sees 7 while it starts; both trackers must then hold
		// the string "7" and GeChannel must answer the int 7.
		Extend.getInstance().channelType = 7;
		ReYun.tracker.events.clear();
		ReYunChannel.tracker.events.clear();
		Robolectric.buildActivity(clientapp.class).setup();

		assertTrue(ShadowLog.getLogsForTag("SDKDelegate").stream().anyMatch(l -> l.msg.equals("init succed!")));
		assertEquals("7", ReYun.tracker.channelId);
		assertEquals("7", ReYunChannel.tracker.channelId);
		assertEquals(7, Cocos2dxSDKHelper.callMethodInt("GeChannel", ""));
		assertEquals(1, heartbeats(ReYun.tracker.events));
		assertEquals(1, heartbeats(ReYunChannel.tracker.events));
		Extend.getInstance().channelType = 0;
	}

	@Test
	public void lifecycleDrivesAudioHeartbeatsWechatAndPush() throws Exception {
		ActivityController<clientapp> controller = Robolectric.buildActivity(clientapp.class).setup();
		clientapp app = controller.get();
		// The device field is private, so it is read by reflection to check its running flag.
		java.lang.reflect.Field field = clientapp.class.getDeclaredField("mFMODAudioDevice");
		field.setAccessible(true);
		FMODAudioDevice audio = (FMODAudioDevice) field.get(app);

		assertEquals(clientapp.WX_APP_ID, Cocos2dxWechat.api.registeredAppId);
		Bitmap thumb = BitmapFactory.decodeByteArray(Cocos2dxWechat.defaultThumbData, 0,
				Cocos2dxWechat.defaultThumbData.length);
		assertEquals(clientapp.THUMB_SIZE, thumb.getWidth());
		assertEquals(clientapp.THUMB_SIZE, thumb.getHeight());
		assertSame(app.getApplicationContext(), PushManager.getInstance().context);
		assertTrue(audio.running);

		// Still in the foreground: stop and resume again start no heartbeat.
		ReYun.tracker.events.clear();
		controller.pause().stop();
		assertFalse(audio.running);
		// A stop while in the foreground leaves ReYunisActive true, and that is why the next
		// resume starts no heartbeat.
		assertTrue(app.ReYunisActive);
		controller.restart().start().resume();
		assertTrue(audio.running);
		assertEquals(0, heartbeats(ReYun.tracker.events));

		// After a stop in the background, the next resume starts both heartbeats.
		ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(
				app.getPackageName(), 1, null);
		// With this as the only process and IMPORTANCE_CACHED, the app counts as background, so
		// the next stop clears ReYunisActive.
		info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
		shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Arrays.asList(info));
		ReYunChannel.tracker.events.clear();
		controller.pause().stop();
		assertFalse(app.ReYunisActive);
		controller.restart().start().resume();
		assertEquals(1, heartbeats(ReYun.tracker.events));
		assertEquals(1, heartbeats(ReYunChannel.tracker.events));

		// Sends a new intent before the final teardown; destroy must still leave the audio
		// stopped.
		controller.newIntent(new Intent());
		controller.pause().stop().destroy();
		assertFalse(audio.running);
	}
}
