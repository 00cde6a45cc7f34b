/*
 * Static helpers used before going online: checkConn reports whether the device has a connected
 * active network, and showDialog shows a one-button alert with the text given.
 */
package com.qualelin.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network check done before a screen goes online, and the dialog shown when it fails.
 */
public class NetConnectivity {

	public static boolean checkConn(Context context) {
		ConnectivityManager conMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = conMgr.getActiveNetworkInfo();
		// No active network gives null, which counts as offline, and a network that exists but is
		// still connecting also counts as offline.
		return info != null && info.isConnected();
	}

	// The OK button only dismisses the dialog, so the screen stays where it is.
	public static void showDialog(Context context, String message, String title) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).show();
	}
}
