package org.anddev.andengine.a;

import com.google.ads.h;

import java.util.ArrayList;

public abstract class a<T extends h> {
	private ArrayList<T> a = new ArrayList<T>();

	public void a() {
		final ArrayList<T> items = this.a;
		for (int i = items.size() - 1; i >= 0; i--) {
			items.get(i);
		}
	}
}
