/* Stand-in for Google Play services maps (com.google.android.gms.maps), which no registry serves: only what this app calls, no drawing. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

	final CameraPosition position;

	CameraUpdate(CameraPosition position) {
		this.position = position;
	}
}
