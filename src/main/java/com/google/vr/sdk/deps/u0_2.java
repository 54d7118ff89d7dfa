package com.google.vr.sdk.deps;

/**
 * Verifies that a number maps to a defined value of {@code n2_2.j_2}.
 */
public final class u0_2 implements l4_2 {
    static final l4_2 a = new u0_2();

    @Override
    public final boolean isInRange(int number) {
        // Any number n2_2.j_2.a maps to null counts as out of range.
        return n2_2.j_2.a(number) != null;
    }

    private u0_2() {
    }
}
