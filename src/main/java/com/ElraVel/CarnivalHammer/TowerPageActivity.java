package com.ElraVel.CarnivalHammer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Shows the striker tower at the height of the last swing's score and tells the score. A score
 * that beats one of the five that HSPageActivity shows is entered there, with the player's name.
 */
public class TowerPageActivity extends Activity {

	public static float currentstrength;

	private static final int[] valuefiles = { R.string.sharedvalue1, R.string.sharedvalue2,
			R.string.sharedvalue3, R.string.sharedvalue4, R.string.sharedvalue5 };
	private static final int[] namefiles = { R.string.sharedname1, R.string.sharedname2,
			R.string.sharedname3, R.string.sharedname4, R.string.sharedname5 };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tower);

		// A score of 200 or more reaches the bell.
		FrameLayout towerframe = (FrameLayout) findViewById(R.id.towerframe);
		towerframe.addView(new Ball(this, 0, Math.min(currentstrength / 200, 1), 0));

		/** Read the table, with the same files, keys and defaults as HSPageActivity */
		final int score = (int) currentstrength;
		final String[] values = new String[5];
		final String[] names = new String[5];
		for (int i = 0; i < 5; i++) {
			values[i] = prefs(valuefiles[i]).getString("hsvalue" + (i + 1) + "key", "0");
			names[i] = prefs(namefiles[i]).getString("hsname" + (i + 1) + "key", "ACE:  ");
		}
		int rank = 0;
		while (rank < 5 && score <= Integer.parseInt(values[rank])) {
			rank++;
		}

		final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle("Your Score");
		if (rank < 5) {
			final int place = rank;
			final EditText name = new EditText(this);
			alertDialog.setMessage("You scored " + score + ", a high score! Enter your name:");
			alertDialog.setView(name);
			alertDialog.setButton("Enter", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// The lower entries move down one place, and the fifth drops off.
					System.arraycopy(values, place, values, place + 1, 4 - place);
					System.arraycopy(names, place, names, place + 1, 4 - place);
					values[place] = String.valueOf(score);
					names[place] = name.getText() + ":  ";
					for (int i = place; i < 5; i++) {
						prefs(valuefiles[i]).edit()
								.putString("hsvalue" + (i + 1) + "key", values[i]).commit();
						prefs(namefiles[i]).edit()
								.putString("hsname" + (i + 1) + "key", names[i]).commit();
					}
				}
			});
		} else {
			alertDialog.setMessage("You scored " + score + "!");
			alertDialog.setButton("OK", (DialogInterface.OnClickListener) null);
		}
		alertDialog.show();
	}

	private SharedPreferences prefs(int file) {
		return getSharedPreferences(getResources().getString(file), MODE_PRIVATE);
	}

}
