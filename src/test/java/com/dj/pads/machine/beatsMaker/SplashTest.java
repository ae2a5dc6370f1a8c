/*
 * Checks Splash, the launcher activity: it runs full screen, opens Main after five seconds and
 * finishes, starts nothing later once the user has left it, and opens Main when its ad is closed.
 * Time moves only through the main looper's idleFor, so each delay is paused-clock time rather
 * than real waiting.
 */
package com.dj.pads.machine.beatsMaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void launcherSplashOpensMainAfterFiveSeconds() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		assertEquals(Splash.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(launcher, 0).activityInfo.name);

		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// 4900 ms and then 200 ms more bracket the five-second delay: nothing is started at 4.9 s,
		// and Main is started by 5.1 s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
		assertNull(shadowOf(splash).getNextStartedActivity());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(Main.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void leavingTheSplashEarlyOpensNothingLater() {
		ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
		// After back and a full destroy, idling 5100 ms past the delay must start nothing.
		controller.get().onBackPressed();
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}

	@Test
	public void closingTheAdOpensMain() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// AdClosedListener is an inner class, so it is created through the activity with
		// splash.new; its callback is called directly because the ad never reports closing by
		// itself.
		splash.new AdClosedListener().onAdClosed();
		assertEquals(Main.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
