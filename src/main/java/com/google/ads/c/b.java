package com.google.ads.c;

/**
 * Base adapter interface, parameterised by the type of its additional
 * parameters and the type of its server parameters.
 */
public interface b<ADDITIONAL_PARAMETERS, SERVER_PARAMETERS extends e> {
  /**
   * Single-letter method; no behaviour is known beyond the interface, so implementations decide
   * what it does.
   */
  public void a();

  /**
   * @return class object of the type of {@code ADDITIONAL_PARAMETERS}
   */
  public Class<ADDITIONAL_PARAMETERS> b();

  /**
   * @return class object of the type of {@code SERVER_PARAMETERS}
   */
  public Class<SERVER_PARAMETERS> c();
}
