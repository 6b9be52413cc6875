package com.google.ads.c.a;

import java.util.HashMap;
import java.util.Map;

/**
 * Stores parameters of arbitrary types by name. The types of the stored
 * values are not checked; readers have to check them.
 */
public class a implements com.google.ads.a {
  /**
   * Replaced, never cleared, by b(); callers holding the old map keep the old contents.
   */
  private Map<String, Object> a;

  public a() {
    // The constructor relies on b() so the map is never null after construction.
    b();
  }

  /**
   * Returns the mutable map of stored parameter values.
   *
   * @return mutable map of parameter values
   */
  public final Map<String, Object> c() {
    return a;
  }

  /**
   * Replaces the stored parameters with an empty map.
   *
   * @return this instance
   */
  public a b() {
    // Discards the previous map instead of clearing it; references returned earlier by c() stay
    // unchanged.
    this.a = new HashMap();

    return this;
  }
}
