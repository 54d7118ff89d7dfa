/*
 * Probes at class load for libcore.io.Memory and Robolectric; a() is true only when the first
 * loaded and the second did not.
 */
package com.google.vr.sdk.deps;

public final class m1_2 {
  private static final Class<?> a = a("libcore.io.Memory");
  private static final boolean b =
      a("org.robolectric.Robolectric") != null;

  public static boolean a() {
    return a != null && !b;
  }

  public static Class<?> b() {
    return a;
  }

  private static <T> Class<T> a(String className) {
    try {
      // Any Throwable, not just a missing class, yields null.
      return (Class<T>) Class.forName(className);
    } catch (Throwable e) { }
    return null;
  }
}
