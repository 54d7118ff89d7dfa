/*
 * Accepts a number only when j2_2.a returns non-null for it.
 */
package com.google.vr.sdk.deps;

public final class m0_2 implements l4_2 {
  static final l4_2 a = new m0_2();

  @Override
  public final boolean isInRange(int number) {
    return j2_2.a(number)
        != null;
  }

  private m0_2() {}
}
