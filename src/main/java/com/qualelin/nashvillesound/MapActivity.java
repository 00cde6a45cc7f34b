/*
 * Shows a map fragment centred on a fixed coordinate at zoom 16, with one draggable marker using a
 * custom icon. fetchAddress reverse-geocodes a point into mAddress, asking for at most MAXRESULTS
 * results, and formats each result into mAddressDetails while logging its parts. onCreate never
 * calls fetchAddress.
 */
package com.qualelin.nashvillesound;

import android.app.AlertDialog;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.List;

public class MapActivity extends FragmentActivity {
	private GoogleMap googleMap;
	private String mMapAddress;
	private Double lat;
	private Double lon;
	private LatLng latLng;
	private AlertDialog mAlertAddress;
    private final String tag = this.getClass().getName();
	/**
	 * Passed to getFromLocation as the result limit, so mAddress holds at most one address.
	 */
	final private int MAXRESULTS = 1;
	Geocoder geocoder;
	String[] mAddressDetails, zipCodes;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showlocation);

		geocoder = new Geocoder(this);
		lat = 36.1726356;
		lon = -86.784847;
		latLng = new LatLng(lat, lon);
		// Any failure while finding the map fragment or placing the camera and marker is caught
		// and printed, which leaves the map without them.
		try {
			// Loading map

			googleMap = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapview)).getMap();

			// animateCamera moves from the default view to this position instead of jumping there.
			CameraPosition cp = new CameraPosition.Builder().target(latLng).zoom(16).build();
			googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cp));

			googleMap.addMarker(new MarkerOptions().draggable(true).position(latLng).title("Home Ballpark").snippet("100 Example Street, Springfield").icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pin)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Not cleared before each lookup, so if getFromLocation throws, the previous result is kept
	 * and reformatted.
	 */
	List<Address> mAddress = null;

	public void fetchAddress(Double latitude, Double Longitude) {
		try {
			mAddress = geocoder.getFromLocation(latitude, Longitude, MAXRESULTS);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// A null or empty result leaves mAddressDetails as it was.
		if (mAddress != null && mAddress.size() > 0) {
			mAddressDetails = new String[mAddress.size()];
			zipCodes = new String[mAddress.size()];
			for (int i = 0; i < mAddress.size(); i++) {
				Address address = mAddress.get(0);
				Log.e(tag, "AddressLine 0:: " + address.getAddressLine(0));
				Log.e(tag, "AddressLine 1:: " + address.getAddressLine(1));
				Log.e(tag, "postal Code::" + address.getPostalCode());
				Log.e(tag, "SubLocality::" + address.getSubLocality());
				Log.e(tag, "countryName: " + address.getCountryName());
				// Formatted as "line0, line1,postal, country". The first address line is used only
				// when the highest line index is above zero, and a missing postal code becomes an
				// empty string.
				String addressText = String.format("%s, %s, %s", (address.getMaxAddressLineIndex() > 0) ? address.getAddressLine(0) : "", address.getAddressLine(1) + "," + (address.getPostalCode() != null ? address.getPostalCode() : ""), address.getCountryName());

				Log.e(tag, addressText);
				Log.e(tag, "Locality::" + address.getLocality());

				mAddressDetails[i] = addressText;
			}
		}

	}

}
