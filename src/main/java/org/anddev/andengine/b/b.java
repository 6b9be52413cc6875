/*
 * Adds no members to com.google.ads.b, and class a extends it.
 */
package org.anddev.andengine.b;

public class b extends com.google.ads.b {
}
