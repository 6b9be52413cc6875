/*
 * Owns a SoundPool on the music stream, with five streams when built through the public
 * constructor. a() frees the pool after the base class's a() has run.
 */
package org.anddev.andengine.a.b;

import android.media.AudioManager;
import android.media.SoundPool;

import org.anddev.andengine.a.a;
import org.anddev.andengine.audio.sound.Sound;

public final class b extends a<Sound> {
	private final SoundPool a;

	public b() {
		this(5);
	}

	private b(final int maxSoundCount) {
		super();
		this.a = new SoundPool(maxSoundCount, AudioManager.STREAM_MUSIC, 0);
	}

	@Override
	public final void a() {
		super.a();
		this.a.release();
	}
}
