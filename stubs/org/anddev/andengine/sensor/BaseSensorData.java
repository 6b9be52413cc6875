// Stand-in for the game engine's sensor data base (AndEngine's BaseSensorData): three values.
package org.anddev.andengine.sensor;

public class BaseSensorData {
	protected final float[] a = new float[3];

	public BaseSensorData() {
	}
}
