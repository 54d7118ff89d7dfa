/*
 * Injects an ActionsSheetDialog by finding the component that owns it and letting that component
 * fill its fields. The parent fragment is checked before the host activity, so a parent owner
 * takes precedence.
 */
package com.welsafen.mobile.actionpanel;

import androidx.fragment.app.Fragment;

import com.welsafen.mobile.actionpanel.view.ActionsSheetDialog;

public final class ActionsSheetInjector {

    public static void inject(ActionsSheetDialog actionsSheetDialog) {
        componentFromChildFragment(actionsSheetDialog).inject(actionsSheetDialog);
    }

    private static ActionsViewComponent componentFromChildFragment(Fragment childFragment) {
        ActionsViewComponentOwner owner = findComponentOwner(childFragment);
        return owner.getActionsViewComponent();
    }

    private static ActionsViewComponentOwner findComponentOwner(Fragment childFragment) {
        if (childFragment.getParentFragment() instanceof ActionsViewComponentOwner) {
            return (ActionsViewComponentOwner) childFragment.getParentFragment();
        } else if (childFragment.getActivity() instanceof ActionsViewComponentOwner) {
            return (ActionsViewComponentOwner) childFragment.getActivity();
        } else {
            // When neither the parent nor the activity is an owner, null comes back and
            // componentFromChildFragment then throws NullPointerException.
            return null;
        }
    }

}
