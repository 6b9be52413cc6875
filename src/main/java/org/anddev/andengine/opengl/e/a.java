/*
 * Writes the corners of a rectangle from the origin to (width, height) into an eight-slot int
 * array as raw float bits, then passes the array to the backing buffer.
 */
package org.anddev.andengine.opengl.e;

import android.opengl.GLES20;

public final class a extends b {

    /**
     * Raw bits of 0.0f, computed once so the origin coordinates need no conversion on each update.
     */
    private static final int c = Float.floatToRawIntBits(0.0f);

    public a(final int pDrawType, final boolean pManaged) {
        super(8, GLES20.GL_STATIC_DRAW, true);
    }

    public final synchronized void a(final float pWidth, final float pHeight) {
        final int[] data = this.a;
        final int zeroBits = c;
        final int w = Float.floatToRawIntBits(pWidth);
        final int h = Float.floatToRawIntBits(pHeight);
        // Corners go in the order (0,0), (0,h), (w,0), (w,h); for w=2 and h=3 the slots hold the
        // bits of 0,0, 0,3, 2,0, 2,3.
        data[0] = zeroBits;
        data[1] = zeroBits;
        data[2] = zeroBits;
        data[3] = h;
        data[4] = w;
        data[5] = zeroBits;
        data[6] = w;
        data[7] = h;
        final org.anddev.andengine.opengl.d.a buffer = this.b();
        buffer.a(0);
        buffer.a(data);
        buffer.a(0);
        super.d();
    }
}
