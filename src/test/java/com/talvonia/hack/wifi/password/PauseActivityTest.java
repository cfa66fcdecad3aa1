/*
 * Tests the waiting screen, which shows a running frame animation and after 15 seconds either
 * opens the result screen or swaps to a failure layout with a repeat button. Because the outcome
 * taken from the activity's outcomes array varies between runs, the loop builds up to 60 screens
 * until both branches have been seen. The last part checks that back opens the scan list and that
 * destroying the screen stops the pending switch.
 */
package com.talvonia.hack.wifi.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PauseActivityTest {
	@Test
	public void drawnEntryDecidesAfterFifteenSecondsAndBackRescansForGood() {
		boolean sawComplete = false, sawFailure = false;
		// Stops early once both outcomes have appeared; if 60 tries pass without both, the final
		// assertion fails.
		for (int tries = 0; tries < 60 && !(sawComplete && sawFailure); tries++) {
			PauseActivity pause = Robolectric.buildActivity(PauseActivity.class,
					new Intent().putExtra("SSID", "Cafe")).setup().get();
			ImageView progress = (ImageView) pause.findViewById(R.id.progress_bar);
			assertEquals(View.VISIBLE, progress.getVisibility());
			assertTrue(((AnimationDrawable) progress.getDrawable()).isRunning());

			// At 14.9 seconds nothing has started yet; the next 100 ms reaches exactly 15 seconds,
			// pinning the delay from both sides.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(14900));
			assertNull(shadowOf(pause).getNextStartedActivity());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

			if (pause.outcomes.getString(pause.outcomeIndex).equals("complete")) {
				sawComplete = true;
				Intent next = shadowOf(pause).getNextStartedActivity();
				assertEquals(LastActivity.class.getName(), next.getComponent().getClassName());
				assertEquals("Cafe", next.getStringExtra("SSID"));
				assertTrue(pause.isFinishing());
			} else {
				sawFailure = true;
				// The progress image being gone shows the screen swapped to a layout without it.
				assertNull(pause.findViewById(R.id.progress_bar));
				pause.findViewById(R.id.repeat).performClick();
				assertEquals(MyMainActivity.class.getName(),
						shadowOf(pause).getNextStartedActivity().getComponent().getClassName());
				assertTrue(pause.isFinishing());
			}
		}
		assertTrue(sawComplete && sawFailure);

		ActivityController<PauseActivity> left = Robolectric.buildActivity(PauseActivity.class).setup();
		PauseActivity pause = left.get();
		pause.onBackPressed();
		assertEquals(MyMainActivity.class.getName(),
				shadowOf(pause).getNextStartedActivity().getComponent().getClassName());
		left.pause().stop().destroy();
		// A full 15 seconds after destroy, nothing new has started and the progress image is still
		// there, so the timed switch never ran.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15000));
		assertNull(shadowOf(pause).getNextStartedActivity());
		assertNotNull(pause.findViewById(R.id.progress_bar));
	}
}
