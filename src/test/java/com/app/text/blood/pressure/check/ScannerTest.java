/*
 * Robolectric checks of the scanner screen's touch-driven scan. They cover how holding, releasing
 * and touching again start, interrupt or finish a scan, what it plays, vibrates and shows, when it
 * loads an interstitial, and how the sound and vibrate toggles persist. A media info provider
 * records every sound source handed to a MediaPlayer, so tests count sounds by comparing
 * DataSource values.
 */
package com.app.text.blood.pressure.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ScannerTest {

	/**
	 * Every data source given to a MediaPlayer in this test, in order and with duplicates;
	 * counting the tick sounds relies on the duplicates.
	 */
	final List<DataSource> sounds = new ArrayList<>();

	@Before
	public void giveTheSoundsMediaInfo() {
		// Gives each source 100 ms of media with no preparation delay, so the players can be
		// prepared.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			sounds.add(source);
			return new ShadowMediaPlayer.MediaInfo(100, 0);
		});
	}

	/**
	 * Builds the android.resource URI of a raw resource id under this package, so equals against
	 * the recorded sources works.
	 */
	static DataSource sound(int rawId) {
		return DataSource.toDataSource("android.resource://" + Screens.OWN_PACKAGE + "/" + rawId);
	}

	static String message(ScannerActivity scanner) {
		return scanner.messageText.getText().toString();
	}

	static int shown(android.widget.TextView view) {
		return Integer.parseInt(view.getText().toString());
	}

	static boolean contains(int[] values, int value) {
		return Arrays.stream(values).anyMatch(v -> v == value);
	}

	/**
	 * Gives the resource id the image's drawable was built from, so toggle icons compare as ids.
	 */
	static int icon(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void theMaleAndTheFemalePictureEachOpenTheScanner() {
		SelelctActivity select = Robolectric.buildActivity(SelelctActivity.class).setup().get();
		Screens.runFor(10);

		select.findViewById(R.id.male_pic).performClick();
		assertEquals(".ScannerActivity", Screens.opened(select));
		select.findViewById(R.id.female_pic).performClick();
		assertEquals(".ScannerActivity", Screens.opened(select));
	}

	@Test
	public void aScanHeldToTheEndShowsSampleReadingsAndOpensTheResult() {
		ScannerActivity scanner = Screens.scanner();
		Vibrator vibrator = (Vibrator) scanner.getSystemService(Context.VIBRATOR_SERVICE);

		Screens.touch(scanner, MotionEvent.ACTION_DOWN);
		assertEquals(scanner.getString(R.string.tobegin), message(scanner));
		Screens.runUntil(() -> scanner.counter > 10);
		assertEquals(scanner.getString(R.string.remainstill), message(scanner));
		assertTrue(scanner.beatAnimation.isRunning());
		assertTrue(sounds.contains(sound(R.raw.have_blood_init)));
		assertNotNull(shadowOf(vibrator).getPattern());

		Screens.runUntil(scanner::isFinishing);
		// A full scan plays the tick exactly five times, which matches the five passes after which
		// a release counts as a result in a later test.
		assertEquals(5, sounds.stream().filter(sound(R.raw.have_blood_tick)::equals).count());
		assertTrue(sounds.contains(sound(R.raw.have_blood_complete)));
		// Each reading must be one of the values in the screen's static arrays, whichever was
		// picked.
		assertTrue(contains(ScannerActivity.sysValues, shown(ScannerActivity.sysText)));
		assertTrue(contains(ScannerActivity.diaValues, shown(ScannerActivity.diaSysText)));
		assertTrue(contains(ScannerActivity.hbValues, shown(ScannerActivity.hbText)));
		assertFalse(scanner.beatAnimation.isRunning());
		assertEquals(".ResultActivity", Screens.opened(scanner));
		// Running on after the finish checks that the counter stays at 0 and does not keep
		// stepping.
		Screens.runFor(100);
		assertEquals(0, scanner.counter);
	}

	@Test
	public void lettingGoEarlyInterruptsTheScanAndANewTouchStartsAnother() {
		ScannerActivity scanner = Screens.scanner();
		Screens.touch(scanner, MotionEvent.ACTION_DOWN);
		Screens.runUntil(() -> scanner.scanRepeats == 1);

		Screens.touch(scanner, MotionEvent.ACTION_UP);
		Screens.runFor(100);
		assertEquals(scanner.getString(R.string.scaninterrupt), message(scanner));
		assertTrue(sounds.contains(sound(R.raw.have_blood_error)));
		assertEquals("00", ScannerActivity.sysText.getText().toString());
		assertEquals(0, scanner.counter);
		assertFalse(scanner.beatAnimation.isRunning());

		// A fresh touch after an interruption restarts from the tobegin message, and no screen
		// opens while it runs.
		Screens.touch(scanner, MotionEvent.ACTION_DOWN);
		assertEquals(scanner.getString(R.string.tobegin), message(scanner));
		Screens.runUntil(() -> scanner.counter > 0);
		assertNull(Screens.opened(scanner));
	}

	@Test
	public void aReleaseBeforeTheLastPassIsInterruptedAndOneInItIsAResult() {
		ScannerActivity early = Screens.scanner();
		Screens.touch(early, MotionEvent.ACTION_DOWN);
		// A release at scanRepeats 4 still interrupts, while at 5 the same release opens
		// ResultActivity, so the boundary lies between them.
		Screens.runUntil(() -> early.scanRepeats == 4);
		Screens.touch(early, MotionEvent.ACTION_UP);
		assertEquals(early.getString(R.string.scaninterrupt), message(early));
		assertNull(Screens.opened(early));

		ScannerActivity late = Screens.scanner();
		Screens.touch(late, MotionEvent.ACTION_DOWN);
		Screens.runUntil(() -> late.scanRepeats == 5);
		Screens.touch(late, MotionEvent.ACTION_UP);
		assertEquals(".ResultActivity", Screens.opened(late));
	}

	@Test
	public void theCounterAdvancesOnlyWhileBothFlagsAreSet() {
		ScannerActivity scanner = Screens.scanner();
		Screens.touch(scanner, MotionEvent.ACTION_DOWN);
		Screens.runUntil(() -> scanner.counter == 5);
		// While the scan runs, the systolic text shows the counter padded to three digits: counter
		// 5 gives 005.
		assertEquals("005", ScannerActivity.sysText.getText().toString());

		Screens.touch(scanner, MotionEvent.ACTION_UP);
		Screens.runFor(400);
		assertEquals(0, scanner.counter);
		assertEquals("00", ScannerActivity.sysText.getText().toString());
	}

	@Test
	public void aTouchDownDuringAScanStopsIt() {
		ScannerActivity scanner = Screens.scanner();
		Screens.touch(scanner, MotionEvent.ACTION_DOWN);
		Screens.runUntil(() -> scanner.scanRepeats == 1);

		// A second ACTION_DOWN with no release in between stops the scan and does not restart it.
		Screens.touch(scanner, MotionEvent.ACTION_DOWN);
		Screens.runFor(100);
		assertEquals(scanner.getString(R.string.scaninterrupt), message(scanner));
		assertFalse(scanner.beatStarted);
		assertEquals(0, scanner.counter);
	}

	@Test
	public void everyThirdScanStartLoadsAnInterstitial() {
		ScannerActivity scanner = Screens.scanner();
		// Starts three scans, releasing each once it shows remainstill; startInterstitial must
		// still be null before each start.
		for (int start = 1; start <= 3; start++) {
			assertNull(scanner.startInterstitial);
			Screens.touch(scanner, MotionEvent.ACTION_DOWN);
			Screens.runUntil(() -> message(scanner).equals(scanner.getString(R.string.remainstill)));
			Screens.touch(scanner, MotionEvent.ACTION_UP);
		}
		Screens.runFor(100);
		assertNotNull(scanner.startInterstitial);
		assertEquals("Please wait ad loading...", ShadowToast.getTextOfLatestToast());
		// After the third start the start count is back to 0, and no screen opens while the ad
		// loads.
		assertEquals(0, scanner.scanStarts);
		assertNull(Screens.opened(scanner));
	}

	@Test
	public void soundAndVibrateTogglesFlipTheirIconAndPreferenceAndAreFollowed() {
		ScannerActivity scanner = Screens.scanner();
		assertEquals(R.drawable.sound, icon(scanner.soundButton));
		assertEquals(R.drawable.viration, icon(scanner.vibrateButton));

		scanner.soundButton.performClick();
		scanner.vibrateButton.performClick();
		assertEquals(R.drawable.mute, icon(scanner.soundButton));
		assertEquals(R.drawable.viration_off, icon(scanner.vibrateButton));
		// Each preference is read with the opposite default, so a key that was never written fails
		// the check.
		assertFalse(scanner.prefs.getBoolean("sound", true) || scanner.prefs.getBoolean("vibrate", true));

		Screens.touch(scanner, MotionEvent.ACTION_DOWN);
		Screens.runUntil(() -> scanner.scanRepeats == 2);
		Screens.touch(scanner, MotionEvent.ACTION_UP);
		// With both toggles off, two scan passes play no sound and set no vibration pattern.
		assertTrue(sounds.isEmpty());
		assertNull(shadowOf((Vibrator) scanner.getSystemService(Context.VIBRATOR_SERVICE)).getPattern());

		// A new screen reads the stored preferences, so it starts with the muted and vibration-off
		// icons.
		ScannerActivity again = Screens.scanner();
		assertEquals(R.drawable.mute, icon(again.soundButton));
		assertEquals(R.drawable.viration_off, icon(again.vibrateButton));
		again.soundButton.performClick();
		again.vibrateButton.performClick();
		assertEquals(R.drawable.sound, icon(again.soundButton));
		assertEquals(R.drawable.viration, icon(again.vibrateButton));
		assertTrue(again.prefs.getBoolean("sound", false) && again.prefs.getBoolean("vibrate", false));
	}
}
