/*
 * Drives the result screen under Robolectric, opened with an SSID extra the way the pause screen
 * sends it. One test checks that the shown password is eight letters or digits, that copying it
 * puts it on the clipboard with a toast, and that both the rescan button and back lead to the scan
 * list. The other checks that the more-apps button opens the web address when only that resolves,
 * and the store link once a store handler exists.
 */
package com.talvonia.hack.wifi.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LastActivityTest {
	static final String MARKET = "market://search?q=pub:Sample+Studio";
	static final String WEB = "https://play.google.com/store/apps/developer?id=Sample+Studio";

	/**
	 * Builds and fully starts a fresh result screen for the network "Cafe"; each call returns a
	 * new instance.
	 */
	LastActivity open() {
		return Robolectric.buildActivity(LastActivity.class, new Intent().putExtra("SSID", "Cafe")).setup().get();
	}

	String opened(LastActivity last) {
		return shadowOf(last).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void showsPasswordCopiesItAndRescans() {
		LastActivity last = open();
		String password = last.TxtPassword.getText().toString();
		assertTrue(password, password.matches("[0-9A-Za-z]{8}"));

		last.findViewById(R.id.copy_btn).performClick();
		ClipboardManager clipboard = (ClipboardManager) last.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(password, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());

		last.findViewById(R.id.again_btn).performClick();
		assertEquals(MyMainActivity.class.getName(), opened(last));
		assertTrue(last.isFinishing());

		last = open();
		last.onBackPressed();
		assertEquals(MyMainActivity.class.getName(), opened(last));
	}

	void handled(String uri) {
		ResolveInfo handler = new ResolveInfo();
		handler.activityInfo = new ActivityInfo();
		// Names each fake handler's package after the URI scheme, so the store and web handlers
		// are distinct entries.
		handler.activityInfo.packageName = "app.for." + Uri.parse(uri).getScheme();
		handler.activityInfo.name = "Viewer";
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), handler);
	}

	@Test
	public void moreAppsOpensTheStoreOrElseTheWebAddress() {
		// With activity checking on, Robolectric's startActivity throws for any intent no
		// registered handler resolves, which is what makes the store-or-web choice observable.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		LastActivity last = open();
		handled(WEB);
		last.findViewById(R.id.more_btn).performClick();
		assertEquals(Uri.parse(WEB), shadowOf(last).getNextStartedActivity().getData());

		// Registering the store handler after the web one shows the store link is used as soon as
		// it resolves.
		handled(MARKET);
		last.findViewById(R.id.more_btn).performClick();
		assertEquals(Uri.parse(MARKET), shadowOf(last).getNextStartedActivity().getData());
	}
}
