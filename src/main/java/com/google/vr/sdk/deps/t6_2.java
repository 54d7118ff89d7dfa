package com.google.vr.sdk.deps;

/**
 * This class restricts the usage of the underlying byte string to simple single byte operations.
 */
public final class t6_2 {
  final p1_2 a;

  public t6_2(p1_2 byteString) {
    a = byteString;
  }

  public int a() {
    return a.b();
  }

  public byte a(int position) {
    // Range checks are left to the byte string's a(int).
    return a.a(position);
  }
}
