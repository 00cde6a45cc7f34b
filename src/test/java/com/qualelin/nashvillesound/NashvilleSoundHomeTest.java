/*
 * Checks NashvilleSoundHome. On create it starts the C2DM registration service with a sender and a
 * PendingIntent for the app. The tickets button opens Browser on the tickets page with the title
 * Tickets. With no active network, the news button shows the offline dialog and opens no screen.
 */
package com.qualelin.nashvillesound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NashvilleSoundHomeTest {

	@Test
	public void onCreateAsksC2dmToRegister() {
		NashvilleSoundHome home = Robolectric.buildActivity(NashvilleSoundHome.class).setup().get();

		Intent registration = shadowOf(home).getNextStartedService();
		assertEquals("com.google.android.c2dm.intent.REGISTER", registration.getAction());
		assertEquals("YOUR_C2DM_SENDER_ID", registration.getStringExtra("sender"));
		// The app extra must be a PendingIntent, which C2DM uses to identify the registering app.
		assertTrue(registration.getParcelableExtra("app") instanceof PendingIntent);
	}

	@Test
	public void ticketsButtonOpensBrowserOnTicketsPage() {
		NashvilleSoundHome home = Robolectric.buildActivity(NashvilleSoundHome.class).setup().get();

		home.findViewById(R.id.btn_ticket).performClick();

		Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals(Browser.class.getName(), started.getComponent().getClassName());
		assertEquals("http://www.milb.com/tickets/singlegame.jsp?sid=t556", started.getStringExtra("link"));
		// The extra key is spelled titel, matching what BrowserTest passes to Browser.
		assertEquals("Tickets", started.getStringExtra("titel"));
	}

	@Test
	public void offlineButtonShowsDialogAndStartsNothing() {
		NashvilleSoundHome home = Robolectric.buildActivity(NashvilleSoundHome.class).setup().get();
		ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is how the connectivity shadow reports being offline.
		shadowOf(connectivity).setActiveNetworkInfo(null);

		home.findViewById(R.id.btn_news).performClick();

		assertEquals("No internet connectivity found.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Null means no activity was started at all, so the click stopped at the dialog.
		assertNull(shadowOf(home).getNextStartedActivity());
	}
}
