/*
 * Adapts two callback interfaces onto one CustomColorPickerInspectorDetailView$a; each callback
 * method passes its arguments unchanged to a matching static method of that class.
 */
package com.pspdfkit.ui.inspector.views;

import com.pspdfkit.internal.q7_2;
import com.pspdfkit.internal.ui.inspector.ColorPaletteView;

public final class c_2 implements q7_2.d_2, ColorPaletteView.a_2 {
    /**
     * Target of both forwarded callbacks; set once in the constructor.
     */
    public final CustomColorPickerInspectorDetailView$a a_8;

    public c_2(CustomColorPickerInspectorDetailView$a colorPicker) {
        this.a_8 = colorPicker;
    }

    @Override // com.pspdfkit.internal.q7_2.d_2
    public final void a(int i) {
        CustomColorPickerInspectorDetailView$a.a(this.a_8, i);
    }

    @Override // com.pspdfkit.internal.ui.inspector.ColorPaletteView.a_2
    public final void a(ColorPaletteView colorPaletteView, int i) {
        CustomColorPickerInspectorDetailView$a.b(this.a_8, colorPaletteView, i);
    }
}
