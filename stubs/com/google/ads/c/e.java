// Stand-in for the ad SDK's mediation server-parameters marker type.
package com.google.ads.c;

public class e {
}
