/*
 * Shows a full-screen start screen whose single button opens the scan list and then finishes
 * itself, so this screen does not stay beneath the list.
 */
package com.talvonia.hack.wifi.password;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

public class StartingActivity extends Activity {
	Button start;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature has to be requested before setContentView, otherwise Android throws
		// when the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		                          WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_starting);
		start=(Button)findViewById(R.id.start_btn);
		start.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent go=new Intent(StartingActivity.this,MyMainActivity.class);
				 startActivity(go);
					finish();
			}
		});
	}
}
