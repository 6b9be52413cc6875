/*
 * Wraps a SoundPool of up to 7 streams. init must run before loadSample or playSample. Samples are
 * looked up by the caller's index, which loadSample maps to the pool's sound ID.
 */
package com.evlara.xsaberae;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public final class SoundManager {

	private Context context;
	private HashMap<Integer, Integer> sampleIds;
	SoundPool soundPool;
	
	public final void init(Context context) {
		this.context = context;
		soundPool = new SoundPool(7, AudioManager.STREAM_MUSIC, 0);
		sampleIds = new HashMap<Integer, Integer>();
	}
	
	public final void loadSample(int index, int id) {
		sampleIds.put(index, soundPool.load(context, id, 1));
	}
	
	public final void playSample(int index, float volume, float pitch) {
		
		
		if (volume>0.99f) {
			volume = 0.99f;
		}
		// The index must have been passed to loadSample first.
		soundPool.play(sampleIds.get(index), volume, volume, 1, 0, pitch);
		

	}
}
