/* Stand-in for Google Play services maps (com.google.android.gms.maps), which no registry serves: only what this app calls, no drawing. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

// Keeps the camera position and the markers it was given, as a map would.
public final class GoogleMap {

	private CameraPosition cameraPosition;
	private final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();

	public interface OnMapLoadedCallback {
		void onMapLoaded();
	}

	/**
	 * Unlike the library, which animates the camera over time, this sets the position at once.
	 */
	public void animateCamera(CameraUpdate update) {
		cameraPosition = update.position;
	}

	public void addMarker(MarkerOptions options) {
		markers.add(options);
	}

	public CameraPosition getCameraPosition() {
		return cameraPosition;
	}

	public List<MarkerOptions> getMarkers() {
		return markers;
	}
}
