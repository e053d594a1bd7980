/*
 * Robolectric checks of the start screen. They cover its start, rate-us and back actions, the
 * two-app grid and pulsing top box filled from a served catalog, and the empty state when the
 * catalog lists only this app. Tests that serve a catalog keep the server in a field, so @After
 * stops it.
 */
package com.app.text.blood.pressure.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import appserver.AppListServer;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

	/**
	 * The four packages the default catalog must supply; grid, top box and exit list entries all
	 * have to come from this list.
	 */
	static final List<String> OTHERS = Arrays.asList("com.example.heartrate", "com.example.sugardiary",
			"com.example.steps", "com.example.sleep");

	AppListServer server;

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	/**
	 * Waits until the grid view exists and the top box is visible, the point at which both lists
	 * have loaded.
	 */
	static StartApp_Activity openWithLists() throws Exception {
		StartApp_Activity start = Robolectric.buildActivity(StartApp_Activity.class).setup().get();
		Screens.runUntil(() -> start.findViewById(R.id.bottom_gridview) != null
				&& start.findViewById(R.id.top_lay).getVisibility() == View.VISIBLE);
		return start;
	}

	@Test
	public void startOpensTheSelectScreen() {
		StartApp_Activity start = Robolectric.buildActivity(StartApp_Activity.class).setup().get();
		// Idles first, so work posted during setup has run before the click.
		shadowOf(Looper.getMainLooper()).idle();

		start.findViewById(R.id.start).performClick();

		assertEquals(".SelelctActivity", Screens.opened(start));
	}

	@Test
	public void rateUsOpensThisAppsStorePage() {
		StartApp_Activity start = Robolectric.buildActivity(StartApp_Activity.class).setup().get();

		start.findViewById(R.id.rateus).performClick();

		assertEquals(Screens.storePage(Screens.OWN_PACKAGE), Screens.opened(start));
	}

	@Test
	public void gridShowsTwoOtherAppsWithIconAndNameAndOpensTheirStorePages() throws Exception {
		server = Screens.serve(null);
		StartApp_Activity start = openWithLists();
		GridView grid = start.findViewById(R.id.bottom_gridview);
		assertEquals(View.VISIBLE, start.findViewById(R.id.link_layout).getVisibility());
		assertEquals(2, grid.getCount());
		// Measuring 480 px wide and laying out 480 by 400 makes the grid create its cells, which
		// getChildAt needs.
		grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
		grid.layout(0, 0, 480, 400);

		for (int i = 0; i < 2; i++) {
			AppInfo app = (AppInfo) grid.getItemAtPosition(i);
			assertTrue(OTHERS.contains(app.getPackageName()));
			View cell = grid.getChildAt(i);
			assertEquals(app.getAppName(), ((TextView) cell.findViewById(R.id.bottom_name)).getText().toString());
			ImageView icon = cell.findViewById(R.id.bottom_icon);
			// Waits for the cell's icon, so its image load has finished before the click.
			Screens.runUntil(() -> icon.getDrawable() != null);

			grid.performItemClick(cell, i, i);
			assertEquals(Screens.storePage(app.getPackageName()), Screens.opened(start));
		}
		assertNotEquals(((AppInfo) grid.getItemAtPosition(0)).getPackageName(),
				((AppInfo) grid.getItemAtPosition(1)).getPackageName());
	}

	@Test
	public void topBoxPulsesWithOneAppsIconAndOpensItsStorePage() throws Exception {
		server = Screens.serve(null);
		StartApp_Activity start = openWithLists();
		View topBox = start.findViewById(R.id.top_lay);
		ImageView topGift = start.findViewById(R.id.top_gift);

		// A non-null animation on the top box is what makes it pulse.
		assertNotNull(topBox.getAnimation());
		assertEquals(1, start.topPicks.size());
		AppInfo top = (AppInfo) start.topPicks.get(0);
		assertTrue(OTHERS.contains(top.getPackageName()));
		Screens.runUntil(() -> topGift.getDrawable() != null);

		topBox.performClick();
		assertEquals(Screens.storePage(top.getPackageName()), Screens.opened(start));
	}

	@Test
	public void backOpensTheExitScreenAndClosesTheStartScreen() {
		StartApp_Activity start = Robolectric.buildActivity(StartApp_Activity.class).setup().get();

		start.onBackPressed();

		assertEquals(".ExitActivity", Screens.opened(start));
		assertTrue(start.isFinishing());
	}

	@Test
	public void aCatalogOfOnlyThisAppShowsNoGridAndNoTopBox() throws Exception {
		server = Screens.serve("{\"data\":[" + Screens.entry("Self", Screens.OWN_PACKAGE) + "]}");
		// The completed-task count is global, so it is read before the screen starts its two
		// loads. Waiting for exactly two more, then idling, lets their results reach the UI.
		long before = Screens.tasksDone();
		StartApp_Activity start = Robolectric.buildActivity(StartApp_Activity.class).setup().get();
		Screens.runUntil(() -> Screens.tasksDone() == before + 2);
		shadowOf(Looper.getMainLooper()).idle();

		// With only this app's entry, both lists come out empty: the grid view is never added, and
		// the link row and top box stay hidden.
		assertTrue(start.frontApps.isEmpty() && start.topApps.isEmpty());
		assertNull(start.findViewById(R.id.bottom_gridview));
		assertEquals(View.GONE, start.findViewById(R.id.link_layout).getVisibility());
		assertEquals(View.GONE, start.findViewById(R.id.top_lay).getVisibility());
	}
}
