package org.anddev.andengine.b;

import com.google.ads.b_2;

public class b extends b_2 {
}
