/*
 * Hands a Function1 to whichever object supplies the view that starts actions. Kinds 0, 1 and 2
 * all take the same branch, treating the target as a View for FragmentDirectory.applyToView, while
 * any other kind treats it as a FragmentOffline and calls invokeOnView.
 */
package com.welsafen.mobile.directory;

import android.view.View;

import com.welsafen.mobile.FragmentOffline;
import com.welsafen.mobile.common.ui.listing.ActionStarterViewProvider;

import kotlin.jvm.functions.Function1;

public final class DirectoryActionStarter implements ActionStarterViewProvider {

    /**
     * Held as Object because its runtime type depends on kind: a View for 0 to 2, a
     * FragmentOffline otherwise.
     */
    public final Object target;
    public final int kind;

    public DirectoryActionStarter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void getActionStarterView(Function1 function) {
        switch (kind) {
            case 0:
                FragmentDirectory.applyToView((View)target, function);
                break;
            case 1:
                FragmentDirectory.applyToView((View)target, function);
                break;
            case 2:
                FragmentDirectory.applyToView((View)target, function);
                break;
            default:
                ((FragmentOffline) target).invokeOnView(function);
                break;
        }
    }
}
