/*
 * Routes a CompoundButton checked-state change to one of eleven static handlers picked by the id
 * given at construction. Each handler receives the stored target, the button and its new state.
 * The target is cast to the handler's owner type on every change, so the id and the target must be
 * created as a matching pair. Cases 7 to 10 call into view classes from imported libraries rather
 * than the app's own screens.
 */
package com.welsafen.adminaccess.ui.choose;

import android.widget.CompoundButton;

import com.welsafen.adminaccess.ui.user.AddNewUserFragment;
import com.welsafen.autoupload.widget.settings.AutouploadWidgetSettingsFragment;
import com.welsafen.esignature.add.AddSignatureActivity;
import com.welsafen.mobile.offline.OfflineDirectoryAdapter;
import com.welsafen.mobile.send.SendLinkView;
import com.welsafen.uicomponents.views.SingleChoiceAdapter;
import com.google.android.material.chip.Chip;
import com.pspdfkit.ui.inspector.views.SnappingPickerInspectorView;
import com.pspdfkit.ui.inspector.views.TogglePickerInspectorView;
import com.pspdfkit.ui.settings.SettingsModePicker;

// Forwards checked state changes to the handler selected by handlerId.
public final class ChooseCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Values 0 to 9 select named handlers, and every other value reaches SettingsModePicker.
     */
    public final int handlerId;
    /**
     * Cast on each callback, so a mismatch with handlerId throws ClassCastException only when the
     * button is toggled, not when the listener is built.
     */
    public final Object target;

    /**
     * Takes the target before the id, while the fields declare the id first.
     */
    public ChooseCheckedChangeListener(Object obj, int i) {
        this.handlerId = i;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.handlerId) {
            case 0:
                ChooseFragment.onSwitchCheckedChanged((ChooseFragment) this.target, compoundButton, z);
                return;
            case 1:
                AddNewUserFragment.onSwitchCheckedChanged((AddNewUserFragment) this.target, compoundButton, z);
                return;
            case 2:
                AutouploadWidgetSettingsFragment.onWifiSwitchChanged((AutouploadWidgetSettingsFragment) this.target, compoundButton, z);
                return;
            case 3:
                AddSignatureActivity.onSaveToFavoritesChanged((AddSignatureActivity) this.target, compoundButton, z);
                return;
            case 4:
                OfflineDirectoryAdapter.onSwitchChange((OfflineDirectoryAdapter) this.target, compoundButton, z);
                return;
            case 5:
                SendLinkView.expirySwitchChanged((SendLinkView) this.target, compoundButton, z);
                return;
            case 6:
                SingleChoiceAdapter.onCheckedChange((SingleChoiceAdapter) this.target, compoundButton, z);
                return;
            case 7:
                Chip.a((Chip) this.target, compoundButton, z);
                return;
            case 8:
                SnappingPickerInspectorView.a((SnappingPickerInspectorView) this.target, compoundButton, z);
                return;
            case 9:
                TogglePickerInspectorView.b((TogglePickerInspectorView) this.target, compoundButton, z);
                return;
            default:
                SettingsModePicker.a((SettingsModePicker) this.target, compoundButton, z);
                return;
        }
    }
}
