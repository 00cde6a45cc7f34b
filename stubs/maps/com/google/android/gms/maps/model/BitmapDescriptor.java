/* Stand-in for Google Play services maps (com.google.android.gms.maps), which no registry serves: only what this app calls, no drawing. */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

	final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}
}
