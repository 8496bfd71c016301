/*
 * A splash screen that shows the splash layout while a background thread sleeps in 100 ms steps
 * for about two seconds. The thread then starts the CLEARSCREEN action and finishes this activity.
 */
package com.ElraVel.CarnivalHammer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CarnivalHammerActivity extends Activity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		Thread logoTimer = new Thread() {
			public void run() {
				try {
					int logoTimer = 0;
					while (logoTimer < 2000) {
						sleep(100);
						logoTimer = logoTimer + 100;
					}

				} catch (InterruptedException e) {
					e.printStackTrace();
				} finally {
					// This runs in finally, so the next screen opens even if the wait is
					// interrupted.
					startActivity(new Intent(
							"com.ElraVel.CarnivalHammer.CLEARSCREEN"));
					CarnivalHammerActivity.this.finish();
				}
			};
		};
		logoTimer.start();
	}
}
