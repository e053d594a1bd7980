/*
 * Start screen: sets up a fullscreen layout with start and rate buttons, a banner ad and an
 * interstitial, and initialises the shared ImageLoader. When a network is connected, it also runs
 * TopAppsLoadTask and FrontAppsLoadTask. The tasks fill frontApps and topApps on background
 * threads, choose frontPicks and topPicks, and post messages to handler. StartAppHandler turns
 * those messages into views on the main thread. Pressing back opens ExitActivity and finishes this
 * screen.
 */
package com.app.text.blood.pressure.check;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

public class StartApp_Activity extends Activity 
{
	/**
	 * Set to the newest instance in onCreate. Other screens finish the start screen through this
	 * field.
	 */
	static StartApp_Activity currentInstance;
	
	ImageView startButton,rateUsButton;
	
	Context appContext;
	
	InterstitialAd interstitialAd;
	
	
	ArrayList frontApps = new ArrayList();
	ArrayList topApps = new ArrayList();
	
	ArrayList frontPicks = new ArrayList();
	/**
	 * Scratch list of drawn indices, replaced by each load task before it picks.
	 */
	ArrayList randomIndices;
    ArrayList topPicks = new ArrayList();
		
	/**
	 * Built during construction on the main thread, so posted messages are handled there.
	 */
	Handler handler = new StartAppHandler(this);

	/**
	 * Both load tasks write response; each parses only the body its own request returned.
	 */
	@SuppressLint("NewApi")
	String response = null,
	frontUrl = "http://www.app-showcase.example/HaveYouTriedThis/AppFront/havetriedthisappsfront.php",
	topUrl = "http://www.app-showcase.example/HaveYouTriedThis/AppTop/havetriedthisappsstatic.php",
	currentPackage;


	/**
	 * Written by AppGridAdapter.getView for the cell currently being bound.
	 */
	AppItemHolder holder;


	protected ImageLoader imageLoader = ImageLoader.getInstance();

	DisplayImageOptions displayOptions;
	
	
   /**
    * Called by StartAppAdListener after an ad closes, to load the next one.
    */
   protected final void loadInterstitial() 
   {
	   interstitialAd.loadAd(new AdRequest.Builder().build());
   }
	
   
	@Override
	public void onBackPressed() 
	{		
		    Intent exitIntent = new Intent(getApplicationContext(), ExitActivity.class);
			startActivity(exitIntent);
			finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.activity_start);
		
		currentInstance = this;
		
		startButton	= (ImageView) findViewById(R.id.start);
		rateUsButton = (ImageView) findViewById(R.id.rateus);
		
		startButton.setOnClickListener(new StartButtonClickListener(this));
		rateUsButton.setOnClickListener(new RateUsClickListener(this));
		
		// Set to this activity. AppGridAdapter relies on that when it casts its context to
		// Activity.
		appContext = this;
		
		final AdView adView = (AdView)this.findViewById (R.id.google_ad_banner);		
		
		adView.loadAd(new AdRequest.Builder().build());
		
		interstitialAd = new InterstitialAd(this);
		
		interstitialAd.setAdUnitId(getString(R.string.google_full_id));
		
		interstitialAd.setAdListener(new StartAppAdListener(this));
		
		interstitialAd.loadAd(new AdRequest.Builder().build());
		
		// The ImageLoader singleton must be initialised before any adapter calls displayImage.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		
		builder.showImageOnLoading(R.drawable.exit_sample_loading);
		
		builder.showImageForEmptyUri(R.drawable.exit_sample_loading);
		
		builder.showImageOnFail(R.drawable.exit_sample_loading);
		
		builder.cacheInMemory(true);
		
		builder.cacheOnDisk(true);
		
		builder.considerExifParams(true);
		
		// RGB_565 stores 2 bytes per pixel instead of 4, halving bitmap memory.
		displayOptions = builder.bitmapConfig(Bitmap.Config.RGB_565).build();
		
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        
		// The null check comes first, so the later calls never run on a missing NetworkInfo.
		boolean isConnected = activeNetworkInfo!=null && activeNetworkInfo.isConnectedOrConnecting() && connectivityManager.getActiveNetworkInfo().isAvailable()&&connectivityManager.getActiveNetworkInfo().isConnected();
		
		// Without a connection neither task runs, so frontPicks and topPicks stay empty and no
		// promo views appear.
		if(isConnected)
		{
		   new TopAppsLoadTask(this).execute();
		   
		   new FrontAppsLoadTask(this).execute();
		}
	}
}
