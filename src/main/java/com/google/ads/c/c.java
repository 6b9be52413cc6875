package com.google.ads.c;

/**
 * Additional parameters must implement com.google.ads.a, unlike the base interface which leaves
 * them unbounded.
 */
public interface c<ADDITIONAL_PARAMETERS extends com.google.ads.a, SERVER_PARAMETERS extends e> 
    extends b<ADDITIONAL_PARAMETERS, SERVER_PARAMETERS> {
  public void d();
}
