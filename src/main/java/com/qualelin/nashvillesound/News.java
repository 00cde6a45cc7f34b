/*
 * Shows a news list parsed from a remote RSS feed, plus a bar of shortcut buttons like the home
 * screen's. onCreate checks connectivity and, when online, starts RetrieveRSSFeeds. Its background
 * step calls retrieveRSSFeed, which streams the feed through a SAX reader into the shared
 * itemlist. onPostExecute then runs on the UI thread and either installs newsAdpter over that same
 * list or shows a toast when the list is empty. Rows show a title and a reformatted date, and
 * tapping a title opens its link in Browser; offline, a dialog whose OK button closes the screen
 * takes the place of the load.
 */
package com.qualelin.nashvillesound;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.qualelin.model.RSSItem;
import com.qualelin.utils.NetConnectivity;
import com.qualelin.utils.RSSParser;

import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class News extends Activity implements View.OnClickListener {

	private ListView listNews;
	/**
	 * Filled by the parser on the background thread and read afterwards by onPostExecute and the
	 * adapter; onCreate creates it before the task starts, so doInBackground never sees null.
	 */
	private ArrayList<RSSItem> itemlist = null;
	private String status, deviceId, registrationId, url, from;
	private Context mContext;
	private Intent intent;
	private ImageButton btnNash, btnWeb, btnFb, btnLocation,btnDev,btnBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_screen);

		mContext = this;
		listNews = (ListView) findViewById(R.id.list_news);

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
		
		btnBack=(ImageButton)findViewById(R.id.btn_back);
		// Back finishes the activity and plays the reverse slide, mirroring the forward animation
		// used when screens open.
		btnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.revers_animataion_right_to_left,
						R.anim.revers_animation_left_to_right);
			}
		});

		url = "http://www.milb.com/partnerxml/gen/news/rss/t556.xml";
		// Encodes spaces in the address, so "a b.xml" would become "a%20b.xml"; the literal above
		// has none and passes through unchanged.
		url = url.replace(" ", "%20");
		itemlist = new ArrayList<RSSItem>();

		if (NetConnectivity.checkConn(getApplicationContext())) {
			// The task starts once per creation of the activity, so a recreated activity fetches
			// the feed again into a fresh list.
			new RetrieveRSSFeeds().execute();
		} else {
			new AlertDialog.Builder(this)
					.setTitle("Error")
					.setMessage("You are not connected to Internet now.")
					.setPositiveButton("Ok",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									finish();
								}
							}).show();
		}

	}

	@Override
	public void onClick(View v) {
		// Same gate as the home menu: offline taps show an error dialog and launch nothing, and
		// ids not listed are ignored.
		if (NetConnectivity.checkConn(mContext)) {
			switch (v.getId()) {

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

	/**
	 * A bad address, a network error or malformed XML is caught and printed here, so the caller
	 * can't tell a failure from an empty feed; items parsed before an error stay in the list.
	 */
	private void retrieveRSSFeed(String urlToRssFeed, ArrayList<RSSItem> list) {
		try {
			URL url = new URL(urlToRssFeed);
			SAXParserFactory factory = SAXParserFactory.newInstance();
			SAXParser parser = factory.newSAXParser();
			XMLReader xmlreader = parser.getXMLReader();
			// Do not resolve external entities from the remote feed
			xmlreader.setFeature(
					"http://xml.org/sax/features/external-general-entities",
					false);
			xmlreader.setFeature(
					"http://xml.org/sax/features/external-parameter-entities",
					false);
			// RSSParser is handed the caller's list, so parsed items reach the screen only through
			// that list, never as a return value.
			RSSParser theRssHandler = new RSSParser(list);
			
			xmlreader.setContentHandler(theRssHandler);

			// openStream connects and returns the response body, which the reader parses as it
			// arrives.
			InputSource is = new InputSource(url.openStream());
			xmlreader.parse(is);

		} catch (Exception ee) {
			ee.printStackTrace();
		}

	}

	private class RetrieveRSSFeeds extends AsyncTask<Void, Void, Void> {

		private ProgressDialog progress = null;

		@Override
		protected Void doInBackground(Void... params) {
			// Runs off the UI thread because it does network I/O, reading the outer fields url and
			// itemlist directly.
			retrieveRSSFeed(url, itemlist);
			return null;
		}
		
		@Override
		protected void onCancelled() {
			super.onCancelled();
		}
		
		@Override
		protected void onPreExecute() {
			// The dialog opens on the UI thread before the background work and is dismissed at the
			// end of onPostExecute, so it stays up for the whole fetch.
			progress = ProgressDialog.show(News.this, null, "Please wait...");
			super.onPreExecute();
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The adapter is set only when at least one item arrived; otherwise the list stays
			// blank and a short "No Record" toast appears.
			if (itemlist.size() > 0) {			
				listNews.setAdapter(new newsAdpter());
			} else {
				Toast.makeText(getApplicationContext(), "No Record",
						Toast.LENGTH_SHORT).show();
			}
			progress.dismiss();
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			super.onProgressUpdate(values);
		}

	}

	class newsAdpter extends BaseAdapter {

		@Override
		public int getCount() {
			return itemlist.size();
		}

		@Override
		public Object getItem(int position) {
			return itemlist.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			final ViewHolder objHolder;
			if (convertView == null) {
				objHolder = new ViewHolder();
				convertView = getLayoutInflater().inflate(R.layout.sub_news,
						null);
				objHolder.txtTitel = (TextView) convertView
						.findViewById(R.id.txt_titel);
				objHolder.txtDescription = (TextView) convertView
						.findViewById(R.id.txt_discription);
				convertView.setTag(objHolder);
			} else {
				objHolder = (ViewHolder) convertView.getTag();
			}

			// Views are recycled, so each call resets the holder's text and a reused row doesn't
			// keep the previous item's title.
			objHolder.txtTitel.setText(itemlist.get(position).title);

			// The pattern expects feed dates such as "Tue, 03 Jun 2008 11:05:30 -0500", whose day and
			// month names are English whatever the device's language.
			SimpleDateFormat curFormater = new SimpleDateFormat(
					"EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
			try {
				Date dateObj = null;
				try {
					dateObj = curFormater.parse(itemlist.get(position).date);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				// This formatter uses the device's default locale, so the date parsed with English
				// names is written back out with day and month names in the device's language.
				SimpleDateFormat postFormater = new SimpleDateFormat(
						"EEE, dd MMM yyyy HH:mm:ss Z");

				// A date that fails to parse leaves dateObj null, and the row then shows an empty
				// date instead of a recycled row's old text.
				String newDateStr = dateObj != null ? postFormater
						.format(dateObj) : "";
				objHolder.txtDescription.setText(newDateStr);

			} catch (android.net.ParseException e) {
				e.printStackTrace();
			}
			// The listener is replaced on every bind and captures the final position, so a
			// recycled row opens the link of the item it currently shows.
			objHolder.txtTitel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					intent = new Intent(News.this, Browser.class);
					intent.putExtra("link", itemlist.get(position).link);
					intent.putExtra("titel", "News");
					startActivity(intent);
					overridePendingTransition(R.anim.animation_left_to_right,
							R.anim.animataion_right_to_left);
				}
			});
			return convertView;
		}

		class ViewHolder {

			TextView txtTitel, txtDescription;
		}
	}

}
