/*
 * Forwards observed values to one of two static FragmentDirectory handlers by kind. Kind 0 casts
 * the value to MenuAction for onCreateUploadRequested, and any other kind casts it to
 * TemplatesEvent for onTemplatesEvent.
 */
package com.welsafen.mobile.directory;

import androidx.lifecycle.Observer;

import app.createmenu.MenuAction;
import templates.TemplatesEvent;

public final class DirectoryObserver implements Observer {

    public final FragmentDirectory directory;
    public final int kind;

    public DirectoryObserver(FragmentDirectory directory, int kind) {
        this.kind = kind;
        this.directory = directory;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0:
                FragmentDirectory.onCreateUploadRequested(directory, (MenuAction) value);
                break;
            default:
                FragmentDirectory.onTemplatesEvent(directory, (TemplatesEvent) value);
                break;
        }
    }
}
