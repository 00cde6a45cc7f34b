/*
 * Drives the Browser activity through its link and titel extras, its WebView and its buttons.
 * followLink simulates a link being followed inside the page. The tests then check that refresh
 * and open-in-browser use the page shown now rather than the starting link, and that the history
 * and the back key reach the WebView.
 */
package com.qualelin.nashvillesound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

	private static final String LINK = "http://www.milb.com/tickets/singlegame.jsp?sid=t556";
	private static final String FOLLOWED = "http://www.milb.com/tickets/group.jsp";

	/**
	 * Passes the two extras Browser reads, and setup takes the activity through create, start and
	 * resume.
	 */
	private Browser open(String titel) {
		Intent intent = new Intent().putExtra("link", LINK).putExtra("titel", titel);
		return Robolectric.buildActivity(Browser.class, intent).setup().get();
	}

	private WebView followLink(Browser browser) {
		WebView webView = (WebView) browser.findViewById(R.id.webview);
		// A result of true means the WebView does not load the URL by itself, so the app's client
		// handles it.
		assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, FOLLOWED));
		return webView;
	}

	@Test
	public void loadsLinkWithTitleImage() {
		Browser browser = open("Tickets");

		assertEquals(LINK, shadowOf((WebView) browser.findViewById(R.id.webview)).getLastLoadedUrl());
		// The title Tickets must pick the tickets_title drawable as the header background.
		assertEquals(R.drawable.tickets_title,
				shadowOf(browser.findViewById(R.id.img_titel).getBackground()).getCreatedFromResId());
	}

	@Test
	public void refreshAndOpenInBrowserUseTheFollowedLink() {
		Browser browser = open("Tickets");
		WebView webView = followLink(browser);

		browser.findViewById(R.id.btn_refresh).performClick();
		assertEquals(FOLLOWED, shadowOf(webView).getLastLoadedUrl());

		browser.findViewById(R.id.btn_in_browser).performClick();
		// The first button only shows the action sheet, and the sheet's own button then starts the
		// view intent.
		assertEquals(View.VISIBLE, browser.findViewById(R.id.action_sheet).getVisibility());
		browser.findViewById(R.id.btn_open_in_browser).performClick();

		Intent view = shadowOf(browser).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(FOLLOWED, view.getDataString());
		// Browser finishes itself after handing the page to the outside browser.
		assertTrue(browser.isFinishing());
	}

	@Test
	public void refreshUsesThePageReachedThroughHistory() {
		Browser browser = open("Tickets");
		WebView webView = followLink(browser);
		shadowOf(webView).pushEntryToHistory(LINK);
		// Two entries, so one step back lands on LINK.
		shadowOf(webView).pushEntryToHistory(FOLLOWED);

		browser.findViewById(R.id.btn_back).performClick();
		// The WebView reports the page it steps back to as that page starts loading.
		shadowOf(webView).getWebViewClient().onPageStarted(webView, webView.getUrl(), null);
		browser.findViewById(R.id.btn_refresh).performClick();
		// Refresh uses the URL that onPageStarted reported, so after going back it reloads LINK,
		// not FOLLOWED.
		assertEquals(LINK, shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void cancelHidesSheetAndBackKeyStepsThroughHistory() {
		Browser browser = open("News");
		WebView webView = followLink(browser);

		browser.findViewById(R.id.btn_in_browser).performClick();
		browser.findViewById(R.id.btn_cancle).performClick();
		// Cancel must hide the sheet with GONE, not INVISIBLE.
		assertEquals(View.GONE, browser.findViewById(R.id.action_sheet).getVisibility());

		shadowOf(webView).pushEntryToHistory(LINK);
		shadowOf(webView).pushEntryToHistory(FOLLOWED);
		// While the WebView can go back, onKeyDown must consume the key and call goBack exactly
		// once instead of leaving the screen.
		assertTrue(browser.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(1, shadowOf(webView).getGoBackInvocations());
	}
}
