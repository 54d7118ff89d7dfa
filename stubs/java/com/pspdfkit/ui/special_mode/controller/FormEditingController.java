// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.ui.special_mode.controller;

import com.pspdfkit.forms.FormElement;

public interface FormEditingController {
    FormElement getCurrentlySelectedFormElement();
}
