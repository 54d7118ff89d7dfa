/*
 * One check: whether an integer is an accepted enum number.
 */
package com.google.vr.sdk.deps;

public interface l4_2 {

  boolean isInRange(int number);
}
