package com.evlara.xsaberae;

import android.graphics.Color;
import android.widget.SeekBar;

/**
 * Turns the two colour bars into the hex parts redHex, greenHex and blueHex. The first bar runs
 * along the dialog's gradient, the second darkens (below 50) or lightens (above 50) that colour.
 */
final class ColorSeekListener implements SeekBar.OnSeekBarChangeListener {
	private static final int[] STOPS = { 0xFF000000, 0xFFFF0000, 0xFFFFFF00,
			0xFF00FF00, 0xFF00FFFF, 0xFF0000FF, 0xFFFF00FF, 0xFFFF0000 };

	private Xsaber owner;

	ColorSeekListener(Xsaber owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onStopTrackingTouch(SeekBar arg0) {

	}

	@Override
	public final void onStartTrackingTouch(SeekBar arg0) {

	}

	@Override
	public final void onProgressChanged(SeekBar arg0,
			int progress, boolean fromUser) {
		// Progress 0..100 is 0..595 along the gradient, 85 between stops: 500/7 is blue, 100 red.
		float position = owner.color1SeekBar.getProgress() * 5.95f;
		int stop = Math.min((int) (position / 85f), STOPS.length - 2);
		float fraction = (position - stop * 85f) / 85f;
		float shade = owner.color2SeekBar.getProgress() / 50f;

		owner.redHex = channel(Color.red(STOPS[stop]), Color.red(STOPS[stop + 1]),
				fraction, shade);
		owner.greenHex = channel(Color.green(STOPS[stop]), Color.green(STOPS[stop + 1]),
				fraction, shade);
		owner.blueHex = channel(Color.blue(STOPS[stop]), Color.blue(STOPS[stop + 1]),
				fraction, shade);
	}

	private static String channel(int from, int to, float fraction, float shade) {
		float value = from + (to - from) * fraction;
		if (shade < 1f) {
			value *= shade;
		} else {
			value += (255f - value) * (shade - 1f);
		}
		return String.format("%02X", Math.round(value));
	}
}
