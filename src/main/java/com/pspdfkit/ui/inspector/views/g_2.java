/*
 * Routes a picked configuration to one of two static h_2 methods, chosen by the action code given
 * at construction, and passes the stored flag along.
 */
package com.pspdfkit.ui.inspector.views;

public final class g_2 implements d_2 {
    public final int f;
    public final boolean A;
    public final h_2 s;

    public g_2(h_2 owner, boolean flag, int action) {
        this.f = action;
        this.s = owner;
        this.A = flag;
    }

    @Override // com.pspdfkit.ui.inspector.views.d_2
    public final void onConfigurationPicked(ll.d_2 configuration) {
        int action = this.f;
        boolean flag = this.A;
        h_2 owner = this.s;
        // Only 0 selects h_2.c; any other code, such as 1, falls through to h_2.a.
        switch (action) {
            case 0:
                h_2.c(owner, flag, configuration);
                return;
            default:
                h_2.a(owner, flag, configuration);
                return;
        }
    }
}
