/*
 * Makes the a(x, y) and a(factor) calls only record targets. Each b(elapsed) update then moves
 * toward them at a capped rate: 400 per second per axis and 3 per second for the factor, with the
 * last step landing exactly on the target.
 */
package com.evlara.xsaberae;

public final class SmoothCamera extends org.anddev.andengine.c.a.c {

	private float maxSpeedX = 400;
	private float maxSpeedY = 400;
	private float zoomSpeed = 3f;
	/**
	 * Field initializers run after the super constructor, so e() and f() read the values it set
	 * up.
	 */
	private float targetX = e();
	private float targetY = f();
	private float targetZoom = 1f;
	private boolean locked = false;

	public SmoothCamera(final float pX, final float pY, final float pWidth,
			final float pHeight, final float pMaxSpeedX,
			final float pMaxSpeedY, final float pSmoothing) {
		super(0, 0, pWidth, pHeight);
	}

      @Override
      public final void a(final float pX, final float pY) {
            targetX = pX;
            targetY = pY;
            
      }
      
      @Override
      public final void a(final float pZoomFactor) {
              if (targetZoom != pZoomFactor) {
                      targetZoom = pZoomFactor;
              }
      }

      @Override
      public final void b(final float pSecondsElapsed) {
              super.b(pSecondsElapsed);

              // Smoothly move position
              final float oldX = e();
              final float oldY = f();

              // For example, a 1/60 s frame caps each step at 400/60 ≈ 6.67, while a remaining
              // difference of 5 is taken whole, so the value stops exactly on the target.
              if (oldX != targetX || oldY != targetY) {
                      final float diffX = targetX - oldX;
                      final float moveX = (diffX > 0) ? Math.min(diffX, maxSpeedX * pSecondsElapsed) : Math.max(diffX, -maxSpeedX * pSecondsElapsed);

                      final float diffY = targetY - oldY;
                      final float moveY = (diffY > 0) ? Math.min(diffY, maxSpeedY * pSecondsElapsed) : Math.max(diffY, -maxSpeedY * pSecondsElapsed);
                      
                      // Calls super.a directly because this class's own a only records the target.
                      super.a(oldX + moveX, oldY + moveY);
                      
              }

              // Smoothly zoom
              final float oldZoomFactor = i();

              // Same capped step for the factor: at 3 per second, going from 1 to 2 takes about a
              // third of a second.
              if (oldZoomFactor != targetZoom) {
                      final float diffZoom = targetZoom - oldZoomFactor;
                      final float moveZoom = (diffZoom > 0) ? Math.min(diffZoom, zoomSpeed * pSecondsElapsed) : Math.max(diffZoom, -zoomSpeed * pSecondsElapsed);

                      super.a(oldZoomFactor + moveZoom);
              }
      }
}
