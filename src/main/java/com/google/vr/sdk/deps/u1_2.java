package com.google.vr.sdk.deps;

/**
 * Produces a byte array from a range of a source array.
 */
public interface u1_2 {
  /**
   * Range checks, and whether the result copies source, are left to implementations.
   */
  byte[] a(byte[] source, int offset, int length);
}
