/*
 * Checks the scan list under Robolectric by feeding the shadow WifiManager fake scan results.
 * scanResultsArrive sets them, sends the scan-finished broadcast and drains the main looper so the
 * activity's receiver runs before any assertion. The first test starts with Wi-Fi off and expects
 * it switched on, one row per network in scan order, and a tap to open the pause screen with that
 * SSID and finish the list. The second shows a later broadcast replaces the rows and back opens
 * the start screen.
 */
package com.talvonia.hack.wifi.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyMainActivityTest {
	/**
	 * Used by the helpers and tests alike; its shadow holds the scan results the activity reads.
	 */
	WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);

	void networksAround(String... names) {
		List<ScanResult> results = new ArrayList<ScanResult>();
		for (String name : names) {
			ScanResult result = new ScanResult();
			result.SSID = name;
			results.add(result);
		}
		shadowOf(wifi).setScanResults(results);
	}

	void scanResultsArrive(MyMainActivity list, String... names) {
		networksAround(names);
		list.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
		// Idling delivers the broadcast and runs work queued on the main thread, so the rows are
		// rebuilt before the caller checks them.
		shadowOf(Looper.getMainLooper()).idle();
	}

	void assertOpens(Class<?> screen, Intent intent) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void switchesWifiOnScansAndOpensTheTappedNetwork() {
		wifi.setWifiEnabled(false);
		networksAround("Home", "Cafe");
		MyMainActivity list = Robolectric.buildActivity(MyMainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(wifi.isWifiEnabled());

		LinearLayout rows = (LinearLayout) list.findViewById(R.id.container);
		assertEquals(2, rows.getChildCount());
		assertEquals("Home", ((TextView) rows.getChildAt(0).findViewById(R.id.list_value)).getText().toString());
		assertEquals("Cafe", ((TextView) rows.getChildAt(1).findViewById(R.id.list_value)).getText().toString());

		rows.getChildAt(1).performClick();
		Intent next = shadowOf(list).getNextStartedActivity();
		assertOpens(PauseActivity.class, next);
		assertEquals("Cafe", next.getStringExtra("SSID"));
		assertTrue(list.isFinishing());
	}

	@Test
	public void laterBroadcastReplacesTheRowsAndBackOpensStart() {
		MyMainActivity list = Robolectric.buildActivity(MyMainActivity.class).setup().get();
		LinearLayout rows = (LinearLayout) list.findViewById(R.id.container);
		scanResultsArrive(list, "Home", "Cafe");
		// Still two rows after two broadcasts of two networks each proves the second list replaced
		// the first instead of growing to four.
		scanResultsArrive(list, "Home", "Office");
		assertEquals(2, rows.getChildCount());
		assertEquals("Office", ((TextView) rows.getChildAt(1).findViewById(R.id.list_value)).getText().toString());

		rows.getChildAt(1).performClick();
		assertEquals("Office", shadowOf(list).getNextStartedActivity().getStringExtra("SSID"));

		list.onBackPressed();
		assertOpens(StartingActivity.class, shadowOf(list).getNextStartedActivity());
	}
}
