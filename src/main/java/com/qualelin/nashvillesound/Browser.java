/*
 * Shows a web page inside the app. onCreate reads the "link" and "titel" extras, picks a header
 * image by matching the title without regard to case, configures the WebView and loads the link. A
 * nested WebViewClient keeps every navigation inside the WebView, and currentUrl is what the
 * refresh and open-externally actions read. The back and forward buttons and the hardware back key
 * step through the WebView history. An action sheet slides in to confirm opening the page in an
 * external browser.
 */
package com.qualelin.nashvillesound;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Browser extends Activity implements View.OnClickListener {

	private WebView mWebview;

	private ImageButton btnBack, btnNext, btnRefresh, btnOpenInBrowser,btnBrowserBack;

	private Button btnOpen, btnClose;

	private ImageButton imgTitel;

	private ProgressDialog mProgress;

	private LinearLayout layActionSheet;

	/**
	 * currentUrl is updated for every page that starts loading, including links the client
	 * intercepts and back or forward moves, so refresh and external open act on the page shown.
	 */
	private String link, currentUrl, titel;

	private TextView txttitel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.browser);

		mWebview = (WebView) findViewById(R.id.webview);

		btnNext = (ImageButton) findViewById(R.id.btn_next);
		btnNext.setOnClickListener(this);

		btnBack = (ImageButton) findViewById(R.id.btn_back);
		
		btnBack.setOnClickListener(this);

		btnRefresh = (ImageButton) findViewById(R.id.btn_refresh);
		btnRefresh.setOnClickListener(this);
		
		btnBrowserBack=(ImageButton)findViewById(R.id.btn_back_browser);
		btnBrowserBack.setOnClickListener(this);

		btnOpenInBrowser = (ImageButton) findViewById(R.id.btn_in_browser);
		btnOpenInBrowser.setOnClickListener(this);

		btnOpen = (Button) findViewById(R.id.btn_open_in_browser);
		btnOpen.setOnClickListener(this);

		btnClose = (Button) findViewById(R.id.btn_cancle);
		btnClose.setOnClickListener(this);

		imgTitel = (ImageButton) findViewById(R.id.img_titel);

		
		titel = getIntent().getStringExtra("titel");
		// A title that matches none of these names leaves the header image as the layout defines
		// it.
		if (titel.equalsIgnoreCase("Schedule"))
			imgTitel.setBackgroundResource(R.drawable.schedule_title);
		else if (titel.equalsIgnoreCase("Tickets"))
			imgTitel.setBackgroundResource(R.drawable.tickets_title);
		else if (titel.equalsIgnoreCase("Nashville Sound"))
			imgTitel.setBackgroundResource(R.drawable.ns_title);
		else if (titel.equalsIgnoreCase("Facebook"))
			imgTitel.setBackgroundResource(R.drawable.fb_title);
		else if (titel.equalsIgnoreCase("Dev Digital"))
			imgTitel.setBackgroundResource(R.drawable.dd_title);
		else if (titel.equalsIgnoreCase("News"))
			imgTitel.setBackgroundResource(R.drawable.news_title);
		else if (titel.equalsIgnoreCase("Promotions"))
			imgTitel.setBackgroundResource(R.drawable.promotions_title);
		else if (titel.equalsIgnoreCase("Nashville.com"))
			imgTitel.setBackgroundResource(R.drawable.nashville_title);

		layActionSheet = (LinearLayout) findViewById(R.id.action_sheet);

		// Installed before the first loadUrl so that onPageStarted also records the initial page.
		mWebview.setWebViewClient(new myWebClient());
		mWebview.getSettings().setJavaScriptEnabled(true);
		mWebview.getSettings().setDomStorageEnabled(true);

		mWebview.getSettings().setBuiltInZoomControls(true);
		// The value is a percentage, so together with the wide viewport a wide page starts zoomed
		// out to 30 percent.
		mWebview.setInitialScale(30);
		WebSettings webSettings = mWebview.getSettings();
		webSettings.setUseWideViewPort(true);

		link = getIntent().getStringExtra("link");
		// Seeded from the extra so that refresh and external open have a URL even before
		// onPageStarted first fires.
		currentUrl = link;
		mWebview.loadUrl(link);

	}

	public class myWebClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			currentUrl = url;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			currentUrl = url;
			// Loading the URL here and returning true keeps a tapped link inside this WebView
			// instead of passing it to another app.
			view.loadUrl(url);

			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// Closes the screen with a reverse slide; overridePendingTransition comes right after
		// finish so the transition applies to this exit.
		case R.id.btn_back_browser:
			finish();
			overridePendingTransition(R.anim.revers_animataion_right_to_left,
					R.anim.revers_animation_left_to_right);

			break;

		case R.id.btn_back:
			// Guarded by canGoBack, so a tap on the first page does nothing.
			if (mWebview.canGoBack())
				mWebview.goBack();
			break;

		case R.id.btn_next:
			if (mWebview.canGoForward())
				mWebview.goForward();
			break;

		// Only reveals the confirmation sheet; the page is opened externally only from
		// btn_open_in_browser.
		case R.id.btn_in_browser:

			Animation flipInAnim = AnimationUtils.loadAnimation(this,
					R.anim.flipin);
			layActionSheet.setVisibility(View.VISIBLE);
			layActionSheet.startAnimation(flipInAnim);
			
			break;

		case R.id.btn_refresh:
			// Reloads the last page that started loading, not necessarily the link from the
			// intent.
			mWebview.loadUrl(currentUrl);
			break;

		case R.id.btn_open_in_browser:

			Animation reverseFlipAnim = AnimationUtils.loadAnimation(this,
					R.anim.revers_flipin);
			layActionSheet.setVisibility(View.VISIBLE);
			layActionSheet.startAnimation(reverseFlipAnim);

			// Hands currentUrl to whichever app handles ACTION_VIEW for it, then finishes this
			// screen.
			Intent browserIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(currentUrl));
			startActivity(browserIntent);

			finish();

			break;

		case R.id.btn_cancle:
			Animation cancelAnim = AnimationUtils.loadAnimation(this,
					R.anim.revers_flipin);
			// Hides the sheet without opening anything.
			layActionSheet.setVisibility(View.GONE);
			layActionSheet.startAnimation(cancelAnim);
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The back key walks the WebView history first; only on the first page does it fall
		// through to the default handling, which closes the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebview.canGoBack()) {
			mWebview.goBack();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

}
