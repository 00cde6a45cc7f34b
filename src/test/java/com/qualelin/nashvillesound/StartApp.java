/*
 * show builds whatever Activity an intent names by loading the class by name, so the same code
 * builds the splash and the screen it opens. The second show call needs the splash to have started
 * an activity within 3 s. Otherwise getNextStartedActivity gives null and getComponent throws.
 */
package com.qualelin.nashvillesound;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the phone's part under Robolectric. Launches the manifest's launcher activity, lets the
 * splash's 3 s pass and opens the screen it asked for. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	private static Activity show(Intent intent) throws ClassNotFoundException {
		// asSubclass throws ClassCastException if the named class is not an Activity.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		System.out.println("Showing: " + activity.getClass().getSimpleName());
		return activity;
	}

	@Test
	public void start() throws Exception {
		// The launcher intent is looked up by the app's own package name, so it is whatever
		// activity the manifest declares.
		Activity splash = show(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		show(shadowOf(splash).getNextStartedActivity());
	}
}
