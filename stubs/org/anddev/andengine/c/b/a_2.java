// Stand-in for the game engine's per-frame update handler interface (AndEngine's IUpdateHandler).
package org.anddev.andengine.c.b;

public interface a_2 {
	void b(float pSecondsElapsed);
}
