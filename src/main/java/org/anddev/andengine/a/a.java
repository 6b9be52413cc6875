package org.anddev.andengine.a;

import com.google.ads.h;

import java.util.ArrayList;

public abstract class a<T extends h> {
	private ArrayList<T> a = new ArrayList<T>();

	public void a() {
	}
}
