/* Stand-in for the Google Maps v1 add-on (com.google.android.maps), which no registry serves: only what this app calls, no drawing. */
package com.google.android.maps;

public class OverlayItem {

	/**
	 * These fields have no getters here, unlike the real getPoint, getTitle and getSnippet.
	 */
	private final GeoPoint point;
	private final String title;
	private final String snippet;

	public OverlayItem(GeoPoint point, String title, String snippet) {
		this.point = point;
		this.title = title;
		this.snippet = snippet;
	}
}
