package com.google.vr.sdk.deps;

public final class z2_2 extends
        e4_2<z2_2, com.google.vr.sdk.deps.Builder> implements
        q5_2 {
    private static final z2_2 DEFAULT_INSTANCE = new z2_2();
    private static volatile x5_2<z2_2> PARSER;

    private int a;
    private double b;
    private double c;
    private double d;
    private double e;
    private double f;
    private double g;
    private double h;

    private z2_2() {}

    public static z2_2 a() {
        return DEFAULT_INSTANCE;
    }

    @SuppressWarnings("fallthrough")
    @Override
    public final Object dynamicMethod(e4_2.d_2 methodToInvoke,
                                      Object arg0, Object arg1) {
        // Dispatch on the ordinal of the requested operation.
        switch(methodToInvoke.ordinal()) {

            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objects = new Object[] {
                        "a", "b", "c", "d", "e", "f", "g", "h"
                };
                String info =
                        "\u0001\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0000\u0000\u0002"
                                + "\u0000\u0001\u0003\u0000\u0002\u0004\u0000\u0003\u0005\u0000\u0004\u0006\u0000\u0005"
                                + "\u0007\u0000\u0006";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3: {
                return new z2_2();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                x5_2<z2_2> parser = PARSER;
                if (parser == null) {
                    synchronized (z2_2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new k1_2<z2_2>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }


    public static final class Builder extends
            e4_2.a_2<z2_2, Builder> implements
            q5_2 {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder(byte unused) {
            this();
        }
    }

    static {
        e4_2.registerDefaultInstance(z2_2.class,
                DEFAULT_INSTANCE);
    }
}
