/*
 * Abstract generic class bounded by h, with one empty method a.
 */
package org.anddev.andengine.a;

import com.google.ads.h;

public abstract class a<T extends h> {
	public void a() {
	}
}
