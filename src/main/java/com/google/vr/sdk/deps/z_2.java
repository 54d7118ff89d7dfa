/*
 * Singleton range check: a number is in range when s3_2.e_2.c_2.a returns non-null.
 */
package com.google.vr.sdk.deps;

public final class z_2 implements l4_2 {
    static final l4_2 a = new z_2();

    @Override
    public final boolean isInRange(int number) {
        return s3_2.e_2.c_2.a(number) != null;
    }

    private z_2() {}
}
