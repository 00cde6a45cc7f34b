/*
 * Tests the News screen end to end. Each test puts an RSS file's path in the stubs.feed system
 * property before starting StubServer, opens News from the home screen's button and waits for the
 * feed to load. The checks cover the list rows and their dates, opening an item in Browser,
 * English dates on a German device, the toast shown when the feed cannot be read, and the offline
 * dialog that closes News.
 */
package com.qualelin.nashvillesound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

	private File feed;

	@Before
	public void startServer() throws Exception {
		// Each test gets its own temporary file, which it writes or deletes before opening News.
		feed = File.createTempFile("feed", ".xml");
		System.setProperty("stubs.feed", feed.getPath());
		StubServer.start();
	}

	@After
	public void stopServer() {
		StubServer.stop();
		// Clearing the property means a later test cannot pick up a path to a deleted file.
		System.clearProperty("stubs.feed");
		feed.delete();
	}

	// Opens News as the home screen's button does, then runs the main looper until the feed task
	// has posted its result.
	private News openNews() throws InterruptedException {
		NashvilleSoundHome home = Robolectric.buildActivity(NashvilleSoundHome.class).setup().get();
		home.findViewById(R.id.btn_news).performClick();
		News news = Robolectric.buildActivity(News.class, shadowOf(home).getNextStartedActivity()).setup().get();
		ListView list = (ListView) news.findViewById(R.id.list_news);
		// The wait ends when the list has an adapter (feed loaded), when a toast appears (load
		// failed), or after 200 rounds of 50 ms, about 10 s.
		for (int i = 0; i < 200 && list.getAdapter() == null && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return news;
	}

	@Test
	public void listsFeedAndOpensItemInBrowser() throws Exception {
		// A UTC default zone fixes the shown date: 19:05 at -0500 is 00:05 UTC the next day, so
		// Thu, 05 Apr becomes Fri, 06 Apr 2012 00:05:00 +0000.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		// The channel's title lies outside any item, so only the two items count. The second
		// item's pubDate, soon, cannot be parsed.
		Files.writeString(feed.toPath(), "<rss version=\"2.0\"><channel><title>Team</title>"
				+ "<item><title>Opening night</title><link>http://www.milb.com/news/1</link>"
				+ "<pubDate>Thu, 05 Apr 2012 19:05:00 -0500</pubDate></item>"
				+ "<item><title>Fireworks</title><link>http://www.milb.com/news/2</link>"
				+ "<pubDate>soon</pubDate></item></channel></rss>");

		News news = openNews();
		ListView list = (ListView) news.findViewById(R.id.list_news);
		ListAdapter adapter = list.getAdapter();
		assertEquals(2, adapter.getCount());

		View first = adapter.getView(0, null, list);
		assertEquals("Opening night", ((TextView) first.findViewById(R.id.txt_titel)).getText().toString());
		assertEquals("Fri, 06 Apr 2012 00:05:00 +0000",
				((TextView) first.findViewById(R.id.txt_discription)).getText().toString());
		View second = adapter.getView(1, null, list);
		// An unparseable pubDate gives an empty date text, not an error.
		assertEquals("", ((TextView) second.findViewById(R.id.txt_discription)).getText().toString());

		// Clicking a row's title opens Browser with that item's link and the title News.
		second.findViewById(R.id.txt_titel).performClick();
		Intent started = shadowOf(news).getNextStartedActivity();
		assertEquals(Browser.class.getName(), started.getComponent().getClassName());
		assertEquals("http://www.milb.com/news/2", started.getStringExtra("link"));
		assertEquals("News", started.getStringExtra("titel"));
	}

	@Test
	@Config(qualifiers = "de")
	public void englishFeedDatesParseOnNonEnglishDevice() throws Exception {
		// Under the German locale, English names such as Thu and Apr must still parse, so the date
		// text must not be empty.
		Files.writeString(feed.toPath(), "<rss version=\"2.0\"><channel><item><title>Opening night</title>"
				+ "<pubDate>Thu, 05 Apr 2012 19:05:00 -0500</pubDate></item></channel></rss>");

		ListView list = (ListView) openNews().findViewById(R.id.list_news);
		View row = list.getAdapter().getView(0, null, list);
		assertNotEquals("", ((TextView) row.findViewById(R.id.txt_discription)).getText().toString());
	}

	@Test
	public void failedFeedShowsNoRecord() throws Exception {
		// Deleting the file makes the feed request fail, which must show the No Record toast and
		// leave the list with no adapter.
		feed.delete();

		News news = openNews();

		assertEquals("No Record", ShadowToast.getTextOfLatestToast());
		assertEquals(null, ((ListView) news.findViewById(R.id.list_news)).getAdapter());
	}

	@Test
	public void offlineDialogOkClosesNews() {
		Context app = RuntimeEnvironment.getApplication();
		// The network is off before News is created, so News shows its own offline message on
		// start.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		News news = Robolectric.buildActivity(News.class).setup().get();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("You are not connected to Internet now.", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling runs the work posted by the click before the finish check.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(news.isFinishing());
	}
}
