/*
 * Adapts Kotlin's one-argument function type to static FragmentDirectory callbacks, with kind
 * choosing both the callback and the type the untyped argument is cast to. Kinds 0 and 2 expect an
 * Integer, 1 a PermissionsPrompt, 3 and 5 Unit, 4 a BookmarkRequest, 6 a Boolean, and any other
 * kind a Throwable. The callback's return value goes back to the Kotlin caller.
 */
package com.welsafen.mobile.directory;

import com.welsafen.bookmarks.api.BookmarkRequest;
import com.welsafen.geofences.ui.permissions.PermissionsPrompt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DirectoryFunction implements Function1 {

    public final FragmentDirectory directory;
    public final int kind;

    public DirectoryFunction(FragmentDirectory directory, int kind) {
        this.kind = kind;
        this.directory = directory;
    }

    @Override
    public Object invoke(Object argument) {
        switch (kind) {
            case 0:
                return FragmentDirectory.showMarkProjectMessage(directory, (Integer) argument);
            case 1:
                return FragmentDirectory.openGeofencePermissions(directory, (PermissionsPrompt) argument);
            case 2:
                return FragmentDirectory.showProjectFolderMessage(directory, (Integer) argument);
            case 3:
                return FragmentDirectory.requestLocationPermission(directory, (Unit) argument);
            case 4:
                return FragmentDirectory.onBookmarkStatus(directory, (BookmarkRequest) argument);
            case 5:
                return FragmentDirectory.onDeleteBookmarkRequested(directory, (Unit) argument);
            case 6:
                return FragmentDirectory.revalidateActionButtons(directory, (Boolean) argument);
            default:
                return FragmentDirectory.onLinkFileFailed(directory,  (Throwable) argument);
        }
    }
}
