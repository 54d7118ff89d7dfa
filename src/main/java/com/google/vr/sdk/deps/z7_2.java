/*
 * Singleton range check: a number is in range when y2_2.a returns non-null.
 */
package com.google.vr.sdk.deps;

public final class z7_2 implements l4_2 {
    static final l4_2 a = new z7_2();

    @Override
    public final boolean isInRange(int number) {
        return y2_2.a(number) != null;
    }

    private z7_2() {}
}
