/*
 * Drives the app's screens under Robolectric the way a launcher would. It resolves the package's
 * launch intent, then builds and sets up each activity named by a started intent, advancing the
 * main looper 100 ms at a time so timed steps run. Each intent is taken from the front activity's
 * queue of started activities, which hands every intent over only once. Once the start screen is
 * in front, the example waits for its grid and top list and prints their names.
 */
package com.app.text.blood.pressure.check;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part, as a device would do it: launches the manifest's launcher activity, runs the
 * main looper, brings up each activity the app starts and prints each screen as it comes to the
 * front, until the start screen is up; then lets the start screen load its lists and prints them.
 * Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {

	@Test
	public void launch() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity front = null;
		// A looper pass that starts nothing leaves intent null, so the loop only runs the looper
		// again until the front screen opens the next one.
		while (!(front instanceof StartApp_Activity)) {
			if (intent != null) {
				Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
				front = Robolectric.buildActivity(screen, intent).setup().get();
				System.out.println("Screen: " + screen.getSimpleName());
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			intent = shadowOf(front).getNextStartedActivity();
		}
		// Waits at most 50 rounds of 100 ms real sleep, about 5 s, so background loads can finish.
		// The loop can end with the lists still empty, and the null check on grid below allows for
		// that.
		for (int wait = 0; wait < 50 && (front.findViewById(R.id.bottom_gridview) == null
				|| ((StartApp_Activity) front).topPicks.isEmpty()); wait++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		GridView grid = front.findViewById(R.id.bottom_gridview);
		for (int i = 0; grid != null && i < grid.getCount(); i++) {
			System.out.println("Promoted app: " + ((AppInfo) grid.getItemAtPosition(i)).getAppName());
		}
		for (Object top : ((StartApp_Activity) front).topPicks) {
			System.out.println("Top gift: " + ((AppInfo) top).getAppName());
		}
	}
}
