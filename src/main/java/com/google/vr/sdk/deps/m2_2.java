package com.google.vr.sdk.deps;

public final class m2_2 extends
    com.google.vr.sdk.deps.e4_2<m2_2, m2_2.a_2> implements com.google.vr.sdk.deps.q5_2 {
  private static volatile com.google.vr.sdk.deps.x5_2<m2_2> j;
  private static final m2_2 i = new m2_2();
  private int a;
  private float b;
  private float c;
  private float d;
  private float e;
  private float f;
  private float g;
  private float h;

  static {
    com.google.vr.sdk.deps.e4_2.registerDefaultInstance(m2_2.class, i);
  }

  private m2_2() {
  }

  public static m2_2 a() {
    return i;
  }

  @Override
  public final Object dynamicMethod(
      com.google.vr.sdk.deps.e4_2.d_2 method,
      Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        Object[] objects = new Object[] {
          "a",
          "b",
          "c",
          "d",
          "e",
          "f",
          "g",
          "h",
        };
        String info =
            "\u0001\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0001\u0000\u0002"
            + "\u0001\u0001\u0003\u0001\u0002\u0004\u0001\u0003\u0005\u0001\u0004\u0006\u0001"
            + "\u0005\u0007\u0001\u0006";
        return com.google.vr.sdk.deps.e4_2.newMessageInfo(i, info, objects);
      }
      case 3:
        return new m2_2();
      case 4:
        return new m2_2.a_2((byte) 0);
      case 5:
        return i;
      case 6: {
        com.google.vr.sdk.deps.x5_2<m2_2> parser = m2_2.j;
        if (parser == null) {
          synchronized (m2_2.class) {
            parser = m2_2.j;
            if (parser == null) {
              parser =
                  new com.google.vr.sdk.deps.k1_2<m2_2>(i);
              m2_2.j = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class a_2 extends
      com.google.vr.sdk.deps.e4_2.a_2<m2_2, m2_2.a_2> implements
      com.google.vr.sdk.deps.q5_2 {
    private a_2() {
      super(m2_2.a());
    }

    public a_2(byte ignored) {
      this();
    }
  }
}
