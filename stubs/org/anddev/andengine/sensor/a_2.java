// Stand-in for the game engine's sensor data base (AndEngine's BaseSensorData): three values.
package org.anddev.andengine.sensor;

public class a_2 {
	protected final float[] a = new float[3];

	public a_2() {
	}
}
