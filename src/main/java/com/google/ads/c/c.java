package com.google.ads.c;

/**
 * Additional parameters must implement a_2, unlike the base interface which leaves them unbounded.
 */
public interface c<ADDITIONAL_PARAMETERS extends com.google.ads.a_2, SERVER_PARAMETERS extends e> 
    extends b<ADDITIONAL_PARAMETERS, SERVER_PARAMETERS> {
  public void d();
}
