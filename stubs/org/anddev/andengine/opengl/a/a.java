// Stand-in for the game engine's buffer object base (AndEngine's BufferObject): the int data, the
// buffer it is copied into and a flag that it has changed (no OpenGL uploads it).
package org.anddev.andengine.opengl.a;

public abstract class a {
	protected final int[] a;
	private final org.anddev.andengine.opengl.d.a buffer;
	private boolean needsUpdate = true;

	public a(final int pCapacity, final int pUsage, final boolean pManaged) {
		this.a = new int[pCapacity];
		this.buffer = new org.anddev.andengine.opengl.d.a(pCapacity);
	}

	/** The buffer the data is copied into. */
	public org.anddev.andengine.opengl.d.a b() {
		return this.buffer;
	}

	/** Marks the buffer as changed. */
	public void d() {
		this.needsUpdate = true;
	}
}
