/*
 * Shows the final readings and offers back, rescan and share actions, with a banner and an
 * interstitial ad. onCreate copies three values from ScannerActivity's static arrays, chosen by
 * its static indices, into text views, then picks a folder for saved images. saveImage writes a
 * bitmap as a PNG into that folder under imageName and broadcasts a media scan for it. It reads
 * fileDir and imageName and sets tempUri, so onCreate must have run and imageName must be set
 * before it is called. Back closes the start and selection screens if they are still alive and
 * opens a fresh start screen.
 */
package com.app.text.blood.pressure.check;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

@SuppressLint("NewApi")
public class ResultActivity extends Activity {

	boolean isSdPresent;
	File fileDir;
	ImageView shareapp, btnback, rescan;
	RelativeLayout displayLayout;
	InterstitialAd interstitialAd;
	TextView tvSys, tvDiaSys, tvHb;
	String imageName;
	Uri tempUri;

	// Writes the bitmap as a PNG into the app folder and asks the media scanner to index it.
	static void saveImage(ResultActivity activity, Bitmap bitmap) {
		try {
			// PNG is lossless, so the compressor ignores the quality value of 50.
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
			// The name comes from fileDir and imageName; if the file already exists, createNewFile
			// returns false and the stream overwrites its contents.
			File file = new File(activity.fileDir + "/" + activity.imageName + ".png");
			activity.tempUri = Uri.fromFile(file);
			scanIntent.setData(activity.tempUri);
			file.createNewFile();
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 50, bytes);
			out.write(bytes.toByteArray());
			out.close();
			// Sent only after the stream is closed, so the scanner sees the complete file.
			activity.sendBroadcast(scanIntent);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		// Both are static references to other screens; the null checks cover screens that were
		// never opened.
		if (StartApp_Activity.currentInstance != null)
			StartApp_Activity.currentInstance.finish();

		if (SelelctActivity.instance != null)
			SelelctActivity.instance.finish();

		startActivity(new Intent(ResultActivity.this, StartApp_Activity.class));

		finish();

	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.result_activity);

		final AdView adView = (AdView) findViewById(R.id.google_ad_banner);
		adView.loadAd(new AdRequest.Builder().build());

		interstitialAd = new InterstitialAd(ResultActivity.this);
		interstitialAd.setAdUnitId(getString(R.string.google_full_id));
		interstitialAd.setAdListener(new ResultAdListener(this));
		interstitialAd.loadAd(new AdRequest.Builder().build());

		tvSys = (TextView) findViewById(R.id.tvSys);
		tvDiaSys = (TextView) findViewById(R.id.tvDiaSys);
		tvHb = (TextView) findViewById(R.id.tvHb);

		// "%02d" pads to at least two digits: 9 would show as "09", and three-digit values such as
		// 124 print in full.
		tvSys.setText(String.format("%02d",
				ScannerActivity.sysValues[ScannerActivity.sysIndex]));
		tvDiaSys.setText(String.format("%02d",
				ScannerActivity.diaValues[ScannerActivity.diaIndex]));
		tvHb.setText(String.format("%02d",
				ScannerActivity.hbValues[ScannerActivity.hbIndex]));

		// External storage is used only when it is mounted; otherwise the folder is made under the
		// app's private getDir folder.
		isSdPresent = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);

		if (isSdPresent) {

			// Builds the path external storage root/account_name/folder_name and creates any
			// missing levels.
			fileDir = new File(Environment.getExternalStorageDirectory() + "/"
					+ getString(R.string.account_name) + "/"
					+ getString(R.string.folder_name));

			if (!fileDir.exists()) {
				fileDir.mkdirs();
			}
		} else {
			// Falls back to folder_name inside the app's private account_name directory.
			fileDir = new File(getDir(getString(R.string.account_name),
					Context.MODE_PRIVATE), getString(R.string.folder_name));
			fileDir.mkdirs();

		}
		displayLayout = (RelativeLayout) findViewById(R.id.displayLayout);

		btnback = (ImageView) findViewById(R.id.btnback);

		btnback.setOnClickListener(new ResultHomeClickListener(this));

		rescan = (ImageView) findViewById(R.id.rescan);
		rescan.setOnClickListener(new ResultSelectClickListener(this));

		shareapp = (ImageView) findViewById(R.id.shareapp);

		shareapp.setOnClickListener(new ResultShareClickListener(this));
		
		// Both buttons are made visible here and again in onPause.
		btnback.setVisibility(android.view.View.VISIBLE);

		shareapp.setVisibility(android.view.View.VISIBLE);
		

	}

	@Override
	protected void onPause() {
		super.onPause();
		btnback.setVisibility(android.view.View.VISIBLE);

		shareapp.setVisibility(android.view.View.VISIBLE);

	}

}
