package com.app.text.blood.pressure.check;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import appserver.AppListServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/** What the tests share: the app-list stand-in, the main looper and the intents the app starts. */
final class Screens {

	static final String OWN_PACKAGE = "com.app.text.blood.pressure.check";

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

	static String entry(String name, String pkg) {
		return "{\"AppName\":\"" + name + "\",\"PkgName\":\"" + pkg + "\",\"AppIcon\":\"http://www.app-showcase.example/icons/heart.png\"}";
	}

	/** Runs the main looper, with real time passing for the app's threads, until done holds. */
	static void runUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	/** How many AsyncTasks have run to their end so far. */
	static long tasksDone() {
		return ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getCompletedTaskCount();
	}

	/** The screen class, or the store page, that the activity opened last. */
	static String opened(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		if (intent == null) {
			return null;
		}
		return intent.getComponent() != null ? intent.getComponent().getShortClassName() : intent.getDataString();
	}

	static String storePage(String pkg) {
		return "market://details?id=" + pkg;
	}
}
