/*
 * Implements DialogFactory by passing each title and message to InfoIndepententDialog.show with
 * the FragmentManager given at construction.
 */
package app.errors3;

import androidx.fragment.app.FragmentManager;

import com.welsafen.mobile.common.ui.InfoIndepententDialog;

public final class FragmentDialogFactory implements DialogFactory {

    private final FragmentManager fragmentManager;

    public FragmentDialogFactory(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void show(String title, String message) {
        // The third argument is the same constant on every call.
        InfoIndepententDialog.show(title, message, 0x345, fragmentManager);
    }
}
