/*
 * Feeds one three-axis magnetic field reading to class a through a(float[]) and checks only that
 * toString then begins with "Orientation: [".
 */
package org.anddev.andengine.sensor.a;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The engine's orientation data takes a magnetic field reading. */
@RunWith(RobolectricTestRunner.class)
public class OrientationDataTest {

	@Test
	public void aMagneticFieldReadingGivesAnOrientation() {
		a orientation = new a();

		orientation.a(new float[] {0f, 20f, -40f});

		assertTrue(orientation.toString(), orientation.toString().startsWith("Orientation: ["));
	}
}
