// Stand-in for the ad SDK's ad listener: a() is called when an ad has loaded.
package com.google.ads;

public interface AdListener {
	void a();
}
