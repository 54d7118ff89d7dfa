package com.google.vr.sdk.deps;

/**
 * Message with a kind, a number and two strings.
 */
public final class t3_2 extends e4_2<t3_2, t3_2.a_2> implements q5_2 {
  private static volatile x5_2<t3_2> g;
  private static final t3_2 f = new t3_2();

  private int a;
  private int b;
  private int c;
  private String d = "";
  private String e = "";

  static {
    e4_2.registerDefaultInstance(t3_2.class, f);
  }

  private t3_2() {
  }

  public static x5_2<t3_2> a() {
    return f.getParserForType();
  }

  public static t3_2 b() {
    return f;
  }

  @Override
  public final Object dynamicMethod(e4_2.d_2 method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        Object[] objects = {"a", "b", u3_2.a(), "c", "d", "e"};
        return e4_2.newMessageInfo(f,
            "\u0001\u0004\0\u0001\u0001\u0004\u0004\0\0\0\u0001\f\0\u0002\u0004\u0001\u0003\b\u0002\u0004\b\u0003",
            objects);
      }
      case 3:
        return new t3_2();
      case 4:
        return new t3_2.a_2((byte) 0);
      case 5:
        return f;
      case 6: {
        x5_2 parser = t3_2.g;
        if (parser == null) {
          synchronized (t3_2.class) {
            parser = t3_2.g;
            if (parser == null) {
              parser = new k1_2<>(f);
              t3_2.g = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  /**
   * Used to build an instance of {@link com.google.vr.sdk.deps.t3_2}.
   */
  public static final class a_2 extends e4_2.a_2<t3_2, t3_2.a_2> implements q5_2 {
    private a_2() {
      super(t3_2.b());
    }

    public a_2(byte ignored) {
      this();
    }
  }
}
