// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.ui.inspector.forms;

import android.content.Context;
import com.pspdfkit.ui.inspector.PropertyInspectorCoordinatorLayout;
import com.pspdfkit.ui.special_mode.controller.FormEditingController;

// Shows the form-editing inspector for the bound controller; this stand-in only keeps the binding.
public class DefaultFormEditingInspectorController {
    private final Context context;
    private final PropertyInspectorCoordinatorLayout inspectorCoordinatorLayout;
    private FormEditingController controller;

    public DefaultFormEditingInspectorController(Context context, PropertyInspectorCoordinatorLayout inspectorCoordinatorLayout) {
        this.context = context;
        this.inspectorCoordinatorLayout = inspectorCoordinatorLayout;
    }

    public void bindFormEditingController(FormEditingController controller) {
        this.controller = controller;
    }

    public void unbindFormEditingController() {
        controller = null;
    }

    public boolean isFormEditingInspectorVisible() {
        return false;
    }
}
