package com.ElraVel.CarnivalHammer;

/**
 * The listener that listen to events from the accelerometer listener.
 */
public interface AccelerometerListener {


    /**
     * Called for each reading on three axes. PlayPageActivity subtracts 9.81 from their magnitude.
     */
    public void onAccelerationChanged(float x, float y, float z);

    public void onShake(float force);

}
