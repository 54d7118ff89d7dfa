package ui.focus;

import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;
import com.pspdfkit.ui.FloatingHintEditText;
import com.pspdfkit.ui.PdfPasswordView;
import com.pspdfkit.ui.editor.UnitSelectionEditText;
import com.pspdfkit.ui.inspector.views.ScaleNameInspectorView;

/**
 * One listener type serves several owners. kind selects which static handler receives the event,
 * and target must be of the type that case casts to.
 */
public final class FocusDispatcher implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;
    public FocusDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean focused) {
        int i = this.kind;
        Object target = this.target;
        // A target that does not match its kind is not caught at construction. It fails with a
        // ClassCastException the first time focus changes.
        switch (i) {
            case 0: {
                // Kind 0 is the one SoftInputHelper.setup installs, with the Window as target.
                SoftInputHelper.onFocus((Window) target, view, focused);
                break;
            }
            case 1: {
                // For kind 1 the target must be an EditText array, not a single field.
                DateSelector.handleFocusChange(
                            (EditText[]) target,
                            view,
                            focused);
                break;
            }
            case 2: {
                ClearTextEndIconDelegate.handleFocusChange(
                            (ClearTextEndIconDelegate) target,
                            view,
                            focused);
                break;
            }
            case 3: {
                DropdownMenuEndIconDelegate.handleFocusChange(
                            (DropdownMenuEndIconDelegate) target,
                            view,
                            focused);
                break;
            }
            case 4: {
                FloatingHintEditText.handleFocusChange(
                            (FloatingHintEditText) target,
                            view,
                            focused);
                break;
            }
            case 5: {
                PdfPasswordView.handleFocusChange(
                            (PdfPasswordView) target,
                            view,
                            focused);
                break;
            }
            case 6: {
                UnitSelectionEditText.handleFocusChange(
                            (UnitSelectionEditText) target,
                            view,
                            focused);
                break;
            }
            // Any kind outside 0 to 6 lands here, so an unknown kind is cast as a
            // ScaleNameInspectorView.
            default: {
                ScaleNameInspectorView.handleFocusChange(
                            (ScaleNameInspectorView) target,
                            view,
                            focused);
                break;
            }
        }
    }
}
