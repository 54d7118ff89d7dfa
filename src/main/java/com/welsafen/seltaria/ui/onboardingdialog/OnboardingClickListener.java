/*
 * Sends onboarding dialog clicks to OnboardingDialogFragment's static handlers: action 0 runs
 * onGoToClick$lambda$0 and any other runs onOkThanksClick$lambda$2, each with the dialog fragment
 * and the view.
 */
package com.welsafen.seltaria.ui.onboardingdialog;

import android.view.View;

public final class OnboardingClickListener implements View.OnClickListener {
    public final int action;
    public final OnboardingDialogFragment dialog;

    public OnboardingClickListener(OnboardingDialogFragment onboardingDialogFragment, int i) {
        this.action = i;
        this.dialog = onboardingDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        OnboardingDialogFragment onboardingDialogFragment = this.dialog;
        // Only code 0 is matched, so 1 and every other value lead to onOkThanksClick$lambda$2.
        switch (i) {
            case 0:
                OnboardingDialogFragment.onGoToClick$lambda$0(onboardingDialogFragment, view);
                return;
            default:
                OnboardingDialogFragment.onOkThanksClick$lambda$2(onboardingDialogFragment, view);
                return;
        }
    }
}
