/*
 * Shows an animated waiting screen for fifteen seconds, then picks the next screen from one entry
 * drawn at random from the match string array. If the drawn entry equals "complete", the SSID
 * received from the list screen goes on to LastActivity. Otherwise the activity swaps to a second
 * layout, whose buttons either return to the network list or end the process. The delayed runnable
 * is posted on h, so onDestroy can cancel it.
 */
package com.talvonia.hack.wifi.password;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

public class PauseActivity extends Activity {
	

	RelativeLayout main;
	/**
	 * Obtained in onCreate and recycled in onDestroy; the delayed decision reads it between those
	 * two points.
	 */
	TypedArray outcomes;
	Random random;
	/**
	 * Drawn once, from 0 to length minus one. For example, an array of four entries with one
	 * "complete" leads to LastActivity one time in four.
	 */
	int outcomeIndex;
	Typeface typeFace;
	Button again,exit;
	String ssid;
	Handler h;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		                          WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.wait_two);
		typeFace=Typeface.createFromAsset(getAssets(), "fonts/rounded.ttf");
		ssid=getIntent().getStringExtra("SSID");
		main=(RelativeLayout)findViewById(R.id.wifiLay);
		outcomes=getResources().obtainTypedArray(R.array.match);
		random=new Random();
		outcomeIndex=random.nextInt(outcomes.length()); 
		
	        ImageView im = (ImageView) findViewById(R.id.progress_bar);
	         // Without a progress_bar view, the animation and the timer are both skipped, so no
	         // decision is ever made and the screen stays as it is.
	         if (im != null)
	         {
	             im.setVisibility(ImageView.VISIBLE);
	             // The cast needs the image's drawable to be a frame animation; setVisible with
	             // restart true starts it from the first frame.
	             AnimationDrawable anim = (AnimationDrawable)im.getDrawable();
	             anim.setCallback(im);
	             anim.setVisible(true, true);    
	             anim.start();
	             
	         h = new Handler();
	         // Posted on a Handler made on the main thread, so after 15000 ms it can change views
	         // directly.
	         h.postDelayed(new Runnable()
	         {
	             public void run()
	             {
	    	 if(outcomes.getString(outcomeIndex).equals("complete"))
	    	 {
	    		 Intent i=new Intent (PauseActivity.this,LastActivity.class);
	    		 i.putExtra("SSID", ssid);
				 startActivity(i);
	    		 finish();
	    	 }
	    	 else {
	    		 // Replaces the whole view tree, so the ids looked up below must come from
	    		 // activity_waiting.
	    		 setContentView(R.layout.activity_waiting);
	    		 TextView err=(TextView)findViewById(R.id.nothack);
	    		 err.setTypeface(typeFace);
	    		 exit=(Button)findViewById(R.id.quitbtn);
	    		 again=(Button)findViewById(R.id.repeat);
	    		 again.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Intent go=new Intent(PauseActivity.this,MyMainActivity.class);
							 startActivity(go);
								finish();
						}
					});
	    		

			    exit.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// finish closes this screen, and System.exit then ends the whole process.
						finish();
						System.exit(0);
					}
				});	    	 }
	             }
	         }, 15000);    
	         }
	   	
		}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The pending decision belongs to this screen only; the drawn entry is not read after it.
		if (h != null)
			h.removeCallbacksAndMessages(null);
		// Releases the array obtained in onCreate; the timer has been cancelled just above, so
		// nothing reads it afterwards.
		outcomes.recycle();
	}

	@Override
	public void onBackPressed() {
		// Back goes to the network list without calling super; finish leads to onDestroy, which
		// cancels the pending decision.
		final Intent i=new Intent(PauseActivity.this,MyMainActivity.class);
		 startActivity(i);
			finish();
	}
}
