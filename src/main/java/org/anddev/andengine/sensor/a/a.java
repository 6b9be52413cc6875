/*
 * Turns a magnetic-field reading into orientation angles in degrees. Each update copies the
 * reading, builds a rotation matrix from it and the stored gravity vector, extracts the
 * orientation into the inherited array, then scales each angle.
 */
package org.anddev.andengine.sensor.a;

import android.hardware.SensorManager;

import java.util.Arrays;

import org.anddev.andengine.sensor.BaseSensorData;

public final class a extends BaseSensorData {

	private final float[] b = new float[3];
	private final float[] c = new float[3];
	private final float[] d = new float[16];

	public final void a(float[] magneticField) {
		// An input longer than three values throws an index exception, because the target array
		// holds three.
		System.arraycopy(magneticField, 0, this.c, 0, magneticField.length);
		this.a();
	}
	
	private void a() {
		SensorManager.getRotationMatrix(d, null, b, c);		
		SensorManager.getOrientation(d, this.a);
		// radians to degrees
		for(int i = this.a.length - 1; i >= 0; i--) {
			// For example, an angle of π/2 radians becomes about 90 degrees.
			this.a[i] *= 57.295776F;
		}
	}
	
	@Override
	public final String toString() {
		return "Orientation: " + Arrays.toString(this.a);
	}
}
