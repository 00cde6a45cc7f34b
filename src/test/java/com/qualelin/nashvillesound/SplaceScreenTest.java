/*
 * Checks that the manifest's launcher intent names SplaceScreen, and that the splash opens
 * NashvilleSoundHome and finishes only once 3 s of main-looper time have passed.
 */
package com.qualelin.nashvillesound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplaceScreenTest {

	@Test
	public void launcherOpensHomeAfterThreeSecondsAndFinishes() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.qualelin.nashvillesound");
		assertEquals(SplaceScreen.class.getName(), launch.getComponent().getClassName());
		SplaceScreen splash = Robolectric.buildActivity(SplaceScreen.class, launch).setup().get();

		// After 2500 ms nothing has started yet and the splash is still open.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());

		// The extra 500 ms brings the total to exactly 3000 ms, at which point home must have
		// started and the splash be finishing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(NashvilleSoundHome.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
