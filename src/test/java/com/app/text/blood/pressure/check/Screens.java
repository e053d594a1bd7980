/*
 * Helpers the Robolectric tests share: serving a catalog, stepping the main looper while real time
 * passes for background threads, building and touching a scanner screen, counting finished
 * AsyncTasks and reading what an activity started. opened and scanToTheEnd take intents off an
 * activity's started queue, so a test sees each intent only once.
 */
package com.app.text.blood.pressure.check;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import appserver.AppListServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

/** What the tests share: the app-list stand-in, the main looper and the intents the app starts. */
final class Screens {

	static final String OWN_PACKAGE = "com.app.text.blood.pressure.check";

	/**
	 * A null catalogJson serves stubs/server/catalog.json; any other text is written to
	 * catalog.json in a new temp directory and served from there. The caller must stop the
	 * returned server.
	 */
	static AppListServer serve(String catalogJson) throws Exception {
		Path catalog = Paths.get("stubs/server/catalog.json");
		if (catalogJson != null) {
			catalog = Files.createTempDirectory("catalog").resolve("catalog.json");
			Files.writeString(catalog, catalogJson);
		}
		AppListServer server = new AppListServer(80, catalog);
		server.start();
		return server;
	}

	/**
	 * Inserts name and pkg unescaped, so they must hold no quotes.
	 */
	static String entry(String name, String pkg) {
		return "{\"AppName\":\"" + name + "\",\"PkgName\":\"" + pkg + "\",\"AppIcon\":\"http://www.app-showcase.example/icons/heart.png\"}";
	}

	/** Runs the main looper in 10 ms steps, with real time passing for the app's threads, until done holds. */
	static void runUntil(BooleanSupplier done) {
		// Runs at most 2000 rounds of 10 ms looper time and 5 ms sleep, about 20 s on the looper
		// clock, before the final assert fails with timed out.
		for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
			runFor(10);
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	/** Runs the main looper while its clock moves ms forward. */
	static void runFor(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** A scanner screen whose view animations follow the looper's clock frame by frame, as on a device. */
	static ScannerActivity scanner() {
		// With the choreographer paused, animation frames run only as the looper clock advances.
		ShadowChoreographer.setPaused(true);
		ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
		runFor(10);
		return scanner;
	}

	/** Holds a finger on a new scanner screen until the scan ends; gives the intent it opens. */
	static Intent scanToTheEnd() {
		// Gives every media source the same 100 ms info, so the scan's sounds can be prepared
		// without a provider from the test.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		ScannerActivity scanner = scanner();
		touch(scanner, MotionEvent.ACTION_DOWN);
		runUntil(scanner::isFinishing);
		return shadowOf(scanner).getNextStartedActivity();
	}

	static void touch(ScannerActivity scanner, int action) {
		long now = SystemClock.uptimeMillis();
		// Sends an event with down and event time both at now, at point (10, 10), with no meta
		// state, straight to the scanner layout.
		scanner.scannerLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
	}

	/** How many AsyncTasks have run to their end so far. */
	static long tasksDone() {
		// The count is for the shared pool as a whole, so callers compare it with a count taken
		// earlier.
		return ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getCompletedTaskCount();
	}

	/** The screen class, or the store page, that the activity opened last. */
	static String opened(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		if (intent == null) {
			return null;
		}
		// Returns the short class name when the intent names a component, such as
		// .StartApp_Activity; for a store-page intent it returns the data string.
		return intent.getComponent() != null ? intent.getComponent().getShortClassName() : intent.getDataString();
	}

	static String storePage(String pkg) {
		return "market://details?id=" + pkg;
	}
}
