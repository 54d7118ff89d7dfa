/*
 * Four int constants: a and c hold 1, b and d hold 2.
 */
package com.google.vr.sdk.deps;

public final class z5_2 {

    public static final int a;

    public static final int b;

    public static final int c;

    public static final int d;

    static {
        a = 1;
        b = 2;
        c = 1;
        d = 2;
    }
}
