// Stand-in for the game engine's camera (AndEngine's Camera): a centre, a size and a zoom.
package org.anddev.andengine.c.a;

public class c {
	private float centreX;
	private float centreY;
	private final float width;
	private final float height;
	private float zoom = 1f;

	public c(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.centreX = pX + pWidth / 2f;
		this.centreY = pY + pHeight / 2f;
		this.width = pWidth;
		this.height = pHeight;
	}

	/** Centre x. */
	public float e() {
		return this.centreX;
	}

	/** Centre y. */
	public float f() {
		return this.centreY;
	}

	/** Zoom factor. */
	public float i() {
		return this.zoom;
	}

	public float getWidth() {
		return this.width;
	}

	public float getHeight() {
		return this.height;
	}

	/** Sets the centre. */
	public void a(final float pCentreX, final float pCentreY) {
		this.centreX = pCentreX;
		this.centreY = pCentreY;
	}

	/** Sets the zoom factor. */
	public void a(final float pZoomFactor) {
		this.zoom = pZoomFactor;
	}

	/** Per-frame update; the plain camera has nothing to move. */
	public void b(final float pSecondsElapsed) {
	}
}
