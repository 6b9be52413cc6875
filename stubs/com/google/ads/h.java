// Stand-in for the engine's audio-entity base type, kept in this package: the audio manager's item
// type, and the base of Sound.
package com.google.ads;

public class h {
}
