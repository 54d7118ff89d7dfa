/*
 * Dispatches a click to one of four static FragmentDirectory handlers chosen by kind, passing the
 * fragment and the clicked view. Kind 0 goes to onNewButtonClicked, 1 to
 * showVoiceRecorderFragment, 2 to onProjectDetailsClicked, and any other value to
 * openStructureNavigator.
 */
package com.welsafen.mobile.directory;

import android.view.View;

public final class DirectoryClickListener implements View.OnClickListener {

    public final FragmentDirectory directory;
    public final int kind;

    public DirectoryClickListener(FragmentDirectory directory, int kind) {
        this.kind = kind;
        this.directory = directory;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                FragmentDirectory.onNewButtonClicked(directory, v);
                break;
            case 1:
                FragmentDirectory.showVoiceRecorderFragment(directory, v);
                break;
            case 2:
                FragmentDirectory.onProjectDetailsClicked(directory, v);
                break;
            default:
                FragmentDirectory.openStructureNavigator(directory, v);
                break;
        }
    }
}
