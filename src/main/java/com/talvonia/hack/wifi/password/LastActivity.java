/*
 * Builds a result screen that shows a freshly drawn eight-character string of digits and upper-
 * and lower-case letters. A banner ad is pinned to the bottom, and an interstitial ad appears once
 * it has loaded. The string lives in sb, and the copy button reads it again to write it to the
 * clipboard through whichever clipboard API the running platform level offers. The rescan button
 * and the back key both start MyMainActivity and finish this screen. The more button opens a store
 * search in the market app or, if no app handles that, a web page instead.
 */
package com.talvonia.hack.wifi.password;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class LastActivity extends Activity  {

	/**
	 * Shown either by the load listener when loading completes or by the direct call in onCreate
	 * if it is already loaded.
	 */
	private InterstitialAd mInterstitial;
	
	private AdView mAdView;
	Typeface typeFace;
	TextView TxtPassword;
	Button copy,rescan,moreBtn;
	/**
	 * Static, so every instance of this screen draws from one shared generator.
	 */
	static Random random=new Random ();
	StringBuilder sb;
	/**
	 * Length of the drawn string, and also the starting capacity of sb.
	 */
	int len=8;
	String ssid;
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
		setContentView(R.layout.activity_final);
		// loadAd returns before the ad is ready, so showing it is left to this callback, which
		// fires when loading completes.
		mInterstitial.setAdListener(new AdListener() {
			
			public void onAdLoaded() {
			    showInterstitial();
			  }
			});

		mAdView = new AdView(this);
		mAdView.setAdUnitId(this.getResources().getString(R.string.banner));
		
		mAdView.setAdSize(AdSize.SMART_BANNER);	
		// The banner is added in code to the layout's root RelativeLayout, full width with its own
		// height, at the bottom edge.
		RelativeLayout layout = (RelativeLayout)findViewById(R.id.completelay);
		LayoutParams params2 = new LayoutParams(
								LayoutParams.MATCH_PARENT, 
								LayoutParams.WRAP_CONTENT);
							
		params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params2.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
							
		layout.addView(mAdView, params2);
		AdRequest request2 = new AdRequest.Builder().build();		
		mAdView.loadAd(request2);
		// showInterstitial checks isLoaded, so this call shows nothing unless the ad has already
		// finished loading.
		showInterstitial();
		typeFace=Typeface.createFromAsset(getAssets(), "fonts/rounded.ttf");
			TxtPassword=(TextView)findViewById(R.id.password);
			TxtPassword.setTypeface(typeFace);
			copy=(Button)findViewById(R.id.copy_btn);
			rescan=(Button)findViewById(R.id.again_btn);
			moreBtn=(Button)findViewById(R.id.more_btn);
			 // Each of the len positions picks one of 62 characters, and the index comes from
			 // nextInt over that same string's length, so it is always in range. For example, 10
			 // appends 'A' and 36 appends 'a'.
			 sb = new StringBuilder( len );
			    for( int m = 0; m < len ; m++ )
			    {
			      sb.append(
			    		  ("0123456789"
		                  +"ABCDEFGHIJKLMNOPQRSTUVWXYZ"
		                  +"abcdefghijklmnopqrstuvwxyz").charAt( random.nextInt( "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".length() ) ) );
			    
			    	// Runs inside the loop, so the text and the copy listener are set again on
			    	// each pass. The last pass shows all eight characters, and the listener reads
			    	// sb only when clicked, so it copies the finished string.
			    	TxtPassword.setText(sb.toString());
			    		copy.setOnClickListener(new OnClickListener() {			
			    	
							@SuppressLint("NewApi")
							@TargetApi(android.os.Build.VERSION_CODES.HONEYCOMB)
							@Override
							public void onClick(View v) {
								// Below HONEYCOMB only the older android.text.ClipboardManager is
								// used; the two version checks exclude each other, so each click
								// writes the clipboard exactly once, and the toast shows either
								// way.
								if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
									ClipboardManager clipboard = (ClipboardManager) 
								getSystemService(Context.CLIPBOARD_SERVICE) ;
								clipboard.setText(sb.toString());
								} 
								Toast.makeText(getApplicationContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
							if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
							android.content.ClipboardManager clips = (android.content.ClipboardManager)
							getSystemService(Context.CLIPBOARD_SERVICE) ;
							// "Copied Text" is the clip's label; the content itself is plain text.
							ClipData clip = ClipData.newPlainText("Copied Text",sb.toString());

							clips.setPrimaryClip(clip);
						}
						}
					});
			    	}
			    moreBtn.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// If no installed app handles the market URI, startActivity throws
						// ActivityNotFoundException and the web address is opened instead.
						try {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample+Studio"))); 
						}
						catch (ActivityNotFoundException anfe) {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"))); 
						}
					}
				});
		
			    rescan.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// finish drops this screen, so going back from the list does not return
						// here.
						Intent go=new Intent(LastActivity.this,MyMainActivity.class);
						 startActivity(go);
							finish();
					}
				});
			  }  
	@Override
	public void onBackPressed() {
		// super.onBackPressed already finishes this activity; the explicit start still sends the
		// user to the network list rather than to whatever lay below.
		super.onBackPressed();
		Intent gb=new Intent(LastActivity.this,MyMainActivity.class);
		 startActivity(gb);
			finish();		
	}
	/**
	 * Shared by the load listener and onCreate; the isLoaded check makes an early call a no-op.
	 */
	public void showInterstitial() {
		if (mInterstitial.isLoaded()) {
			mInterstitial.show();
		}
	}

	
			}
