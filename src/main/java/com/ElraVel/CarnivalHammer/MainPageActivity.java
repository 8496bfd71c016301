package com.ElraVel.CarnivalHammer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The main menu, opened by the splash. Each button opens its screen above the menu.
 */
public class MainPageActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		open(R.id.bPlay, PlayPageActivity.class);
		open(R.id.bHS, HSPageActivity.class);
		open(R.id.bHowTo, HowToPageActivity.class);
	}

	private void open(int button, final Class<?> screen) {
		findViewById(button).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(MainPageActivity.this, screen));
			}
		});
	}

}
