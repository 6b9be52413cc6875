// Stand-in for the game engine's per-frame update handler interface (AndEngine's IUpdateHandler).
package org.anddev.andengine.c.b;

public interface a {
	void b(float pSecondsElapsed);
}
