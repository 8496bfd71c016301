/*
 * Shows the five stored high scores and their names and lets the user wipe them. Each value is
 * read from its own private SharedPreferences file, named by a string resource. onCreate loads an
 * ad, fills ten TextViews, wires a button that finishes the activity, and wires a reset button
 * that asks for confirmation in a dialog. Confirming writes "0" to each score and "ACE:  " to each
 * name, committing file by file. It then reads each value back into its TextView, so the screen
 * matches storage without reopening the activity.
 */
package com.ElraVel.CarnivalHammer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class HSPageActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.highscore);

		/** Load Ad */

		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest request = new AdRequest();
		adView.loadAd(request);

		/** Set Values */
		final SharedPreferences settings = getSharedPreferences(getResources()
				.getString(R.string.sharedvalue1), MODE_PRIVATE);
		// Scores are stored as strings, and "0" shows until a score is saved under this key.
		String hsOld = settings.getString("hsvalue1key", "0");
		TextView tv = (TextView) findViewById(R.id.hsvalue1);
		tv.setText(hsOld);

		// Each rank has its own preferences file and key, so the five reads are independent. The
		// handles are final so the reset dialog's listener can read them back later.
		final SharedPreferences settings2 = getSharedPreferences(getResources().getString(
				R.string.sharedvalue2), MODE_PRIVATE);
		hsOld = settings2.getString("hsvalue2key", "0");
		tv = (TextView) findViewById(R.id.hsvalue2);
		tv.setText(hsOld);

		final SharedPreferences settings3 = getSharedPreferences(getResources().getString(
				R.string.sharedvalue3), MODE_PRIVATE);
		hsOld = settings3.getString("hsvalue3key", "0");
		tv = (TextView) findViewById(R.id.hsvalue3);
		tv.setText(hsOld);

		final SharedPreferences settings4 = getSharedPreferences(getResources().getString(
				R.string.sharedvalue4), MODE_PRIVATE);
		hsOld = settings4.getString("hsvalue4key", "0");
		tv = (TextView) findViewById(R.id.hsvalue4);
		tv.setText(hsOld);

		final SharedPreferences settings5 = getSharedPreferences(getResources().getString(
				R.string.sharedvalue5), MODE_PRIVATE);
		hsOld = settings5.getString("hsvalue5key", "0");
		tv = (TextView) findViewById(R.id.hsvalue5);
		tv.setText(hsOld);

		/** Set Names */
		final SharedPreferences settings6 = getSharedPreferences(getResources().getString(
				R.string.sharedname1), MODE_PRIVATE);
		// A name falls back to "ACE:  " until one is saved. The reset writes the same text, so a
		// reset screen looks like a fresh install.
		String hsNOld = settings6.getString("hsname1key", "ACE:  ");
		tv = (TextView) findViewById(R.id.hsname1);
		tv.setText(hsNOld);

		final SharedPreferences settings7 = getSharedPreferences(getResources().getString(
				R.string.sharedname2), MODE_PRIVATE);
		hsNOld = settings7.getString("hsname2key", "ACE:  ");
		tv = (TextView) findViewById(R.id.hsname2);
		tv.setText(hsNOld);

		final SharedPreferences settings8 = getSharedPreferences(getResources().getString(
				R.string.sharedname3), MODE_PRIVATE);
		hsNOld = settings8.getString("hsname3key", "ACE:  ");
		tv = (TextView) findViewById(R.id.hsname3);
		tv.setText(hsNOld);

		final SharedPreferences settings9 = getSharedPreferences(getResources().getString(
				R.string.sharedname4), MODE_PRIVATE);
		hsNOld = settings9.getString("hsname4key", "ACE:  ");
		tv = (TextView) findViewById(R.id.hsname4);
		tv.setText(hsNOld);

		final SharedPreferences settings10 = getSharedPreferences(getResources().getString(
				R.string.sharedname5), MODE_PRIVATE);
		hsNOld = settings10.getString("hsname5key", "ACE:  ");
		tv = (TextView) findViewById(R.id.hsname5);
		tv.setText(hsNOld);

		Button bMainpage = (Button) findViewById(R.id.bhighscoremainmenu);
		bMainpage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// finish closes this screen and returns to whichever activity started it.
				HSPageActivity.this.finish();
			}
		});

		/** Reset */

		Button bReset = (Button) findViewById(R.id.bReset);
		// The click itself erases nothing; only the dialog's Yes button changes storage.
		bReset.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AlertDialog alertDialog = new AlertDialog.Builder(
						HSPageActivity.this).create();
				alertDialog.setTitle("Reset High Scores");
				alertDialog.setMessage("Are you sure you want to reset high scores?");
				// setButton and setButton2 are the older AlertDialog calls for the positive and
				// negative buttons, and the Yes listener does all the work.
				alertDialog.setButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								/** Reset High Scores */

								/** Set Values */
								SharedPreferences hsvalues = getSharedPreferences(
										getResources().getString(R.string.sharedvalue1), MODE_PRIVATE);
								// Each file is reopened by its resource name instead of reusing
								// the onCreate handle, then written and committed before the next
								// file is touched.
								SharedPreferences.Editor editor = hsvalues.edit();
								editor.putString("hsvalue1key", "0");
								// commit writes synchronously, so each reset value is stored
								// before the TextView is refreshed below. Its boolean result is
								// not checked.
								editor.commit();
								TextView tv = (TextView) findViewById(R.id.hsvalue1);
								// Reading back through settings, which was opened for the same
								// file name, shows the committed "0". The "N/A" fallback would
								// appear only if the key were missing.
								tv.setText(settings.getString("hsvalue1key",
										"N/A"));

								hsvalues = getSharedPreferences(getResources()
										.getString(R.string.sharedvalue2), MODE_PRIVATE);
								editor = hsvalues.edit();
								editor.putString("hsvalue2key", "0");
								editor.commit();
								tv = (TextView) findViewById(R.id.hsvalue2);
								tv.setText(settings2.getString("hsvalue2key",
										"N/A"));

								hsvalues = getSharedPreferences(getResources()
										.getString(R.string.sharedvalue3), MODE_PRIVATE);
								editor = hsvalues.edit();
								editor.putString("hsvalue3key", "0");
								editor.commit();
								tv = (TextView) findViewById(R.id.hsvalue3);
								tv.setText(settings3.getString("hsvalue3key",
										"N/A"));

								hsvalues = getSharedPreferences(getResources()
										.getString(R.string.sharedvalue4), MODE_PRIVATE);
								editor = hsvalues.edit();
								editor.putString("hsvalue4key", "0");
								editor.commit();
								tv = (TextView) findViewById(R.id.hsvalue4);
								tv.setText(settings4.getString("hsvalue4key",
										"N/A"));

								hsvalues = getSharedPreferences(getResources()
										.getString(R.string.sharedvalue5), MODE_PRIVATE);
								editor = hsvalues.edit();
								editor.putString("hsvalue5key", "0");
								editor.commit();
								tv = (TextView) findViewById(R.id.hsvalue5);
								tv.setText(settings5.getString("hsvalue5key",
										"N/A"));

								/** Set Names */
								hsvalues = getSharedPreferences(getResources()
										.getString(R.string.sharedname1), MODE_PRIVATE);
								editor = hsvalues.edit();
								// Names are reset to the same default that onCreate uses when no
								// name is stored.
								editor.putString("hsname1key", "ACE:  ");
								editor.commit();
								tv = (TextView) findViewById(R.id.hsname1);
								// As with the scores, the name is read back through the handle
								// from onCreate, so the view shows exactly what was committed.
								tv.setText(settings6.getString("hsname1key",
										"N/A"));

								hsvalues = getSharedPreferences(getResources()
										.getString(R.string.sharedname2), MODE_PRIVATE);
								editor = hsvalues.edit();
								editor.putString("hsname2key", "ACE:  ");
								editor.commit();
								tv = (TextView) findViewById(R.id.hsname2);
								tv.setText(settings7.getString("hsname2key",
										"N/A"));

								hsvalues = getSharedPreferences(getResources()
										.getString(R.string.sharedname3), MODE_PRIVATE);
								editor = hsvalues.edit();
								editor.putString("hsname3key", "ACE:  ");
								editor.commit();
								tv = (TextView) findViewById(R.id.hsname3);
								tv.setText(settings8.getString("hsname3key",
										"N/A"));

								hsvalues = getSharedPreferences(getResources()
										.getString(R.string.sharedname4), MODE_PRIVATE);
								editor = hsvalues.edit();
								editor.putString("hsname4key", "ACE:  ");
								editor.commit();
								tv = (TextView) findViewById(R.id.hsname4);
								tv.setText(settings9.getString("hsname4key",
										"N/A"));

								hsvalues = getSharedPreferences(getResources()
										.getString(R.string.sharedname5), MODE_PRIVATE);
								editor = hsvalues.edit();
								editor.putString("hsname5key", "ACE:  ");
								editor.commit();
								tv = (TextView) findViewById(R.id.hsname5);
								tv.setText(settings10.getString("hsname5key",
										"N/A"));

							}
						});

				alertDialog.setButton2("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// No does nothing beyond letting the dialog close, so the stored
								// scores stay as they were.
								return;
							}
						});

				// show does not block, so the listeners above run later on the UI thread when a
				// button is pressed.
				alertDialog.show();

			}
		});

	}

}
