/*
 * Enum of view sources, each with a fixed number; a(int) maps a number back to its constant, and
 * a() returns r_2.a.
 */
package com.google.vr.sdk.deps;

public enum l3_2
    implements j4_2 {
  UNKNOWN_VIEW_SOURCE(0),
  LOCAL(1),
  CAMERA(2),
  EXTENSION(3);

  private final int e;

  @Override
  public final int getNumber() {
    return e;
  }

  public static l3_2 a(int number) {
    switch (number) {
      case 0: return UNKNOWN_VIEW_SOURCE;
      case 1: return LOCAL;
      case 2: return CAMERA;
      case 3: return EXTENSION;
      // Numbers outside 0 to 3 give null, not UNKNOWN_VIEW_SOURCE.
      default: return null;
    }
  }

  public static l4_2
      a() {
    return r_2.a;
  }

  l3_2(int number) {
    this.e = number;
  }
}
