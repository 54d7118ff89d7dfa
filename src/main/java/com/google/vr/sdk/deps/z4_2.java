/*
 * Abstract base with two shared instances, one b5_2 and one c5_2, created once in the static
 * block. Subclasses implement three offset-based operations: listing, copying src to dest, and one
 * on message.
 */
package com.google.vr.sdk.deps;

import java.util.List;

public abstract class z4_2 {

    private static final z4_2 a;
    private static final z4_2 b;

    /** Returns the shared {@link b5_2} instance. */
    public static z4_2 a() {
        return a;
    }

    /** Returns the shared {@link c5_2} instance. */
    public static z4_2 b() {
        return b;
    }

    public z4_2(byte unused) {
        this();
    }

    private z4_2() {}

    public abstract <L> List<L> a(Object target, long offset);


    public abstract <L> void a(Object src, Object dest, long offset);

    public abstract void b(Object message, long offset);

    static {
        a = new b5_2((byte) 0);
        b = new c5_2((byte) 0);
    }
}
