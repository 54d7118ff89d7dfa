/*
 * Accepts a number only when a3_2.i_2.f_2.a returns non-null for it.
 */
package com.google.vr.sdk.deps;

public final class l8_2 implements l4_2 {
  static final l4_2 a = new l8_2();

  @Override
  public final boolean isInRange(int number) {
    return a3_2.i_2.f_2.a(number)
        != null;
  }

  private l8_2() {}
}
