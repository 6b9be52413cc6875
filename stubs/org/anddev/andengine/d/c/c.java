// Stand-in for the game engine's sprite (AndEngine's Sprite): a shape with a colour and alpha,
// drawn by the engine stand-in as one solid rectangle.
package org.anddev.andengine.d.c;

public class c extends a {
	private float red;
	private float green;
	private float blue;
	private float alpha = 1f;

	public c(final float pX, final float pY, final float pWidth, final float pHeight, final int pColor) {
		super(pX, pY, pWidth, pHeight);
		this.red = android.graphics.Color.red(pColor) / 255f;
		this.green = android.graphics.Color.green(pColor) / 255f;
		this.blue = android.graphics.Color.blue(pColor) / 255f;
		this.alpha = android.graphics.Color.alpha(pColor) / 255f;
	}

	/** X. */
	public float b() {
		return this.x;
	}

	/** Y. */
	public float c() {
		return this.y;
	}

	/** Sets the position. */
	public void a_(final float pX, final float pY) {
		this.x = pX;
		this.y = pY;
	}

	/** Sets the alpha. */
	public void e(final float pAlpha) {
		this.alpha = pAlpha;
	}

	/** Red. */
	public float d() {
		return this.red;
	}

	/** Green. */
	public float e() {
		return this.green;
	}

	/** Blue. */
	public float f() {
		return this.blue;
	}

	public float getAlpha() {
		return this.alpha;
	}

	/** Sets red, green, blue and alpha. */
	public void a(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		this.red = pRed;
		this.green = pGreen;
		this.blue = pBlue;
		this.alpha = pAlpha;
	}
}
