package com.qualelin.nashvillesound;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class SplaceScreen extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splace_screen);
		Handler handler = new Handler();
		Runnable run = new Runnable() {

			@Override
			public void run() {
				if (isFinishing())
					return;
				startActivity(new Intent(SplaceScreen.this,
						NashvilleSoundHome.class));
				finish();
			}
		};
		// After 3000 ms (3 s), the home screen opens and the splash screen finishes, so Back does
		// not return to it. If Back has already closed the splash, the home screen does not open.
		handler.postDelayed(run, 3000);
	}
}
