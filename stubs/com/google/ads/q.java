// Stand-in for the ad SDK's block-step interface.
package com.google.ads;

interface q {
	void a(byte[] input, byte[] output);
}
