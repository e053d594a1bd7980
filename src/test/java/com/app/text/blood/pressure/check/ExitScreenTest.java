/*
 * Robolectric checks of the exit screen: its list of other apps filled from a served catalog, its
 * no-network alert, its rate, close and yes buttons, and how a catalog entry lacking a field cuts
 * the list short. Tests that serve a catalog keep the server in a field, so the @After method
 * stops it even when an assertion fails. Screens steps the looper and reads each started intent
 * once.
 */
package com.app.text.blood.pressure.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import appserver.AppListServer;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {

	/**
	 * Stays null in tests that serve nothing, and stopServer skips it then.
	 */
	AppListServer server;

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	/**
	 * Waits until the list view exists and has an adapter, then measures it 480 px wide and lays
	 * it out 480 by 800. A ListView creates row views only during layout, so without this
	 * getChildAt would return null.
	 */
	static ListView openWithList(ExitActivity exit) throws Exception {
		Screens.runUntil(() -> exit.findViewById(R.id.listView_exit) != null
				&& ((ListView) exit.findViewById(R.id.listView_exit)).getAdapter() != null);
		ListView list = exit.findViewById(R.id.listView_exit);
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
		list.layout(0, 0, 480, 800);
		return list;
	}

	@Test
	public void listsEveryOtherAppOnceAndOpensTheTappedOnesStorePage() throws Exception {
		server = Screens.serve(null);
		ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
		ListView list = openWithList(exit);

		Set<String> shown = new HashSet<>();
		for (int i = 0; i < list.getCount(); i++) {
			AppInfo app = (AppInfo) list.getItemAtPosition(i);
			shown.add(app.getPackageName());
			TextView name = list.getChildAt(i).findViewById(R.id.exit_page_appname);
			assertEquals(app.getAppName(), name.getText().toString());
			assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
					exit.getResources().getDisplayMetrics()), name.getTextSize(), 0.01f);
		}
		// Four rows whose packages form exactly the OTHERS set means each of those apps is listed
		// once.
		assertEquals(4, list.getCount());
		assertEquals(new HashSet<>(StartScreenTest.OTHERS), shown);
		View row = list.getChildAt(2);
		// Waits for row 2's icon to load, so its image fetch has finished before the click opens
		// the store page.
		Screens.runUntil(() -> ((ImageView) row.findViewById(R.id.exit_page_appicon)).getDrawable() != null);

		list.performItemClick(row, 2, 2);
		assertEquals(Screens.storePage(((AppInfo) list.getItemAtPosition(2)).getPackageName()), Screens.opened(exit));

		exit.onBackPressed();
		assertFalse(exit.isFinishing());
	}

	@Test
	public void withNoNetworkTheAlertShowsAndOkDismissesIt() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the screen find no connection when it is set up, and that is
		// what shows the alert.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		Robolectric.buildActivity(ExitActivity.class).setup();

		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		assertEquals("Alert !", shadowOf(alert).getTitle().toString());
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idles the looper so the work the click posted has run before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(alert.isShowing());
	}

	@Test
	public void yesLeavesCloseReturnsToAFreshStartScreenAndRateOpensTheStorePage() {
		ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
		exit.findViewById(R.id.rate).performClick();
		// Screens.opened takes the intent off the queue, so each later call sees only what the
		// next click started.
		assertEquals(Screens.storePage(Screens.OWN_PACKAGE), Screens.opened(exit));
		assertFalse(exit.isFinishing());

		exit.findViewById(R.id.close).performClick();
		assertEquals(".StartApp_Activity", Screens.opened(exit));
		assertTrue(exit.isFinishing());

		// A second screen is built for yes because the first is already finishing after close.
		ExitActivity leaving = Robolectric.buildActivity(ExitActivity.class).setup().get();
		leaving.findViewById(R.id.yes).performClick();
		assertTrue(leaving.isFinishing());
		assertEquals(null, Screens.opened(leaving));
	}

	@Test
	public void aReplyEntryLackingAFieldKeepsTheEntriesBeforeIt() throws Exception {
		// The third entry has AppName and PkgName but no AppIcon. The expected sets hold only the
		// two entries before it, so the bad entry and Later, which follows it, are both dropped.
		server = Screens.serve("{\"data\":[" + Screens.entry("First", "com.example.first") + ","
				+ Screens.entry("Second", "com.example.second") + ",{\"AppName\":\"Broken\",\"PkgName\":\"com.example.broken\"},"
				+ Screens.entry("Later", "com.example.later") + "]}");

		ListView list = openWithList(Robolectric.buildActivity(ExitActivity.class).setup().get());
		StartApp_Activity start = Robolectric.buildActivity(StartApp_Activity.class).setup().get();
		// The start screen reads the same served catalog, and its grid and top pick must show the
		// same cut.
		Screens.runUntil(() -> start.findViewById(R.id.bottom_gridview) != null && !start.topPicks.isEmpty());
		GridView grid = start.findViewById(R.id.bottom_gridview);

		Set<String> kept = new HashSet<>(Arrays.asList("com.example.first", "com.example.second"));
		Set<String> listed = new HashSet<>();
		Set<String> gridded = new HashSet<>();
		for (int i = 0; i < list.getCount(); i++) {
			listed.add(((AppInfo) list.getItemAtPosition(i)).getPackageName());
		}
		for (int i = 0; i < grid.getCount(); i++) {
			gridded.add(((AppInfo) grid.getItemAtPosition(i)).getPackageName());
		}
		assertEquals(kept, listed);
		assertEquals(kept, gridded);
		assertTrue(kept.contains(((AppInfo) start.topPicks.get(0)).getPackageName()));
	}
}
