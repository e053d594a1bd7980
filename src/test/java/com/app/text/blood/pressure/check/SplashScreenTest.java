/*
 * Robolectric checks of when the splash screen moves on, timed on the main looper clock.
 */
package com.app.text.blood.pressure.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	@Test
	public void leavesForTheStartScreenOnceAfterTheAdFails() {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

		// At 2900 ms nothing has started, but by 3100 ms the start screen has opened and the
		// splash is finishing, so the move happens between the two.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertNull(shadowOf(splash).getNextStartedActivity());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(StartApp_Activity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		// Ten more seconds open nothing further, so the move is made only once.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void leftWithBackBeforeItMovesOnOpensNothingLater() {
		ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
		SplashScreen splash = controller.get();

		// Back followed by a full teardown must cancel the pending move: 11 s later nothing has
		// been started.
		splash.onBackPressed();
		controller.pause().stop().destroy();

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
