/*
 * Accepts a number only when g3_2.a returns non-null for it.
 */
package com.google.vr.sdk.deps;

public final class l_2 implements l4_2 {
  static final l4_2 a = new l_2();

  @Override
  public final boolean isInRange(int number) {
    return g3_2.a(number) != null;
  }

  private l_2() {}
}
