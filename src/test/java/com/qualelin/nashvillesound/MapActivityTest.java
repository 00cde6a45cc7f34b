/*
 * Opens MapActivity the way the home screen's location button does, then inspects the marker and
 * camera on the stub GoogleMap and the address text that fetchAddress builds from geocoder
 * results. The map checks work because the stub map keeps every marker and camera position it is
 * given.
 */
package com.qualelin.nashvillesound;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Address;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

	private MapActivity openFromHome() {
		NashvilleSoundHome home = Robolectric.buildActivity(NashvilleSoundHome.class).setup().get();
		home.findViewById(R.id.btn_location).performClick();
		Intent started = shadowOf(home).getNextStartedActivity();
		// Checks that the button targets MapActivity, then builds the activity from that same
		// intent so any extras reach it.
		assertEquals(MapActivity.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(MapActivity.class, started).setup().get();
	}

	@Test
	public void showsHomeBallparkMarkerAtZoom16() {
		MapActivity map = openFromHome();

		GoogleMap googleMap = ((SupportMapFragment) map.getSupportFragmentManager()
				.findFragmentById(R.id.mapview)).getMap();
		// Index 0 assumes the home marker is the first one added.
		MarkerOptions marker = googleMap.getMarkers().get(0);
		assertEquals("Home Ballpark", marker.getTitle());
		// A delta of 0 demands exact equality with the coordinates the activity uses.
		assertEquals(36.1726356, marker.getPosition().latitude, 0);
		assertEquals(-86.784847, marker.getPosition().longitude, 0);
		// The camera must be centred on the marker itself, at zoom 16.
		assertEquals(marker.getPosition(), googleMap.getCameraPosition().target);
		assertEquals(16, googleMap.getCameraPosition().zoom, 0);
	}

	@Test
	public void fetchAddressFormatsGeocoderResult() {
		MapActivity map = openFromHome();
		Address address = new Address(Locale.US);
		address.setAddressLine(0, "100 Example Street");
		address.setAddressLine(1, "Springfield");
		address.setPostalCode("37203");
		address.setCountryName("United States");
		// The geocoder's result is fixed through its shadow, so no real lookup runs.
		shadowOf(map.geocoder).setFromLocation(Arrays.asList(address));

		map.fetchAddress(36.1726356, -86.784847);

		// Address lines are joined with ", ", the postal code follows a bare comma, and the
		// country follows ", ". So 100 Example Street, Springfield, 37203 and United States give
		// the string shown.
		assertEquals("100 Example Street, Springfield,37203, United States", map.mAddressDetails[0]);
	}
}
