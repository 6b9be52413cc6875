// Stand-in for the ad SDK's network-extras marker interface.
package com.google.ads;

public interface a {
}
