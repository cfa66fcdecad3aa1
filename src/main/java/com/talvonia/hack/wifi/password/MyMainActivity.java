/*
 * Lists nearby Wi-Fi networks by name. onCreate sets up the ads, turns Wi-Fi on if it is off,
 * registers WifiReceiver for scan-result broadcasts and requests a scan. Each broadcast rebuilds
 * the rows in mlayout from the latest results, appends each SSID to the ssid list and tags each
 * row with that SSID's index there. Tapping a row passes the SSID to PauseActivity and finishes
 * this screen, while back goes to StartingActivity. The receiver stays registered from onCreate
 * until onDestroy.
 */
package com.talvonia.hack.wifi.password;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class MyMainActivity extends Activity {
	WifiManager mainWifi;
	WifiReceiver wifiReceiver;
	/**
	 * Latest scan results, replaced on each broadcast.
	 */
	List<ScanResult> mlist;
	TextView wifiName,belowText;
	LinearLayout mlayout;
	/**
	 * Both faces load the same font asset as separate objects, one for the network name and one
	 * for the text below it.
	 */
	Typeface mtypeFace,typefaceBelow;

	StringBuilder sb = new StringBuilder();
	/**
	 * Row ids index into this list, so each SSID keeps the position it was given when its row was
	 * built.
	 */
	ArrayList<String> ssid = new ArrayList<String>();
	private InterstitialAd mInterstitial;
	
	private AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		                          WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mInterstitial = new InterstitialAd(this);
		mInterstitial.setAdUnitId(this.getResources().getString(R.string.intersitial));
		AdRequest request = new AdRequest.Builder().build();
		mInterstitial.loadAd(request);
		setContentView(R.layout.activity_wifi);
		// The listener shows the interstitial once it loads; the direct call further down shows
		// nothing unless it has already loaded.
		mInterstitial.setAdListener(new AdListener() {
			
			public void onAdLoaded() {
			    showInterstitial();
			  }
			});

		mAdView = new AdView(this);
		mAdView.setAdUnitId(this.getResources().getString(R.string.banner));
		
		mAdView.setAdSize(AdSize.SMART_BANNER);	
		// The banner is placed at the bottom of the root RelativeLayout, built in code like the
		// interstitial.
		RelativeLayout layout = (RelativeLayout)findViewById(R.id.wifiLay);
		LayoutParams params2 = new LayoutParams(
								LayoutParams.MATCH_PARENT, 
								LayoutParams.WRAP_CONTENT);
							
		params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params2.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
							
		layout.addView(mAdView, params2);
		AdRequest request2 = new AdRequest.Builder().build();
		mAdView.loadAd(request2);
		showInterstitial();
		mtypeFace=Typeface.createFromAsset(getAssets(), "fonts/rounded.ttf");
		typefaceBelow=Typeface.createFromAsset(getAssets(), "fonts/rounded.ttf");
		mlayout = (LinearLayout) findViewById(R.id.container);
		mainWifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);

		// An inner class, so it can reach mainWifi, mlayout and the ssid list directly.
		wifiReceiver = new WifiReceiver();

		// to registerReceiver
		registerReceiver(wifiReceiver, new IntentFilter(
				WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));

		// A scan needs Wi-Fi on, so it is switched on before the scan is requested.
		if (mainWifi.isWifiEnabled() == false) {
			mainWifi.setWifiEnabled(true);
		}
		// startScan only requests a scan; results arrive later through the
		// SCAN_RESULTS_AVAILABLE_ACTION broadcast that WifiReceiver handles.
		mainWifi.startScan();
	
	
	}

	
	
	/**
	 * Registered without a handler, so onReceive runs on the main thread and may change views
	 * directly.
	 */
	class WifiReceiver extends BroadcastReceiver {

		/**
		 * Runs on each SCAN_RESULTS_AVAILABLE_ACTION broadcast and replaces the rows with one row
		 * per scan result; an empty result list leaves none. sb and araylist are rebuilt each time,
		 * but the ssid field is never cleared between broadcasts.
		 */
		public void onReceive(Context c, Intent intent) {
			ArrayList<String> araylist = new ArrayList<String>();
			sb = new StringBuilder();
			mlist = mainWifi.getScanResults();
			// Clearing first keeps rows from earlier broadcasts from piling up in the list.
			mlayout.removeAllViews();

			for (int i = 0; i < mlist.size(); i++) {
				if (i >= mlist.size())
					unregisterReceiver(wifiReceiver);
				araylist.add(mlist.get(i).SSID);

				// Inflating with mlayout as parent but attachToRoot false gives the row proper
				// layout params; addView attaches it below.
				View mview = getLayoutInflater().inflate(R.layout.actrow,
						mlayout, false);
				LinearLayout row = (LinearLayout) mview
						.findViewById(R.id.row_main);
				// The row id is the position its SSID is about to take in ssid, which keeps growing
				// across broadcasts. The click handler reads it back as that position.
				row.setId(ssid.size());
				wifiName = (TextView) mview.findViewById(R.id.list_value);
				belowText=(TextView)mview.findViewById(R.id.below_txt);
				wifiName.setTypeface(mtypeFace);
				belowText.setTypeface(typefaceBelow);
				ssid.add(mlist.get(i).SSID);
				wifiName.setText(mlist.get(i).SSID);
				row.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// This is the id set when the row was built. For example, a first
						// broadcast of three results gives ids 0, 1 and 2, and a second broadcast
						// of three gives 3, 4 and 5, each pointing at its own SSID.
						int i = v.getId();
						final Intent next = new Intent(MyMainActivity.this,
								PauseActivity.class);
						next.putExtra("SSID", ssid.get(i));
						startActivity(next);
						// Finishing leads to onDestroy, which unregisters the receiver.
						finish();
					}
				});

				// Rows are added in the order of the scan results.
				mlayout.addView(mview);
			}

		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerReceiver in onCreate, so the receiver does not outlive the activity.
		unregisterReceiver(wifiReceiver);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public void showInterstitial() {
		if (mInterstitial.isLoaded()) {
			mInterstitial.show();
		}
	}
	@Override
	public void onBackPressed() {
		// super finishes this screen; StartingActivity is then started explicitly.
		super.onBackPressed();
		Intent wapis=new Intent(this,StartingActivity.class);
		 startActivity(wapis);
			finish();	
	}

}
