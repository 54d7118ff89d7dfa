package com.google.vr.sdk.deps;

public final class l2_2 extends
    com.google.vr.sdk.deps.e4_2<l2_2, l2_2.a_2> implements com.google.vr.sdk.deps.q5_2 {
  private static volatile com.google.vr.sdk.deps.x5_2<l2_2> e;
  private static final l2_2 d = new l2_2();
  private int a;
  private l2_2.b_2 b;
  private l2_2.c_2 c;

  static {
    com.google.vr.sdk.deps.e4_2.registerDefaultInstance(l2_2.class, d);
  }

  private l2_2() {
  }

  public static com.google.vr.sdk.deps.x5_2<l2_2> a() {
    return d.getParserForType();
  }

  public static l2_2 b() {
    return d;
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
        };
        String info =
            "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0000\u0002\t"
            + "\u0001";
        return com.google.vr.sdk.deps.e4_2.newMessageInfo(d, info, objects);
      }
      case 3:
        return new l2_2();
      case 4:
        return new l2_2.a_2((byte) 0);
      case 5:
        return d;
      case 6: {
        com.google.vr.sdk.deps.x5_2<l2_2> parser = l2_2.e;
        if (parser == null) {
          synchronized (l2_2.class) {
            parser = l2_2.e;
            if (parser == null) {
              parser =
                  new com.google.vr.sdk.deps.k1_2<l2_2>(d);
              l2_2.e = parser;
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
      com.google.vr.sdk.deps.e4_2.a_2<l2_2, l2_2.a_2> implements
      com.google.vr.sdk.deps.q5_2 {
    private a_2() {
      super(l2_2.b());
    }

    public a_2(byte ignored) {
      this();
    }
  }

  public static final class c_2 extends com.google.vr.sdk.deps.e4_2<l2_2.c_2, l2_2.c_2.a_2> implements q5_2 {
    private static volatile com.google.vr.sdk.deps.x5_2<l2_2.c_2> e;
    private static final l2_2.c_2 d = new l2_2.c_2();
    private int a;
    private int b;
    private boolean c;

    static {
      com.google.vr.sdk.deps.e4_2.registerDefaultInstance(l2_2.c_2.class, d);
    }

    private c_2() {
    }

    public static l2_2.c_2 a() {
      return d;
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
            l2_2.c_2.b_2.a(),
            "c",
          };
          String info =
              "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000c\u0000\u0002"
              + "\u0007\u0001";
          return com.google.vr.sdk.deps.e4_2.newMessageInfo(d, info, objects);
        }
        case 3:
          return new l2_2.c_2();
        case 4:
          return new l2_2.c_2.a_2((byte) 0);
        case 5:
          return d;
        case 6: {
          com.google.vr.sdk.deps.x5_2<l2_2.c_2> parser = l2_2.c_2.e;
          if (parser == null) {
            synchronized (l2_2.c_2.class) {
              parser = l2_2.c_2.e;
              if (parser == null) {
                parser =
                    new com.google.vr.sdk.deps.k1_2<l2_2.c_2>(d);
                l2_2.c_2.e = parser;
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
        com.google.vr.sdk.deps.e4_2.a_2<l2_2.c_2, l2_2.c_2.a_2> implements
        com.google.vr.sdk.deps.q5_2 {
      private a_2() {
        super(l2_2.c_2.a());
      }

      public a_2(byte ignored) {
        this();
      }
    }

    public enum b_2
        implements com.google.vr.sdk.deps.j4_2 {
      UNKNOWN(0),
      WELCOME_CARDBOARD(1),
      WELCOME_DAYDREAM(2);

      private final int d;

      b_2(int number) {
        this.d = number;
      }

      public static l2_2.c_2.b_2 a(int number) {
        switch (number) {
          case 0: return UNKNOWN;
          case 1: return WELCOME_CARDBOARD;
          case 2: return WELCOME_DAYDREAM;
          default: return null;
        }
      }

      @Override
      public final int getNumber() {
        return d;
      }

      public static com.google.vr.sdk.deps.l4_2 a() {
        return q0_2.a;
      }
    }
  }

  public static final class b_2 extends com.google.vr.sdk.deps.e4_2<l2_2.b_2, l2_2.b_2.a_2> implements q5_2 {
    private static volatile com.google.vr.sdk.deps.x5_2<l2_2.b_2> k;
    private static final l2_2.b_2 j = new l2_2.b_2();
    private int a;
    private int b;
    private int c;
    private int d;
    private int e;
    private int f;
    private int g;
    private int h;
    private int i;

    static {
      com.google.vr.sdk.deps.e4_2.registerDefaultInstance(l2_2.b_2.class, j);
    }

    private b_2() {
    }

    public static l2_2.b_2 a() {
      return j;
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
            b_3.a(),
            "c",
            "d",
            "e",
            "f",
            "g",
            "h",
            "i",
          };
          String info =
              "\u0001\b\u0000\u0001\u0001\b\b\u0000\u0000\u0000\u0001\f\u0000\u0002\u0004\u0001\u0003"
              + "\u0004\u0002\u0004\u0004\u0003\u0005\u0004\u0004\u0006\u0004\u0005\u0007\u0004"
              + "\u0006\b\u0004\u0007";
          return com.google.vr.sdk.deps.e4_2.newMessageInfo(j, info, objects);
        }
        case 3:
          return new l2_2.b_2();
        case 4:
          return new l2_2.b_2.a_2((byte) 0);
        case 5:
          return j;
        case 6: {
          com.google.vr.sdk.deps.x5_2<l2_2.b_2> parser = l2_2.b_2.k;
          if (parser == null) {
            synchronized (l2_2.b_2.class) {
              parser = l2_2.b_2.k;
              if (parser == null) {
                parser =
                    new com.google.vr.sdk.deps.k1_2<l2_2.b_2>(j);
                l2_2.b_2.k = parser;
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
        com.google.vr.sdk.deps.e4_2.a_2<l2_2.b_2, l2_2.b_2.a_2> implements
        com.google.vr.sdk.deps.q5_2 {
      private a_2() {
        super(l2_2.b_2.a());
      }

      public a_2(byte ignored) {
        this();
      }
    }

    public enum b_3
        implements com.google.vr.sdk.deps.j4_2 {
      SOURCE_UNKNOWN(0),
      SOURCE_COLLECTION(1),
      SOURCE_PANO(2),
      SOURCE_SEARCH(3),
      SOURCE_SEARCH_RESULTS(4);

      private final int f;

      b_3(int number) {
        this.f = number;
      }

      public static b_3 a(int number) {
        switch (number) {
          case 0: return SOURCE_UNKNOWN;
          case 1: return SOURCE_COLLECTION;
          case 2: return SOURCE_PANO;
          case 3: return SOURCE_SEARCH;
          case 4: return SOURCE_SEARCH_RESULTS;
          default: return null;
        }
      }

      @Override
      public final int getNumber() {
        return f;
      }

      public static com.google.vr.sdk.deps.l4_2 a() {
        return p0_2.a;
      }
    }
  }
}
