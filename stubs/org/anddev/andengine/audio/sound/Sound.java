// Stand-in for the game engine's Sound: a type the sound manager holds.
package org.anddev.andengine.audio.sound;

public class Sound extends com.google.ads.h {
}
