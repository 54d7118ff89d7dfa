/*
 * Forwards the value confirmed in a Material date picker to one of three static handlers picked by
 * id, together with a stored Function1 callback. The selection arrives as an untyped Object, so
 * each handler must interpret it.
 */
package com.welsafen.adminaccess.ui.choose;

import com.welsafen.project.settings.fragments.timeline.TimelineFragment;
import com.welsafen.uploadlinks.ui.linkexpiry.LinkExpiryFragment;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import kotlin.jvm.functions.Function1;

// Forwards the confirmed date picker selection to the handler selected by handlerId.
public final class DatePickerConfirmListener implements MaterialPickerOnPositiveButtonClickListener {
    public final int handlerId;
    public final Function1 callback;

    public DatePickerConfirmListener(int i, Function1 function1) {
        this.handlerId = i;
        this.callback = function1;
    }

    @Override // com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
    public final void onPositiveButtonClick(Object obj) {
        switch (this.handlerId) {
            case 0:
                ChooseFragment.runDatePickerCallback(this.callback, obj);
                return;
            case 1:
                TimelineFragment.onDatePicked(this.callback, obj);
                return;
            default:
                LinkExpiryFragment.dispatchDatePick(this.callback, obj);
                return;
        }
    }
}
