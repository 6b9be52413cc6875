// Stand-in for the game engine's timer callback interface (AndEngine's ITimerCallback).
package org.anddev.andengine.c.b.b;

public interface a {
	void a();
}
