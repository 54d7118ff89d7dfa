package com.google.vr.sdk.deps;

public final class z3_2 extends
        e4_2<z3_2, com.google.vr.sdk.deps.Builder> implements
        q5_2 {
    private static final z3_2 DEFAULT_INSTANCE = new z3_2();
    private static volatile x5_2<z3_2> PARSER;

    private int a;
    private b_2 b;

    private z3_2() {}

    public static x5_2<z3_2> parser() {
        return getDefaultInstance().getParserForType();
    }

    public static z3_2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    @SuppressWarnings("fallthrough")
    public final Object dynamicMethod(e4_2.d_2 methodToInvoke,
                                      Object arg0, Object arg1) {
        // Dispatch on the ordinal of the requested operation.
        switch (methodToInvoke.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objects = new Object[] {
                        "a", "b"
                };
                String info =
                        "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3: {
                return new z3_2();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                x5_2<z3_2> parser = PARSER;
                if (parser == null) {
                    synchronized (z3_2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new k1_2<z3_2>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends
            e4_2.a_2<z3_2, Builder> implements
            q5_2 {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder(byte unused) {
            this();
        }
    }

    static {
        e4_2.registerDefaultInstance(z3_2.class,
                DEFAULT_INSTANCE);
    }

    public static final class b_2 extends
            e4_2<b_2, com.google.vr.sdk.deps.Builder> implements
            q5_2 {
        private static final b_2 DEFAULT_INSTANCE = new b_2();
        private static volatile x5_2<b_2> PARSER;

        private int a;
        private c_2 b;
        private c_2 c;
        private c_2 d;
        private c_2 e;

        private b_2() {}

        public static b_2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        @SuppressWarnings("fallthrough")
        public final Object dynamicMethod(e4_2.d_2 methodToInvoke,
                                          Object arg0, Object arg1) {
            // Dispatch on the ordinal of the requested operation.
            switch (methodToInvoke.ordinal()) {
                case 0: {
                    return (byte) 1;
                }
                case 1: {
                    return null;
                }
                case 2: {
                    Object[] objects = new Object[] {
                            "a", "b", "c", "d", "e"
                    };
                    String info =
                            "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\t\u0000\u0002"
                                    + "\t\u0001\u0003\t\u0002\u0004\t\u0003";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 3: {
                    return new b_2();
                }
                case 4: {
                    return new Builder();
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    x5_2<b_2> parser = PARSER;
                    if (parser == null) {
                        synchronized (b_2.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser =
                                        new k1_2<b_2>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
            }
            throw new UnsupportedOperationException();
        }

        public static final class Builder extends
                e4_2.a_2<b_2, Builder> implements
                q5_2 {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder(byte unused) {
                this();
            }
        }

        static {
            e4_2.registerDefaultInstance(b_2.class,
                    DEFAULT_INSTANCE);
        }
    }

    public static final class c_2 extends
            e4_2<c_2, com.google.vr.sdk.deps.Builder> implements
            q5_2 {
        private static final c_2 DEFAULT_INSTANCE = new c_2();
        private static volatile x5_2<c_2> PARSER;

        private int a;
        private float b;
        private float c;
        private float d;

        private c_2() {}

        public static c_2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        @SuppressWarnings("fallthrough")
        public final Object dynamicMethod(e4_2.d_2 methodToInvoke,
                                          Object arg0, Object arg1) {
            // Dispatch on the ordinal of the requested operation.
            switch (methodToInvoke.ordinal()) {
                case 0: {
                    return (byte) 1;
                }
                case 1: {
                    return null;
                }
                case 2: {
                    Object[] objects = new Object[] {
                            "a", "b", "c", "d"
                    };
                    String info =
                            "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0001\u0000\u0002"
                                    + "\u0001\u0001\u0003\u0001\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 3: {
                    return new c_2();
                }
                case 4: {
                    return new Builder();
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    x5_2<c_2> parser = PARSER;
                    if (parser == null) {
                        synchronized (c_2.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser =
                                        new k1_2<c_2>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
            }
            throw new UnsupportedOperationException();
        }

        public static final class Builder extends
                e4_2.a_2<c_2, Builder> implements
                q5_2 {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder(byte unused) {
                this();
            }
        }

        static {
            e4_2.registerDefaultInstance(c_2.class,
                    DEFAULT_INSTANCE);
        }
    }
}
