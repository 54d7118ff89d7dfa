package com.google.vr.sdk.deps;

/**
 * A message with a label and a list of timing entries.
 */
public final class u2_2 extends e4_2<u2_2, u2_2.a_2> implements q5_2 {
    private static volatile x5_2<u2_2> e;
    private static final u2_2 d = new u2_2();
    private int a;
    private u2_2.c_2 b;
    private p4_2<u2_2.b_2> c = e4_2.emptyProtobufList();

    static {
        e4_2.registerDefaultInstance(u2_2.class, d);
    }

    private u2_2() {
    }

    public static x5_2<u2_2> a() {
        return d.getParserForType();
    }

    public static u2_2 b() {
        return d;
    }

    @Override
    public final Object dynamicMethod(e4_2.d_2 method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = {"a", "b", "c", u2_2.b_2.class};
                return e4_2.newMessageInfo(d,
                        "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\u0001\0\u0001\t\0\u0002\u001b", objects);
            }
            case 3:
                return new u2_2();
            case 4:
                return new u2_2.a_2((byte) 0);
            case 5:
                return d;
            case 6: {
                x5_2 parser = u2_2.e;
                if (parser == null) {
                    synchronized (u2_2.class) {
                        parser = u2_2.e;
                        if (parser == null) {
                            parser = new k1_2<>(d);
                            u2_2.e = parser;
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
     * Used to build an instance of {@link com.google.vr.sdk.deps.u2_2}.
     */
    public static final class a_2 extends e4_2.a_2<u2_2, u2_2.a_2> implements q5_2 {
        private a_2() {
            super(u2_2.b());
        }

        public a_2(byte ignored) {
            this();
        }
    }

    /**
     * Contains an int and four long timing values.
     */
    public static final class b_2 extends e4_2<u2_2.b_2, u2_2.b_2.a_2> implements q5_2 {
        private static volatile x5_2<u2_2.b_2> h;
        private static final u2_2.b_2 g = new u2_2.b_2();
        private int a;
        private int b;
        private long c;
        private long d;
        private long e;
        private long f;

        static {
            e4_2.registerDefaultInstance(u2_2.b_2.class, g);
        }

        private b_2() {
        }

        public static u2_2.b_2 a() {
            return g;
        }

        @Override
        public final Object dynamicMethod(e4_2.d_2 method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    Object[] objects = {"a", "b", "c", "d", "e", "f"};
                    return e4_2.newMessageInfo(g,
                            "\u0001\u0005\0\u0001\u0001\u0005\u0005\0\0\0\u0001\u0004\0\u0002\u0003\u0001\u0003\u0003\u0002\u0004\u0003\u0003\u0005\u0003\u0004",
                            objects);
                }
                case 3:
                    return new u2_2.b_2();
                case 4:
                    return new u2_2.b_2.a_2((byte) 0);
                case 5:
                    return g;
                case 6: {
                    x5_2 parser = u2_2.b_2.h;
                    if (parser == null) {
                        synchronized (u2_2.b_2.class) {
                            parser = u2_2.b_2.h;
                            if (parser == null) {
                                parser = new k1_2<>(g);
                                u2_2.b_2.h = parser;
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
         * Used to build an instance of {@link com.google.vr.sdk.deps.u2_2.b_2}.
         */
        public static final class a_2 extends e4_2.a_2<u2_2.b_2, u2_2.b_2.a_2> implements q5_2 {
            private a_2() {
                super(u2_2.b_2.a());
            }

            public a_2(byte ignored) {
                this();
            }
        }
    }

    /**
     * A string label.
     */
    public static final class c_2 extends e4_2<u2_2.c_2, u2_2.c_2.a_2> implements q5_2 {
        private static volatile x5_2<u2_2.c_2> d;
        private static final u2_2.c_2 c = new u2_2.c_2();
        private int a;
        private String b = "";

        static {
            e4_2.registerDefaultInstance(u2_2.c_2.class, c);
        }

        private c_2() {
        }

        public static u2_2.c_2 a() {
            return c;
        }

        @Override
        public final Object dynamicMethod(e4_2.d_2 method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    Object[] objects = {"a", "b"};
                    return e4_2.newMessageInfo(c, "\u0001\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\b\0", objects);
                }
                case 3:
                    return new u2_2.c_2();
                case 4:
                    return new u2_2.c_2.a_2((byte) 0);
                case 5:
                    return c;
                case 6: {
                    x5_2 parser = u2_2.c_2.d;
                    if (parser == null) {
                        synchronized (u2_2.c_2.class) {
                            parser = u2_2.c_2.d;
                            if (parser == null) {
                                parser = new k1_2<>(c);
                                u2_2.c_2.d = parser;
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
         * Used to build an instance of {@link com.google.vr.sdk.deps.u2_2.c_2}.
         */
        public static final class a_2 extends e4_2.a_2<u2_2.c_2, u2_2.c_2.a_2> implements q5_2 {
            private a_2() {
                super(u2_2.c_2.a());
            }

            public a_2(byte ignored) {
                this();
            }
        }
    }
}
