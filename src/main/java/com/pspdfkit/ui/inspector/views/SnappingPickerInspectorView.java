/*
 * Shows a labelled switch for turning snapping on or off in a property inspector. The constructor
 * stores the label, listener and initial state, and init then inflates and styles the row and
 * hooks up the switch. Switch toggles reach handleCheckedChange through the static a, and every
 * path ends in setSnappingEnabled, which keeps the field, the switch and the listener in step.
 */
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welsafen.adminaccess.ui.choose.ChooseCheckedChangeListener;
import com.pspdfkit.R;
import com.pspdfkit.internal.do__2;
import com.pspdfkit.internal.mo_2;
import com.pspdfkit.ui.LocalizedSwitch;

public class SnappingPickerInspectorView extends FrameLayout implements com.pspdfkit.ui.inspector.g_2 {
    /**
     * Last value passed to setSnappingEnabled; init reads it once to seed the switch.
     */
    private boolean isSnappingEnabled;
    private final String label;
    /**
     * May be null, in which case setSnappingEnabled only updates the field and the switch.
     */
    a_2 listener;
    private LocalizedSwitch snappingSwitch;

    public interface a_2 {
        void onSnappingPicked(boolean isSnappingEnabled);
    }

    public SnappingPickerInspectorView(Context context, String label, boolean isSnappingEnabled, a_2 listener) {
        super(context);
        do__2.a((Object) label, "label");
        do__2.a(Boolean.valueOf(isSnappingEnabled), "defaultValue");
        this.label = label;
        this.listener = listener;
        this.isSnappingEnabled = isSnappingEnabled;
        // Must run after the fields are set, because init ends by calling setSnappingEnabled,
        // which reads the switch and the listener.
        init();
    }

    // Entry point used by the generated checked-change listener.
    public static void a(SnappingPickerInspectorView view, CompoundButton button, boolean isChecked) {
        view.handleCheckedChange(button, isChecked);
    }

    private void init() {
        mo_2 style = mo_2.a(getContext());
        View inflate = View.inflate(getContext(), R.layout.pspdf__view_inspector_snapping_picker, null);
        inflate.setMinimumHeight(style.e());
        TextView textView = (TextView) inflate.findViewById(R.id.pspdf__label);
        textView.setText(this.label);
        textView.setTextColor(style.g());
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the style's size is applied as raw pixels.
        textView.setTextSize(0, style.h());
        LocalizedSwitch localizedSwitch = (LocalizedSwitch) inflate.findViewById(R.id.pspdf__snap_to_point_switch);
        this.snappingSwitch = localizedSwitch;
        localizedSwitch.setOnCheckedChangeListener(new ChooseCheckedChangeListener(this, 8));
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        addView(inflate, new FrameLayout.LayoutParams(-1, -2));
        // Pushes the initial state to the switch and also reports it to the listener once, during
        // construction.
        setSnappingEnabled(this.isSnappingEnabled);
    }

    private void handleCheckedChange(CompoundButton compoundButton, boolean isChecked) {
        setSnappingEnabled(isChecked);
    }

    @Override // com.pspdfkit.ui.inspector.g_2
    public void bindController(com.pspdfkit.ui.inspector.c_2 controller) {
    }

    @Override // com.pspdfkit.ui.inspector.g_2
    public int getPropertyInspectorMaxHeight() {
        // The min, max and suggested heights are all the measured height, so each reads 0 until
        // the view has been measured.
        return getMeasuredHeight();
    }

    @Override // com.pspdfkit.ui.inspector.g_2
    public int getPropertyInspectorMinHeight() {
        return getMeasuredHeight();
    }

    @Override // com.pspdfkit.ui.inspector.g_2
    public int getSuggestedHeight() {
        return getMeasuredHeight();
    }

    @Override // com.pspdfkit.ui.inspector.g_2
    public View getView() {
        return this;
    }

    public void setSnappingEnabled(boolean isSnappingEnabled) {
        this.isSnappingEnabled = isSnappingEnabled;
        this.snappingSwitch.setChecked(isSnappingEnabled);
        a_2 listener = this.listener;
        if (listener != null) {
            listener.onSnappingPicked(isSnappingEnabled);
        }
    }

    @Override // com.pspdfkit.ui.inspector.g_2
    public void unbindController() {
    }
}
