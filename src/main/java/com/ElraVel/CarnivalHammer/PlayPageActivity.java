/*
 * Records one swing from accelerometer readings and hands its peak to the tower screen. The
 * dialog's Swing button sets startlog, and from then on onAccelerationChanged stores each
 * reading's excess over gravity in strengthvector, with small ones stored as zero. Logging stops
 * when a small reading follows a large one. The peak from findmax is then scaled, written to
 * TowerPageActivity.currentstrength, and the Tower action is started before this activity
 * finishes. Listening runs only between onResume and onPause.
 */
package com.ElraVel.CarnivalHammer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import java.util.Vector;

public class PlayPageActivity extends Activity implements AccelerometerListener {

	private static Context CONTEXT;
	public float strengthval = 1;
	public int startlog = 0, valnonzero = 0, postprocess = 0;
	public float maxstrength = 1;
	public Vector<Float> strengthvector = new Vector<Float>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.play);
		
		CONTEXT = getApplicationContext();
		
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Step Right Up");
        alertDialog.setMessage("Press button below, then swing!");
        alertDialog.setButton("Swing", new DialogInterface.OnClickListener() {
           public void onClick(DialogInterface dialog, int which) {
              startlog = 1;

           }
        });
                   
        alertDialog.show();

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (AccelerometerManager.isSupported()) {
			AccelerometerManager.startListening(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		if (AccelerometerManager.isListening()) {
			AccelerometerManager.stopListening();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (AccelerometerManager.isListening()) {
			AccelerometerManager.stopListening();
		}
	}

	@Override
	public void onAccelerationChanged(float x, float y, float z) {

		// This is the magnitude of the acceleration vector minus standard gravity, so a still
		// device gives about 0.
		strengthval = (float) (Math.sqrt(x * x + y * y + z * z) - 9.81);
		
		if (startlog == 1) {	
			// A reading within 5 of gravity counts as rest, and a rest after any strong reading
			// ends the swing.
			if (Math.abs(strengthval) < 5) {	
				if (valnonzero == 1) {	
					postprocess = 1;
					startlog = 0;
				}			
				strengthval = 0;
				strengthvector.add(strengthval);
			} else {
				strengthvector.add(strengthval);
				valnonzero = 1;
			}
		}

		if (postprocess == 1) {
			// The peak is multiplied by ten and rounded down, so a peak of 12.34 gives 123.
			maxstrength = (float) Math.floor(10f*findmax(strengthvector)); 
			TowerPageActivity.currentstrength = maxstrength;
			startActivity(new Intent("com.ElraVel.CarnivalHammer.Tower"));
			postprocess = 0;
			finish();
		}

	}

	@Override
	public void onShake(float force) {
	}

	public static Context getContext() {
		return CONTEXT;
	}
	
	public float findmax(Vector<Float> kevin) {
		
		// The vector is never empty here, because postprocess is set only after valnonzero, and
		// valnonzero is set only after at least one add.
		float maxval = kevin.elementAt(0);
		for (int q = 0; q < kevin.size(); q++) {
			if (kevin.elementAt(q) > maxval) {
				maxval = kevin.elementAt(q);
			} 
		}
		return maxval;
		
	}

}
