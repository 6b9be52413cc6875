// Stand-in for the ad SDK's ad listener: a() is called when an ad has loaded.
package com.google.ads;

public interface c_2 {
	void a();
}
