package com.google.ads.c;

/**
 * Same bounds as c; only the added method distinguishes the two.
 */
public interface d<ADDITIONAL_PARAMETERS extends com.google.ads.a, SERVER_PARAMETERS extends e> 
    extends b<ADDITIONAL_PARAMETERS, SERVER_PARAMETERS> {
  public void d();
}
