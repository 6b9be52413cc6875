// Stand-in for the game engine (AndEngine's Engine with its render surface and scene): no OpenGL.
// A plain Android view that holds the scene's sprites and draws each as one solid rectangle in its
// colour and alpha. Once started, a loop on the main looper calls every registered update handler
// (timer handlers among them) with the seconds elapsed since the last frame.
package org.anddev.andengine.c;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.util.ArrayList;

import org.anddev.andengine.c.b.a;

public class Engine extends View implements Runnable {
	private static final long FRAME_MILLIS = 16;

	private final org.anddev.andengine.c.a.c camera;
	private final ArrayList<a> updateHandlers = new ArrayList<a>();
	private final ArrayList<org.anddev.andengine.d.c.c> sprites = new ArrayList<org.anddev.andengine.d.c.c>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Paint paint = new Paint();
	private long lastFrame;
	private boolean running;

	public Engine(final Context pContext, final org.anddev.andengine.c.a.c pCamera) {
		super(pContext);
		this.camera = pCamera;
	}

	public void registerUpdateHandler(final a pUpdateHandler) {
		this.updateHandlers.add(pUpdateHandler);
	}

	/** Adds a sprite to the scene; sprites are drawn in the order they were added. */
	public void attachChild(final org.anddev.andengine.d.c.c pSprite) {
		this.sprites.add(pSprite);
	}

	public void start() {
		if (!this.running) {
			this.running = true;
			this.lastFrame = SystemClock.uptimeMillis();
			this.handler.postDelayed(this, FRAME_MILLIS);
		}
	}

	public void stop() {
		this.running = false;
		this.handler.removeCallbacks(this);
	}

	/** One frame: the camera and every update handler get the elapsed seconds, then a redraw. */
	@Override
	public void run() {
		if (!this.running) {
			return;
		}
		final long now = SystemClock.uptimeMillis();
		final float secondsElapsed = (now - this.lastFrame) / 1000f;
		this.lastFrame = now;
		this.camera.b(secondsElapsed);
		for (int i = 0; i < this.updateHandlers.size(); i++) {
			this.updateHandlers.get(i).b(secondsElapsed);
		}
		invalidate();
		this.handler.postDelayed(this, FRAME_MILLIS);
	}

	@Override
	protected void onDraw(final Canvas pCanvas) {
		pCanvas.drawColor(Color.BLACK);
		final float zoom = this.camera.i();
		final float visibleWidth = this.camera.getWidth() / zoom;
		final float visibleHeight = this.camera.getHeight() / zoom;
		final float left = this.camera.e() - visibleWidth / 2f;
		final float top = this.camera.f() - visibleHeight / 2f;
		final float scaleX = getWidth() / visibleWidth;
		final float scaleY = getHeight() / visibleHeight;
		for (int i = 0; i < this.sprites.size(); i++) {
			final org.anddev.andengine.d.c.c sprite = this.sprites.get(i);
			this.paint.setColor(Color.argb(channel(sprite.getAlpha()), channel(sprite.d()),
					channel(sprite.e()), channel(sprite.f())));
			final float x = (sprite.b() - left) * scaleX;
			final float y = (sprite.c() - top) * scaleY;
			pCanvas.drawRect(x, y, x + sprite.k() * scaleX, y + sprite.l() * scaleY, this.paint);
		}
	}

	private static int channel(final float pValue) {
		return Math.round(Math.max(0f, Math.min(1f, pValue)) * 255f);
	}
}
