/*
 * Adapts s1_2.a_2 callbacks by forwarding each (int, Object, Object) call to the static c_2.a,
 * with the stored annotation passed first.
 */
package com.pspdfkit.annotations;

import com.pspdfkit.internal.s1_2;

public final class b_2 implements s1_2.a_2 {
    public final int a;
    public final c_2 b;

    public b_2(c_2 annotation2, int i) {
        this.a = i;
        this.b = annotation2;
    }

    @Override
    public final void a(int i, Object obj, Object obj2) {
        c_2.a(this.b, i, obj, obj2);
    }
}
