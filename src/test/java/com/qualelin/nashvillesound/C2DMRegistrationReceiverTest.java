/*
 * Checks that a C2DM registration broadcast makes the app send its registration id and the
 * device's ANDROID_ID to StubServer, and that an error broadcast sends nothing.
 * StubServer.registrations is static and shared across tests, so it is cleared before each server
 * start.
 */
package com.qualelin.nashvillesound;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class C2DMRegistrationReceiverTest {

	@Before
	public void startServer() throws Exception {
		StubServer.registrations.clear();
		StubServer.start();
	}

	@After
	public void stopServer() {
		StubServer.stop();
	}

	private static Intent registration(String extra, String value) {
		// The category is the app's package, because C2DM addresses its reply intents to that
		// package.
		return new Intent("com.google.android.c2dm.intent.REGISTRATION")
				.addCategory("com.qualelin.nashvillesound").putExtra(extra, value);
	}

	@Test
	public void registrationIdReachesServerAndErrorSendsNothing() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-42");

		// Requests run one after another, so an error that sent anything would arrive first.
		app.sendBroadcast(registration("error", "SERVICE_NOT_AVAILABLE"));
		app.sendBroadcast(registration("registration_id", "reg-7"));
		// Polls up to 200 rounds of 50 ms (about 10 s), running posted main-looper work each
		// round, because the send completes asynchronously.
		for (int i = 0; i < 200 && StubServer.registrations.isEmpty(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}

		// Exactly one recorded request shows that the error broadcast added none.
		assertEquals(1, StubServer.registrations.size());
		Map<String, String> sent = StubServer.registrations.get(0);
		assertEquals("reg-7", sent.get("reg_id"));
		assertEquals("device-42", sent.get("device_id"));
	}
}
