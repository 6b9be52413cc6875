// Stand-in for the game engine's timer handler (AndEngine's TimerHandler): an update handler that
// calls its callback each time the given interval has passed.
package org.anddev.andengine.c.b.b;

public class b implements org.anddev.andengine.c.b.a {
	private final float interval;
	private final a callback;
	private float elapsed;

	public b(final float pInterval, final a pCallback) {
		this.interval = pInterval;
		this.callback = pCallback;
	}

	@Override
	public void b(final float pSecondsElapsed) {
		this.elapsed += pSecondsElapsed;
		while (this.elapsed >= this.interval) {
			this.elapsed -= this.interval;
			this.callback.a();
		}
	}
}
