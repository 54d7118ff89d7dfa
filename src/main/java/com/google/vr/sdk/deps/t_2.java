package com.google.vr.sdk.deps;

/**
 * Verifies that a number maps to a defined value of {@code m3_2}.
 */
public final class t_2 implements l4_2 {
    static final l4_2 a = new t_2();

    @Override
    public final boolean isInRange(int number) {
        // Any number m3_2.a maps to null counts as out of range.
        return m3_2.a(number) != null;
    }

    private t_2() {
    }
}
