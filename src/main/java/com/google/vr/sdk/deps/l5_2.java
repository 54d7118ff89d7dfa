package com.google.vr.sdk.deps;

public final class l5_2 {
  /**
   * a stays null when the protobuf MapFieldSchemaFull class is absent; b is always set.
   */
  private static final k5_2 a = c();
  private static final k5_2 b = new k5_2();

  public static k5_2 a() {
    return a;
  }

  public static k5_2 b() {
    return b;
  }

  // Returns null when the class cannot be loaded or instantiated.
  private static k5_2 c() {
    try {
      Class<?> clazz = Class.forName("com.google.protobuf.MapFieldSchemaFull");
      return (k5_2) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}
