/*
 * Shows the how-to layout, requests an ad for its ad view, and closes when the main-menu button is
 * pressed.
 */
package com.ElraVel.CarnivalHammer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class HowToPageActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.howto);

		/** Load Ad */

		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest request = new AdRequest();
		adView.loadAd(request);

		Button bMainpage = (Button) findViewById(R.id.bhowtomainmenu);
		bMainpage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// finish returns to the activity that opened this page rather than starting a new
				// main menu.
				HowToPageActivity.this.finish();
			}
		});

	}

}
