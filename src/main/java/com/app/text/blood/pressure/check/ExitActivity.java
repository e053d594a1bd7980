/*
 * Builds an exit screen that lists other apps fetched from a web service. onCreate sets up the
 * full-screen layout, the three buttons, the shared ImageLoader and its display options, then
 * checks connectivity. With a live network it runs ExitAppsLoadTask; otherwise it shows an alert
 * that cannot be cancelled. loadExitApps posts this app's package name and turns the "data" array
 * of the JSON reply into AppInfo entries in appList. showExitApps binds a list to the ListView
 * through ExitAppsAdapter and ExitAppClickListener. Both static helpers take the activity as a
 * parameter and read and write its fields directly.
 */
package com.app.text.blood.pressure.check;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class ExitActivity extends Activity {
	Button closeButton, yesButton, rateButton;
	ListView listView;
	Context context;
	/**
	 * An empty string here makes loadExitApps return without sending anything.
	 */
	String exitUrl = "http://apps.example/HaveYouTriedThis/AppExit/havetriedthisappsexit.php";
	/**
	 * loadExitApps appends to this list and no code in this file clears it.
	 */
	ArrayList appList = new ArrayList();
	ArrayList pendingItems = new ArrayList();
	ArrayList randomIndices;
	/**
	 * Raw reply body; it stays null when the first request fails, which stops parsing.
	 */
	String responseText;
	ExitItemHolder holder;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	String packageName;
	DisplayImageOptions displayOptions;
	Handler handler = new ExitHandler(this);

	// Fetches the list of other apps for the exit screen, skipping this app itself.
	static void loadExitApps(ExitActivity activity) {
		if (!activity.exitUrl.equals("")) {
			DefaultHttpClient client = new DefaultHttpClient();
			// Relaxes the thread policy to permit everything, so StrictMode does not flag the
			// blocking request below on the calling thread.
			StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
			HttpPost post = new HttpPost(activity.exitUrl);
			try {
				// Only one pair is sent; the 3 only presizes the list.
				ArrayList params = new ArrayList(3);
				params.add(new BasicNameValuePair("packagename", activity.context.getPackageName()));
				post.setEntity(new UrlEncodedFormEntity(params));
				try {
					// A failure is swallowed and leaves responseText unchanged, so on a first call
					// it is still null and the check below returns early.
					activity.responseText = EntityUtils.toString(client.execute(post).getEntity());
				} catch (Exception e) {
					e.toString();
				}
				if (activity.responseText == null) {
					return;
				}
				// The reply must be an object with a "data" array whose elements each carry
				// AppName, PkgName and AppIcon strings. A missing key throws JSONException, which
				// ends the loop but keeps the entries already added.
				JSONArray data = new JSONObject(activity.responseText).getJSONArray("data");
				for (int index = 0; index < data.length(); index++) {
					JSONObject entry = data.getJSONObject(index);
					String appName = entry.getString("AppName");
					String pkgName = entry.getString("PkgName");
					String appIcon = entry.getString("AppIcon");
					// The match is exact after trimming, so only the running app's own entry is
					// skipped. For example, a reply listing this package and two others adds two
					// entries.
					activity.packageName = activity.getApplicationContext().getPackageName().trim();
					if (!pkgName.equals(activity.packageName)) {
						AppInfo item = new AppInfo();
						item.setAppName(appName);
						item.setPackageName(pkgName);
						item.setIconUrl(appIcon);
						activity.appList.add(item);
						// AppInfo is handed the same appList after every addition.
						AppInfo.setAppList(activity.appList);
					}
				}
			} catch (JSONException e) {
				e.toString();
			} catch (IOException e) {
				e.toString();
			}
		}
	}

	/**
	 * Looks up listView_exit and binds the list. The adapter and the click listener share the same
	 * list, so a tapped position maps to the entry shown there.
	 */
	static void showExitApps(ExitActivity activity, ArrayList list) {
		if (list.size() >= 0) {
			activity.listView = (ListView) activity.findViewById(R.id.listView_exit);
			ExitAppsAdapter adapter = new ExitAppsAdapter(activity, activity, list);
			activity.listView.setAdapter(adapter);
			activity.listView.setOnItemClickListener(new ExitAppClickListener(activity, list));
		}
	}

	@Override
	public void onBackPressed() {
		// Back is disabled on this screen.
		return;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.exit_link_layout);
		context = this;
		yesButton = (Button) findViewById(R.id.yes);
		yesButton.setOnClickListener(new ExitYesClickListener(this));

		closeButton = (Button) findViewById(R.id.close);
		closeButton.setOnClickListener(new ExitButtonClickListener(this));

		rateButton = (Button) findViewById(R.id.rate);
		rateButton.setOnClickListener(new ExitRateClickListener(this));

		// Initialises the shared singleton loader with its default configuration; this must happen
		// before the adapter asks it for images.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));

		// The same loading drawable covers the loading, empty-URI and failed cases. Images are
		// cached in memory and on disk, and RGB_565 uses 2 bytes per pixel instead of 4 for
		// ARGB_8888.
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.showImageOnLoading(R.drawable.exit_sample_loading);
		builder.showImageForEmptyUri(R.drawable.exit_sample_loading);
		builder.showImageOnFail(R.drawable.exit_sample_loading);
		builder.cacheInMemory(true);
		builder.cacheOnDisk(true);
		builder.considerExifParams(true);
		displayOptions = builder.bitmapConfig(Bitmap.Config.RGB_565).build();

		boolean isConnected = false;
		ConnectivityManager connectionManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectionManager.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null with no active network; isConnected then stays false
		// and the alert is shown.
		if (info != null) {
			if (info.isConnectedOrConnecting()) {

				// Both checks must pass; a network that is only connecting leaves isConnected
				// false, so the alert is shown.
				if (connectionManager.getActiveNetworkInfo().isAvailable()
						&& connectionManager.getActiveNetworkInfo()
								.isConnected()) {
					isConnected = true;
				} else {
					isConnected = false;
				}

			}

		}
		if (isConnected) {
			new ExitAppsLoadTask(this).execute();

		} else {
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();

			// Setting Dialog Title
			alertDialog.setTitle("Alert !");

			// Setting Dialog Message
			alertDialog.setMessage("Please Connect Internet !!!!");

			// Because the dialog cannot be cancelled, only the OK button and its
			// DialogDismissListener close it.
			alertDialog.setCancelable(false);

			// Setting OK Button
			alertDialog.setButton("OK", new DialogDismissListener(this,
					alertDialog));

			// Showing Alert Message
			alertDialog.show();

		}

	}

}
