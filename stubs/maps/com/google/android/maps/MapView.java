/* Stand-in for the Google Maps v1 add-on (com.google.android.maps), which no registry serves: only what this app calls, no drawing. */
package com.google.android.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

	private final MapController controller = new MapController();
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private boolean builtInZoomControls;
	private boolean streetView;

	/**
	 * Unlike the add-on, this works in any context and needs no MapActivity or API key.
	 */
	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MapController getController() {
		return controller;
	}

	public void setBuiltInZoomControls(boolean on) {
		builtInZoomControls = on;
	}

	public void setStreetView(boolean on) {
		streetView = on;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}
}
