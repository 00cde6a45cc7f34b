/*
 * Receives the C2DM registration broadcast. When it carries a registration ID, the receiver sends
 * that ID together with the device's ANDROID_ID to the web service in a background task. The
 * context is kept in mContext so that FetchDataTask can reach the application object off the main
 * thread. onPostExecute then checks the JSON reply for a "message" of "Success" and only prints a
 * line.
 */
package com.qualelin.nashvillesound;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class C2DMRegistrationReceiver extends BroadcastReceiver {

	private Context mContext;

	@Override
	public void onReceive(final Context context, Intent intent) {

		mContext = context;
		final String action = intent.getAction();
		Log.w("C2DM", "Registration Receiver called");
		if (NashvilleSoundHome.mThis != null) {
			Log.d("HomeActivity", "Not Null");
		}
		// A broadcast with any other action is ignored.
		if ("com.google.android.c2dm.intent.REGISTRATION".equals(action)) {

			Log.w("C2DM", "Received registration ID");

			// Obtain the registration id
			final String registrationId = intent.getStringExtra("registration_id");

			System.out.println("----------registerid---------" + registrationId);

			final String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

			System.out.println("----------deviceid---------" + deviceId);

			// Get the error if any
			String error = intent.getStringExtra("error");

			// Verify the results of the registration attempt
			Log.d("C2DM", "dmControl: registrationId = " + registrationId + ", error = " + error);

			// Send on to the server if there is an id
			if (registrationId != null) {
				// A broadcast that carries only an error has a null ID, so nothing is sent.
				sendRegistrationIdToServer(registrationId,deviceId);
			}
		}

	}

	public void sendRegistrationIdToServer(final String registrationId, final String deviceId) {

		// request params for registering the device
		String requestURL = "route=api/service/saveClientAndroidDeviceId&device_id=" + deviceId + "&reg_id=" + registrationId + "&device_status=Yes";

		FetchDataTask requestTask = new FetchDataTask() {

			@Override
			protected void onPreExecute() {

			}

			@Override
			protected void onPostExecute(JSONObject result) {

				processJSONResponse(result, deviceId, registrationId);
			}
		};

		requestTask.execute(requestURL);

	}

	protected void processJSONResponse(JSONObject aJsonResponse, String deviceId, String registrationId) {

		try {

			// A null reply and a JSONException are both ignored silently, so a failed registration
			// has no effect here.
			if (aJsonResponse != null) {

				if (aJsonResponse.has("message")) {
					if (aJsonResponse.getString("message").equals("Success")) {

						System.out.println("-------Successfully regester device forpush notification");
					}
				}
			}

		} catch (JSONException aJsonExc) {

		}
	}

	private class FetchDataTask extends AsyncTask<String, Integer, JSONObject> {

		/**
		 * Runs off the main thread; whatever the service call returns, including null, goes to
		 * onPostExecute.
		 */
		@Override
		protected JSONObject doInBackground(String... aParams) {

			// run instance
			Nashvillesound application = (Nashvillesound) mContext.getApplicationContext();

			// execute data request and return obtained response
			return application.getHttpService().executeServiceWithParams(aParams[0]);
		}

	}

}
