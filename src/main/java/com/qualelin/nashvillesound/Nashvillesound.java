/*
 * Application subclass that keeps one HttpClientService for the process, reached through
 * getHttpService on the application object.
 */
package com.qualelin.nashvillesound;

import android.app.Application;
import android.util.Log;

import com.qualelin.httpservice.HttpClientService;

public class Nashvillesound extends Application {

	/**
	 * Until onCreate runs, getHttpService returns this instance; onCreate replaces it, so later
	 * callers get that one.
	 */
	private HttpClientService httpService = new HttpClientService(this);
	public HttpClientService getHttpService() {
        return httpService;
    }
	public void onCreate() {
		super.onCreate();
		httpService=new HttpClientService(this);
		Log.d("NashvilleSound", "Initialization done");
	}

	public void onLowMemory() {
		super.onLowMemory();
	}
}
