/*
 * Checks that the app's launch intent targets the start screen, and that its button opens the scan
 * list and finishes the start screen.
 */
package com.talvonia.hack.wifi.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartingActivityTest {
	@Test
	public void launcherOpensStartScreenWhoseButtonOpensScanList() {
		Application app = RuntimeEnvironment.getApplication();
		// The package manager builds this from the activity declared as the launcher, so the test
		// fails if a different activity holds that role.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(StartingActivity.class.getName(), launch.getComponent().getClassName());

		StartingActivity start = Robolectric.buildActivity(StartingActivity.class, launch).setup().get();
		start.findViewById(R.id.start_btn).performClick();
		Intent next = shadowOf(start).getNextStartedActivity();
		assertEquals(MyMainActivity.class.getName(), next.getComponent().getClassName());
		// Finishing here keeps the start screen out of the back stack behind the scan list.
		assertTrue(start.isFinishing());
	}
}
