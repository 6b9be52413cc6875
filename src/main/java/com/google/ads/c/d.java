package com.google.ads.c;

/**
 * Same bounds and the same added method d() as c.
 */
public interface d<ADDITIONAL_PARAMETERS extends com.google.ads.a, SERVER_PARAMETERS extends e> 
    extends b<ADDITIONAL_PARAMETERS, SERVER_PARAMETERS> {
  public void d();
}
