/*
 * Click listener that dispatches to k_2.b when built with action 0 and to k_2.e for any other
 * action, passing the owner and the clicked view.
 */
package com.pspdfkit.ui.inspector.views;

import android.view.View;

public final class j_2 implements View.OnClickListener {
    public final int f;
    public final k_2 s;

    public j_2(k_2 owner, int action) {
        this.f = action;
        this.s = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.f;
        k_2 owner = this.s;
        switch (action) {
            case 0:
                k_2.b(owner, view);
                return;
            default:
                k_2.e(owner, view);
                return;
        }
    }
}
