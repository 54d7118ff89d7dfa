/*
 * Contract for a component that fills an ActionsSheetDialog's injected fields.
 */
package com.welsafen.mobile.actionpanel;

import com.welsafen.mobile.actionpanel.view.ActionsSheetDialog;

public interface ActionsViewComponent {
    void inject(ActionsSheetDialog dialog);
}
