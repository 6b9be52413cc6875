package com.evlara.xsaberae;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * Streams mono 16-bit PCM at 22050 Hz from a float wave table. Volume is muted while mode is not
 * 1.
 */
public final class AudioSynth {

	private int bufferSize;
	
	/**
	 * 1 means the saber is on. Any other value writes muted audio.
	 */
	int mode = 0;
	/**
	 * The sound loop runs until this is cleared, then stops and releases the track.
	 */
	boolean running = true;

	AudioTrack track;

	private short[] pcmBuffer;

	/**
	 * pcmBuffer holds as many samples as the minimum buffer size in bytes, so each play() table
	 * must not be longer than that.
	 */
	public AudioSynth() {
		// set param for the AudioTrack object creation
		bufferSize = AudioTrack.getMinBufferSize(22050, 
				AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);

		// initialize pcm data buffer
		pcmBuffer = new short[bufferSize];

		track = new AudioTrack(AudioManager.STREAM_MUSIC, 22050,
				AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT,
				bufferSize * 4, AudioTrack.MODE_STREAM);
	}
	
	/**
	 * Blocking stream write. Both branches keep writing so the track never underruns. The off
	 * branch only zeroes the volume. samplerate is not used; the rate is always 22050.
	 */
	public final void play(float[] buffer, int samplerate) {
		
		// convert the table from float to pcm 16 bits format
		
		//if saber is on
		if (mode == 1) {
			convertToPcm(buffer);
			track.setPlaybackRate(22050);
			track.write(pcmBuffer, 0, buffer.length);
		} else {
			// if saber is off
			convertToPcm(buffer);
			track.setPlaybackRate(22050);
			// Off state: keep streaming, but silence both channels.
			track.setStereoVolume(0, 0);
			track.write(pcmBuffer, 0, buffer.length);
		}

	}

	/**
	 * convert float values to pcm 16 bits
	 * */
	private void convertToPcm(float[] array) {
		// Each input value must be in [-1, 1]. For example, 0.5 becomes 16383. Values outside that
		// range overflow the short cast.
		for (int i = 0; i < array.length; i++) {
			pcmBuffer[i] = (short) (array[i] * Short.MAX_VALUE);
		}
	}
}
