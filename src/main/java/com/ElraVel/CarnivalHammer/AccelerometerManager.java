/*
 * Forwards accelerometer readings to one AccelerometerListener, through the SensorManager reached
 * from PlayPageActivity's context. All state is static and shared. startListening stores the
 * listener and then registers one SensorEventListener at game rate. stopListening unregisters it
 * and clears the flag that isListening reports.
 */
package com.ElraVel.CarnivalHammer;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Hands each accelerometer reading to one AccelerometerListener, through the SensorManager of
 * the context that PlayPageActivity gives.
 */
public class AccelerometerManager {

	private static AccelerometerListener listener;
	private static boolean running = false;

	private static SensorEventListener sensorEventListener = new SensorEventListener() {
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}

		public void onSensorChanged(SensorEvent event) {
			listener.onAccelerationChanged(event.values[0], event.values[1], event.values[2]);
		}
	};

	private static SensorManager getSensorManager() {
		return (SensorManager) PlayPageActivity.getContext().getSystemService(
				Context.SENSOR_SERVICE);
	}

	public static boolean isSupported() {
		return getSensorManager().getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
	}

	public static boolean isListening() {
		return running;
	}

	public static void startListening(AccelerometerListener accelerometerListener) {
		// The listener is stored before registering, since onSensorChanged reads it on every
		// event.
		listener = accelerometerListener;
		SensorManager sensorManager = getSensorManager();
		// running holds whether registration succeeded, so isListening reports false if it did
		// not.
		running = sensorManager.registerListener(sensorEventListener,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
	}

	public static void stopListening() {
		getSensorManager().unregisterListener(sensorEventListener);
		// Only the flag is cleared; the listener stays stored until the next startListening.
		running = false;
	}

}
