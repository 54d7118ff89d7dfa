package com.google.vr.sdk.deps;

/**
 * Message holding step, text and dialog details.
 */
public final class t2_2 extends e4_2<t2_2, t2_2.a_2> implements q5_2 {
    private static volatile x5_2<t2_2> g;
    private static final t2_2 f = new t2_2();
    private int a;
    private t2_2.d_2 b;
    private q3_2 c;
    private t2_2.c_2 d;
    private t2_2.b_2 e;

    static {
        e4_2.registerDefaultInstance(t2_2.class, f);
    }

    private t2_2() {
    }

    public static x5_2<t2_2> a() {
        return f.getParserForType();
    }

    public static t2_2 b() {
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
                Object[] objects = {"a", "b", "c", "d", "e"};
                return e4_2.newMessageInfo(f,
                        "\u0001\u0004\0\u0001\u0001\u0004\u0004\0\0\0\u0001\t\0\u0002\t\u0001\u0003\t\u0002\u0004\t\u0003",
                        objects);
            }
            case 3:
                return new t2_2();
            case 4:
                return new t2_2.a_2((byte) 0);
            case 5:
                return f;
            case 6: {
                x5_2 parser = t2_2.g;
                if (parser == null) {
                    synchronized (t2_2.class) {
                        parser = t2_2.g;
                        if (parser == null) {
                            parser = new k1_2<>(f);
                            t2_2.g = parser;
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
     * Used to build an instance of {@link com.google.vr.sdk.deps.t2_2}.
     */
    public static final class a_2 extends e4_2.a_2<t2_2, t2_2.a_2> implements q5_2 {
        private a_2() {
            super(t2_2.b());
        }

        public a_2(byte ignored) {
            this();
        }
    }

    /**
     * Holds the type of a dialog and the action taken on it.
     */
    public static final class b_2 extends e4_2<t2_2.b_2, t2_2.b_2.a_2> implements q5_2 {
        private static volatile x5_2<t2_2.b_2> e;
        private static final t2_2.b_2 d = new t2_2.b_2();
        private int a;
        private int b;
        private int c;

        static {
            e4_2.registerDefaultInstance(t2_2.b_2.class, d);
        }

        private b_2() {
        }

        public static t2_2.b_2 a() {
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
                    Object[] objects = {"a", "b", t2_2.b_2.c_2.a(), "c", b_3.a()};
                    return e4_2.newMessageInfo(d,
                            "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\f\0\u0002\f\u0001", objects);
                }
                case 3:
                    return new t2_2.b_2();
                case 4:
                    return new t2_2.b_2.a_2((byte) 0);
                case 5:
                    return d;
                case 6: {
                    x5_2 parser = t2_2.b_2.e;
                    if (parser == null) {
                        synchronized (t2_2.b_2.class) {
                            parser = t2_2.b_2.e;
                            if (parser == null) {
                                parser = new k1_2<>(d);
                                t2_2.b_2.e = parser;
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
         * Used to build an instance of {@link com.google.vr.sdk.deps.t2_2.b_2}.
         */
        public static final class a_2 extends e4_2.a_2<t2_2.b_2, t2_2.b_2.a_2> implements q5_2 {
            private a_2() {
                super(t2_2.b_2.a());
            }

            public a_2(byte ignored) {
                this();
            }
        }

        /**
         * Enumerates possible actions a user can take in response to a dialog.
         */
        public enum b_3 implements j4_2 {
            UNKNOWN_DIALOG_ACTION_TYPE(0),
            CANCEL(1),
            NEGATIVE_CLICK(2),
            POSITIVE_CLICK(3);

            private final int e;

            b_3(int value) {
                this.e = value;
            }

            /**
             * @param number Integer value for the enum.
             * @return This enum's value that corresponds to number.
             */
            public static b_3 a(int number) {
                if (number != 0) {
                    if (number != 1) {
                        if (number != 2) {
                            if (number != 3) {
                                return null;
                            }
                            return POSITIVE_CLICK;
                        }
                        return NEGATIVE_CLICK;
                    }
                    return CANCEL;
                }
                return UNKNOWN_DIALOG_ACTION_TYPE;
            }

            @Override
            public final int getNumber() {
                return e;
            }

            /**
             * @return Validator used for parsing enums backed by integers.
             */
            public static l4_2 a() {
                return d1_2.a;
            }
        }

        /**
         * Enumeration representing the types of dialogs.
         */
        public enum c_2 implements j4_2 {
            UNKNOWN_DIALOG_TYPE(0),
            SYSTEM_UPDATE(1);

            private final int c;

            c_2(int value) {
                c = value;
            }

            /**
             * @param number Integer value for the enum.
             * @return This enum's value that corresponds to number.
             */
            public static t2_2.b_2.c_2 a(int number) {
                if (number != 0) {
                    if (number != 1) {
                        return null;
                    }
                    return SYSTEM_UPDATE;
                }
                return UNKNOWN_DIALOG_TYPE;
            }

            @Override
            public final int getNumber() {
                return c;
            }

            /**
             * @return Validator used for parsing enums backed by integers.
             */
            public static l4_2 a() {
                return e1_2.a;
            }
        }
    }

    /**
     * Holds a string used as part of a dialog.
     */
    public static final class c_2 extends e4_2<t2_2.c_2, t2_2.c_2.a_2> implements q5_2 {
        private static volatile x5_2<t2_2.c_2> d;
        private static final t2_2.c_2 c = new t2_2.c_2();
        private int a;
        private String b = "";

        static {
            e4_2.registerDefaultInstance(t2_2.c_2.class, c);
        }

        private c_2() {
        }

        public static t2_2.c_2 a() {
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
                    return new t2_2.c_2();
                case 4:
                    return new t2_2.c_2.a_2((byte) 0);
                case 5:
                    return c;
                case 6: {
                    x5_2 parser = d;
                    if (parser == null) {
                        synchronized (t2_2.c_2.class) {
                            parser = d;
                            if (parser == null) {
                                parser = new k1_2<>(c);
                                d = parser;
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
         * Used to build an instance of {@link com.google.vr.sdk.deps.t2_2.c_2}.
         */
        public static final class a_2 extends e4_2.a_2<t2_2.c_2, t2_2.c_2.a_2> implements q5_2 {
            private a_2() {
                super(t2_2.c_2.a());
            }

            public a_2(byte ignored) {
                this();
            }
        }
    }

    /**
     * Holds stats about a particular step.
     */
    public static final class d_2 extends e4_2<t2_2.d_2, t2_2.d_2.a_2> implements q5_2 {
        private static volatile x5_2<t2_2.d_2> e;
        private static final t2_2.d_2 d = new t2_2.d_2();
        private int a;
        private d_3 b;
        private t2_2.d_2.c_2 c;

        static {
            e4_2.registerDefaultInstance(t2_2.d_2.class, d);
        }

        private d_2() {
        }

        public static t2_2.d_2 a() {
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
                    Object[] objects = {"a", "b", "c"};
                    return e4_2.newMessageInfo(d,
                            "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\t\0\u0002\t\u0001", objects);
                }
                case 3:
                    return new t2_2.d_2();
                case 4:
                    return new t2_2.d_2.a_2((byte) 0);
                case 5:
                    return d;
                case 6: {
                    x5_2 parser = t2_2.d_2.e;
                    if (parser == null) {
                        synchronized (t2_2.d_2.class) {
                            parser = t2_2.d_2.e;
                            if (parser == null) {
                                parser = new k1_2<>(d);
                                t2_2.d_2.e = parser;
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
         * Used to build an instance of {@link com.google.vr.sdk.deps.t2_2.d_2}.
         */
        public static final class a_2 extends e4_2.a_2<t2_2.d_2, t2_2.d_2.a_2> implements q5_2 {
            private a_2() {
                super(t2_2.d_2.a());
            }

            public a_2(byte ignored) {
                this();
            }
        }

        /**
         * Contains info about the state change of a step.
         */
        public static final class c_2 extends e4_2<t2_2.d_2.c_2, t2_2.d_2.c_2.a_2> implements q5_2 {
            private static volatile x5_2<t2_2.d_2.c_2> f;
            private static final t2_2.d_2.c_2 e = new t2_2.d_2.c_2();
            private int a;
            private int b;
            private int c;
            private int d;

            static {
                e4_2.registerDefaultInstance(t2_2.d_2.c_2.class, e);
            }

            private c_2() {
            }

            public static t2_2.d_2.c_2 a() {
                return e;
            }

            @Override
            public final Object dynamicMethod(e4_2.d_2 method, Object arg0, Object arg1) {
                switch (method.ordinal()) {
                    case 0:
                        return (byte) 1;
                    case 1:
                        return null;
                    case 2: {
                        Object[] objects = {"a", "b", t2_2.d_2.b_2.a(), "c", t2_2.d_2.c_2.b_2.a(), "d",
                                t2_2.d_2.c_2.b_2.a()};
                        return e4_2.newMessageInfo(e,
                                "\u0001\u0003\0\u0001\u0001\u0003\u0003\0\0\0\u0001\f\0\u0002\f\u0001\u0003\f\u0002",
                                objects);
                    }
                    case 3:
                        return new t2_2.d_2.c_2();
                    case 4:
                        return new t2_2.d_2.c_2.a_2((byte) 0);
                    case 5:
                        return e;
                    case 6: {
                        x5_2 parser = t2_2.d_2.c_2.f;
                        if (parser == null) {
                            synchronized (t2_2.d_2.c_2.class) {
                                parser = t2_2.d_2.c_2.f;
                                if (parser == null) {
                                    parser = new k1_2<>(e);
                                    t2_2.d_2.c_2.f = parser;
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
             * Used to build an instance of {@link com.google.vr.sdk.deps.t2_2.d_2.c_2}.
             */
            public static final class a_2 extends e4_2.a_2<t2_2.d_2.c_2, t2_2.d_2.c_2.a_2> implements q5_2 {
                private a_2() {
                    super(t2_2.d_2.c_2.a());
                }

                public a_2(byte ignored) {
                    this();
                }
            }

            /**
             * Enumeration representing the possible states of a step.
             */
            public enum b_2 implements j4_2 {
                UNKNOWN(0),
                ERROR(1),
                LOADING(2),
                COMPLETE(3),
                SHOW(4);

                private final int f;

                b_2(int value) {
                    this.f = value;
                }

                /**
                 * @param number Integer value for the enum.
                 * @return This enum's value that corresponds to number.
                 */
                public static t2_2.d_2.c_2.b_2 a(int number) {
                    if (number != 0) {
                        if (number != 1) {
                            if (number != 2) {
                                if (number != 3) {
                                    if (number != 4) {
                                        return null;
                                    }
                                    return SHOW;
                                }
                                return COMPLETE;
                            }
                            return LOADING;
                        }
                        return ERROR;
                    }
                    return UNKNOWN;
                }

                @Override
                public final int getNumber() {
                    return f;
                }

                /**
                 * @return Validator used for parsing enums backed by integers.
                 */
                public static l4_2 a() {
                    return g1_2.a;
                }
            }
        }

        /**
         * Contains the result of a step.
         */
        public static final class d_3 extends e4_2<d_3, d_3.a_2> implements q5_2 {
            private static volatile x5_2<d_3> e;
            private static final d_3 d = new d_3();
            private int a;
            private int b;
            private int c;

            static {
                e4_2.registerDefaultInstance(d_3.class, d);
            }

            private d_3() {
            }

            public static d_3 a() {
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
                        Object[] objects = {"a", "b", t2_2.d_2.b_2.a(), "c"};
                        return e4_2.newMessageInfo(d,
                                "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\f\0\u0002\u0004\u0001", objects);
                    }
                    case 3:
                        return new d_3();
                    case 4:
                        return new d_3.a_2((byte) 0);
                    case 5:
                        return d;
                    case 6: {
                        x5_2 parser = d_3.e;
                        if (parser == null) {
                            synchronized (d_3.class) {
                                parser = d_3.e;
                                if (parser == null) {
                                    parser = new k1_2<>(d);
                                    d_3.e = parser;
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
             * Used to build an instance of {@link com.google.vr.sdk.deps.t2_2.d_2.d_3}.
             */
            public static final class a_2 extends e4_2.a_2<d_3, d_3.a_2> implements q5_2 {
                private a_2() {
                    super(d_3.a());
                }

                public a_2(byte ignored) {
                    this();
                }
            }
        }

        /**
         * Enumeration representing the names of the steps.
         */
        public enum b_2 implements j4_2 {
            UNKNOWN(0),
            ACCOUNT_SELECTION(1),
            GETTING_STARTED(2),
            HEALTH_AND_SAFETY(3),
            CHECKING_ACCOUNT_INFO(4),
            PIN(5),
            FOP(6),
            DOWNLOADING_VR_COMPONENTS(7),
            OVERALL(8),
            NEWSLETTER(9);

            private final int k;

            b_2(int value) {
                this.k = value;
            }

            /**
             * @param number Integer value for the enum.
             * @return This enum's value that corresponds to number.
             */
            public static t2_2.d_2.b_2 a(int number) {
                switch (number) {
                    case 0:
                        return UNKNOWN;
                    case 1:
                        return ACCOUNT_SELECTION;
                    case 2:
                        return GETTING_STARTED;
                    case 3:
                        return HEALTH_AND_SAFETY;
                    case 4:
                        return CHECKING_ACCOUNT_INFO;
                    case 5:
                        return PIN;
                    case 6:
                        return FOP;
                    case 7:
                        return DOWNLOADING_VR_COMPONENTS;
                    case 8:
                        return OVERALL;
                    case 9:
                        return NEWSLETTER;
                    default:
                        return null;
                }
            }

            @Override
            public final int getNumber() {
                return k;
            }

            /**
             * @return Validator used for parsing enums backed by integers.
             */
            public static l4_2 a() {
                return f1_2.a;
            }
        }
    }
}
