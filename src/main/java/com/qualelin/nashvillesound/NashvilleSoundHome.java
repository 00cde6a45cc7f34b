/*
 * Serves as the app's main menu, where each image button opens another screen with a left-to-right
 * slide. onCreate wires every button to the activity itself as click listener. It also asks the
 * platform's C2DM service to register the app for push messages, and does so on every creation,
 * recreations included. onClick first asks NetConnectivity for a connection and only then switches
 * on the clicked view's id. Most buttons launch Browser with an address under "link" and a label
 * under "titel", while the news and location buttons open News and MapActivity; offline, an error
 * dialog appears and nothing is launched.
 */
package com.qualelin.nashvillesound;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.qualelin.utils.NetConnectivity;

public class NashvilleSoundHome extends Activity implements View.OnClickListener {

	/**
	 * Each button is looked up by id in home_screen, and that id must exist there: findViewById
	 * would return null otherwise and the setOnClickListener call after it would throw.
	 */
	private ImageButton btnCalender, btnNews, btnTickets, btnPromotions,
			btnNash, btnWeb, btnFb, btnLocation,btnDev;

	private Intent intent;
	private String registrationId, from, deviceId, status;
	private Context mContext;
	public static Context mThis;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_screen);

		mContext = this;

		btnCalender = (ImageButton) findViewById(R.id.btn_calender);
		btnCalender.setOnClickListener(this);

		btnNews = (ImageButton) findViewById(R.id.btn_news);
		btnNews.setOnClickListener(this);

		btnTickets = (ImageButton) findViewById(R.id.btn_ticket);
		btnTickets.setOnClickListener(this);

		btnPromotions = (ImageButton) findViewById(R.id.btn_promotions);
		btnPromotions.setOnClickListener(this);

		btnNash = (ImageButton) findViewById(R.id.btn_nash);
		btnNash.setOnClickListener(this);

		btnWeb = (ImageButton) findViewById(R.id.btn_web);
		btnWeb.setOnClickListener(this);

		btnFb = (ImageButton) findViewById(R.id.btn_fb);
		btnFb.setOnClickListener(this);

		btnLocation = (ImageButton) findViewById(R.id.btn_location);
		btnLocation.setOnClickListener(this);
		
		btnDev=(ImageButton)findViewById(R.id.btn_dev);
		btnDev.setOnClickListener(this);

		// Register this app for C2DM push messages
		Intent registrationIntent = new Intent(
				"com.google.android.c2dm.intent.REGISTER");
		registrationIntent.setPackage("com.google.android.gsf");
		// The "app" extra is a broadcast PendingIntent created for this package, by which the
		// registration service identifies the calling app; "sender" names the sender the
		// registration is made for.
		registrationIntent.putExtra(
				"app",
				PendingIntent.getBroadcast(this, 0, new Intent(), 0));
		registrationIntent.putExtra("sender", "YOUR_C2DM_SENDER_ID");
		// startService hands the request to the package set above rather than to a component of
		// this app.
		startService(registrationIntent);
	}

	
	
	@Override
	public void onClick(View v) {

		// Every branch, the news and map screens included, sits behind this check, so a tap while
		// offline launches nothing and only shows the dialog.
		if (NetConnectivity.checkConn(mContext)) {
			// Ids not listed below match no case, so such a tap does nothing.
			switch (v.getId()) {
			case R.id.btn_promotions:
				intent = new Intent(this, Browser.class);
				intent.putExtra("link",
						"http://www.milb.com/promotions/index.jsp?sid=t556");
				intent.putExtra("titel", "Promotions");
				startActivity(intent);
				// overridePendingTransition has to come straight after startActivity for the slide
				// to apply to the activity just started; each branch repeats the same pair.
				overridePendingTransition(R.anim.animation_left_to_right,
						R.anim.animataion_right_to_left);
				break;
			case R.id.btn_ticket:
				intent = new Intent(this, Browser.class);
				intent.putExtra("link",
						"http://www.milb.com/tickets/singlegame.jsp?sid=t556");
				intent.putExtra("titel", "Tickets");
				startActivity(intent);
				overridePendingTransition(R.anim.animation_left_to_right,
						R.anim.animataion_right_to_left);
				break;
			case R.id.btn_nash:

				intent = new Intent(this, Browser.class);
				intent.putExtra("link", "http://www.nashville.com");
				intent.putExtra("titel", "Nashville.com");
				startActivity(intent);
				overridePendingTransition(R.anim.animation_left_to_right,
						R.anim.animataion_right_to_left);

				break;
			case R.id.btn_location:
				startActivity(new Intent(this, MapActivity.class));
				overridePendingTransition(R.anim.animation_left_to_right,
						R.anim.animataion_right_to_left);
				break;
			// The web and schedule buttons load the same address and differ only in the label
			// passed under "titel".
			case R.id.btn_web:
				intent = new Intent(this, Browser.class);
				intent.putExtra("link",
						"http://www.milb.com/schedule/index.jsp?sid=t556");
				intent.putExtra("titel", "Example Team");
				startActivity(intent);
				overridePendingTransition(R.anim.animation_left_to_right,
						R.anim.animataion_right_to_left);
				break;
			case R.id.btn_fb:
				intent = new Intent(this, Browser.class);
				intent.putExtra("link",
						"http://www.facebook.com/exampleteam");
				intent.putExtra("titel", "Facebook");
				startActivity(intent);
				overridePendingTransition(R.anim.animation_left_to_right,
						R.anim.animataion_right_to_left);

				break;
			case R.id.btn_calender:

				intent = new Intent(this, Browser.class);
				intent.putExtra("link",
						"http://www.milb.com/schedule/index.jsp?sid=t556");
				intent.putExtra("titel", "Schedule");
				startActivity(intent);
				overridePendingTransition(R.anim.animation_left_to_right,
						R.anim.animataion_right_to_left);

				break;
			case R.id.btn_news:
				intent = new Intent(this, News.class);
				startActivity(intent);
				overridePendingTransition(R.anim.animation_left_to_right,
						R.anim.animataion_right_to_left);
				break;
			case R.id.btn_dev:
				intent = new Intent(this, Browser.class);
				intent.putExtra("link",
						"http://www.acmeapps.example");
				intent.putExtra("titel", "Acme Apps");
				startActivity(intent);
				overridePendingTransition(R.anim.animation_left_to_right,
						R.anim.animataion_right_to_left);
				break;
			}
			
		} else {
			NetConnectivity.showDialog(mContext,
					"No internet connectivity found.", "Error");
		}

	}

}
