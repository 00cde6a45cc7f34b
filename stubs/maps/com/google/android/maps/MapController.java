/* Stand-in for the Google Maps v1 add-on (com.google.android.maps), which no registry serves: only what this app calls, no drawing. */
package com.google.android.maps;

public class MapController {

	private int zoom;
	private GeoPoint center;

	/**
	 * Unlike the add-on, zoomLevel is not clamped to the valid range.
	 */
	public int setZoom(int zoomLevel) {
		zoom = zoomLevel;
		return zoom;
	}

	public void animateTo(GeoPoint point) {
		center = point;
	}
}
