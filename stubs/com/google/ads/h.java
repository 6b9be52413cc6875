// Stand-in for an ad-SDK marker type (the engine's audio types are kept as its subtypes).
package com.google.ads;

public class h {
}
