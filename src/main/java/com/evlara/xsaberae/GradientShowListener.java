/*
 * When its dialog is shown, replaces color1SeekBar's progress drawable with a rounded gradient,
 * then puts both colour bars at the snapshot taken by OpenColorDialogListener.
 */
package com.evlara.xsaberae;

import android.content.DialogInterface;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

final class GradientShowListener implements
		DialogInterface.OnShowListener {
	private Xsaber owner;
	
	GradientShowListener(Xsaber owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onShow(DialogInterface arg0) {

		// The gradient spans responseSeekBar's current width. With null positions the eight
		// colours are spaced evenly, and CLAMP repeats the end colours beyond it.
		LinearGradient grad = new LinearGradient(0, 0,
				owner.responseSeekBar.getWidth(), 0,
				new int[] { 0xFF000000, 0xFFFF0000, 0xFFFFFF00,
						0xFF00FF00, 0xFF00FFFF, 0xFF0000FF,
						0xFFFF00FF, 0xFFFF0000 }, null,
				Shader.TileMode.CLAMP);
		float[] corners = { 5, 5, 5, 5, 5, 5, 5, 5 };
		ShapeDrawable shapeDraw = new ShapeDrawable(
				new RoundRectShape(corners, null, null));
		shapeDraw.getPaint().setShader(grad);
		// The old drawable's bounds are copied onto the new one, since a freshly made
		// ShapeDrawable starts with empty bounds.
		Rect bounds = owner.color1SeekBar
				.getProgressDrawable().getBounds();
		owner.color1SeekBar.setProgressDrawable(shapeDraw);
		owner.color1SeekBar.getProgressDrawable()
				.setBounds(bounds);

		// change the progress back and forth so the new drawable is redrawn
		owner.color1SeekBar.setProgress(1);
		owner.color1SeekBar.setProgress(0);
		owner.color1SeekBar.setProgress(owner.savedColor1Progress);
		owner.color2SeekBar.setProgress(owner.savedColor2Progress);
	}
}
