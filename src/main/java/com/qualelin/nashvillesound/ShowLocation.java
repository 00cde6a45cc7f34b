/*
 * Shows a map screen, built with the MapView API, centred on one fixed point with a marker drawn
 * there. onCreate wires the back button and calls showMap. showMap sets the zoom and centre, then
 * adds two itemized overlays, each carrying one marker at that same point with the same drawable.
 * The back button closes the screen with the reverse slide.
 */
package com.qualelin.nashvillesound;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;
import com.qualelin.model.MyItemizedOverlay;

public class ShowLocation extends FragmentActivity implements View.OnClickListener,GoogleMap.OnMapLoadedCallback {
	private GoogleMap map;
	private MapView mapView;
	private MapController mapControll;
	private GeoPoint geoPoint = null;
	private MyItemizedOverlay userPicOverlay;
	private MyItemizedOverlay nearPicOverlay;
	private Drawable userPic;
	private Drawable atmPic;
	private ImageButton btnBack;
	private TextView txttitel;

	
	private OverlayItem[] nearatms = new OverlayItem[50];

	public static Context context;

	/** Called when the activity is first created. */
	@SuppressWarnings("unused")
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.showlocation);
		
		btnBack=(ImageButton)findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);
		
		showMap();
	}

	public void showMap() {
		// Any exception while building the map is caught below and printed, so the activity stays
		// open with whatever part of the map had been set up.
		try {
			// Coordinates in microdegrees
			geoPoint = new GeoPoint(36143439, -86773788);

			mapView = (MapView) findViewById(R.id.mapview);
			mapControll = mapView.getController();

			// Configure the map display options
			mapView.setBuiltInZoomControls(true);
			mapView.setStreetView(true);

			mapControll.setZoom(16);
			// setZoom comes first, so the pan ends at level 16; the target of 36143439 and
			// -86773788 microdegrees is 36.143439 and -86.773788 degrees.
			mapControll.animateTo(geoPoint);

			userPic = this.getResources().getDrawable(R.drawable.red_marker);
			// Create the itemized overlay
			userPicOverlay = new MyItemizedOverlay(userPic);

			// Create overlay items
			OverlayItem overlayItem = new OverlayItem(geoPoint, "", null);

			// Add the overlay items to the itemized overlay
			userPicOverlay.addOverlay(overlayItem);

			// Add the itemized overlay to the MapView
			mapView.getOverlays().add(userPicOverlay);
			
			atmPic = this.getResources().getDrawable(R.drawable.red_marker);
			// Create the itemized overlay
			nearPicOverlay = new MyItemizedOverlay(atmPic);

			// Create overlay items
			
			for (int i = 0; i < 1; i++) {
				// The loop runs once, so only nearatms[0] is filled; the other 49 slots stay null
				// and are never added.
				nearatms[i] = new OverlayItem(new GeoPoint(36143439,
						-86773788), null, null);
				nearPicOverlay.addOverlay(nearatms[i]);
			}
						
			// Add the itemized overlay to the MapView
			mapView.getOverlays().add(nearPicOverlay);

			// Force a repaint of the MapView
			mapView.postInvalidate();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		// Only btn_back is registered with this listener in onCreate.
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			overridePendingTransition(R.anim.revers_animataion_right_to_left,
					R.anim.revers_animation_left_to_right);
			break;

		}
	}

	
	@Override
	public void onMapLoaded() {
		map.addMarker(new MarkerOptions().position(new LatLng(0, 0)).title(
				"Marker"));

	}
}
