package dx.bootstrap;

import b2.a_2;
import b2.b0_2;
import b2.c0_2;
import b2.j_2;
import b2.m_2;
import b2.n_2;
import b2.u_2;
import b2.w_2;
import b2.z_2;

import com.android.dx.util.FixedSizeList;

/**
 * Representation of an arguments list to an {@code invokedynamic}.
 */
public final class BootstrapArgs extends FixedSizeList {
    /**
     * Constructs an instance with the given size.
     *
     * @param size the size
     */
    public BootstrapArgs(int size) {
        super(size);
    }

    /**
     * The cast holds for values stored through set, which admits only the listed kinds.
     */
    public a_2 get(int n) {
        return (a_2) get0(n);
    }

    /**
     * Sets the value at the given index.
     *
     * @param n     the index to set at
     * @param value the value to store; must be one of the permitted argument types
     */
    public void set(int n, a_2 value) {
        // Only these eight kinds are allowed. A null value fails this test too, because instanceof
        // is false for null, and it then throws NullPointerException from value.getClass() rather
        // than the IllegalArgumentException.
        if (!((value instanceof b0_2)
                || (value instanceof c0_2)
                || (value instanceof n_2)
                || (value instanceof u_2)
                || (value instanceof m_2)
                || (value instanceof j_2)
                || (value instanceof w_2)
                || (value instanceof z_2))) {
            throw new IllegalArgumentException(
                    "bad type for bootstrap argument: " + value.getClass());
        }

        set0(n, value);
    }
}
