/*
 * Keeps map items in a list and hands them to the base overlay, which reads them back by index
 * through createItem and size each time populate runs.
 */
package com.qualelin.model;

import android.graphics.drawable.Drawable;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;

/**
 * Overlay of map items that all share one marker drawable.
 */
public class MyItemizedOverlay extends ItemizedOverlay<OverlayItem> {

	/**
	 * The insertion order is the index order that createItem serves, and no code here removes an
	 * item.
	 */
	private ArrayList<OverlayItem> mOverlays = new ArrayList<OverlayItem>();

	public MyItemizedOverlay(Drawable defaultMarker) {
		super(defaultMarker);
	}

	// populate() reads the items back through createItem and size, so the overlay draws the new one.
	public void addOverlay(OverlayItem overlay) {
		mOverlays.add(overlay);
		populate();
	}

	@Override
	protected OverlayItem createItem(int i) {
		return mOverlays.get(i);
	}

	@Override
	public int size() {
		return mOverlays.size();
	}
}
