/*
 * Forwards two callbacks to static methods of the k_2 owner: the int pair goes to k_2.c and a
 * picked configuration goes to k_2.d, each with the owner as first argument.
 */
package com.pspdfkit.ui.inspector.views;

import com.pspdfkit.internal.vo_2;

public final class i_2 implements d_2, vo_2.d_2 {
    public final k_2 f;

    public i_2(k_2 owner) {
        this.f = owner;
    }

    @Override // com.pspdfkit.internal.vo_2.d_2
    public final void a(int first, int second) {
        k_2.c(this.f, first, second);
    }

    @Override // com.pspdfkit.ui.inspector.views.d_2
    public final void onConfigurationPicked(ll.d_2 configuration) {
        k_2.d(this.f, configuration);
    }
}
