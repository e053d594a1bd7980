/*
 * Robolectric checks of the result screen, each fed the intent that a scanner sent after a full
 * scan run by Screens.scanToTheEnd. They cover the copied readings, saving and sharing a PNG under
 * both storage states, and how rescan, home and back close the screens stacked before it.
 */
package com.app.text.blood.pressure.check;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {

	/**
	 * Sets the screen up with the scanner's intent and runs the looper 20 ms, so work posted
	 * during creation has run.
	 */
	static ResultActivity result(Intent fromScanner) {
		ResultActivity result = Robolectric.buildActivity(ResultActivity.class, fromScanner).setup().get();
		Screens.runFor(20);
		return result;
	}

	@Test
	public void showsTheScansReadings() {
		ResultActivity result = result(Screens.scanToTheEnd());

		// The scanner's text views are static, so after the scan they still hold the readings the
		// result screen must copy.
		assertEquals(ScannerActivity.sysText.getText().toString(), result.tvSys.getText().toString());
		assertEquals(ScannerActivity.diaSysText.getText().toString(), result.tvDiaSys.getText().toString());
		assertEquals(ScannerActivity.hbText.getText().toString(), result.tvHb.getText().toString());
	}

	@Test
	public void shareSavesAPngInTheAppFolderWithStorageMountedOrNotAndOffersIt() throws IOException {
		Intent fromScanner = Screens.scanToTheEnd();
		// Both passes reuse one scanner intent. Mounted storage expects account/folder under
		// external storage; removed storage expects folder inside the private dir named by the
		// account string.
		for (String storage : new String[] { Environment.MEDIA_MOUNTED, Environment.MEDIA_REMOVED }) {
			ShadowEnvironment.setExternalStorageState(storage);
			ResultActivity result = result(fromScanner);
			String account = result.getString(R.string.account_name);
			String folder = result.getString(R.string.folder_name);
			File appFolder = storage.equals(Environment.MEDIA_MOUNTED)
					? new File(Environment.getExternalStorageDirectory(), account + "/" + folder)
					: new File(result.getDir(account, Context.MODE_PRIVATE), folder);

			result.shareapp.performClick();

			Intent chooser = shadowOf(result).getNextStartedActivity();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, send.getAction());
			// The shared stream's URI path is opened as a file to prove it was written into the
			// expected folder.
			File png = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
			assertEquals(appFolder, png.getParentFile());
			try (FileInputStream in = new FileInputStream(png)) {
				// Compares the first four bytes with the PNG file signature.
				assertArrayEquals(new byte[] { (byte) 0x89, 'P', 'N', 'G' }, in.readNBytes(4));
			}
			assertEquals(View.GONE, result.shareapp.getVisibility());
			assertEquals(View.GONE, result.btnback.getVisibility());

			Bitmap dot = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
			// Two saves of the same 1 by 1 bitmap must leave png at the length it had after the
			// first save.
			ResultActivity.saveImage(result, dot);
			long savedOnce = png.length();
			ResultActivity.saveImage(result, dot);
			assertEquals(savedOnce, png.length());
		}
	}

	@Test
	public void rescanOpensAFreshSelectScreenAndClosesTheEarlierOne() {
		SelelctActivity earlier = Robolectric.buildActivity(SelelctActivity.class).setup().get();
		ResultActivity result = result(Screens.scanToTheEnd());

		result.rescan.performClick();

		assertEquals(".SelelctActivity", Screens.opened(result));
		// Rescan also closes the select screen that was open before.
		assertTrue(earlier.isFinishing() && result.isFinishing());
	}

	@Test
	public void homeAndBackOpenAFreshStartScreenClosingTheEarlierStartAndSelectScreens() {
		Intent fromScanner = Screens.scanToTheEnd();
		// The home button and back must have the same effect: open a fresh start screen and finish
		// the start, select and result screens built for that pass.
		for (boolean home : new boolean[] { true, false }) {
			StartApp_Activity start = Robolectric.buildActivity(StartApp_Activity.class).setup().get();
			SelelctActivity select = Robolectric.buildActivity(SelelctActivity.class).setup().get();
			ResultActivity result = result(fromScanner);

			if (home) {
				result.btnback.performClick();
			} else {
				result.onBackPressed();
			}

			assertEquals(".StartApp_Activity", Screens.opened(result));
			assertTrue(start.isFinishing() && select.isFinishing() && result.isFinishing());
		}
	}
}
