/*
 * Binds one ll.d_2 configuration to an h_2 owner, so that precision picks and name edits reach h_2
 * together with that configuration.
 */
package com.pspdfkit.ui.inspector.views;

public final class f_2 implements ScaleNameInspectorView.a_2, PrecisionPickerInspectorView.c_2 {
    public final h_2 f;
    /**
     * Passed as the configuration argument of every forwarded call.
     */
    public final ll.d_2 s;

    public f_2(h_2 owner, ll.d_2 configuration) {
        this.f = owner;
        this.s = configuration;
    }

    @Override // com.pspdfkit.ui.inspector.views.PrecisionPickerInspectorView.c_2
    public final void onPrecisionPicked(ll.c_2 precision) {
        h_2.e(this.f, this.s, precision);
    }

    @Override // com.pspdfkit.ui.inspector.views.ScaleNameInspectorView.a_2
    public final void onNameChanged(String name) {
        h_2.d(this.f, this.s, name);
    }
}
