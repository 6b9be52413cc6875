/*
 * Streams owner.waveTable into the synth's AudioTrack while saberState.running is true, then stops
 * and releases the track.
 */
package com.evlara.xsaberae;

final class SoundLoopRunnable implements Runnable {
	private Xsaber owner;
	
	SoundLoopRunnable(Xsaber owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.saberState.track.play();
		
		// In stream mode write blocks, so this loop runs at playback pace.
		while (owner.saberState.running) {

			// fill the audioTrack with wave table
			owner.saberState.play(owner.waveTable, 
					22050);
		}
		owner.saberState.track.stop();
		owner.saberState.track
				.release();
	}
}
