/*
 * Finds the app-list RecyclerView of an OpenWithChooserBaseFragment inside the given root view and
 * stores it on the fragment. Unbind drops that reference again.
 */
package com.welsafen.mobile.openfile.openwithchooser;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;

public class OpenWithChooserBaseFragment_ViewBinding implements Unbinder {
    private OpenWithChooserBaseFragment target;

    public OpenWithChooserBaseFragment_ViewBinding(OpenWithChooserBaseFragment target, View source) {
        this.target = target;

        target.appsListView = Utils
                .findRequiredViewAsType(source, R.id.open_with_chooser_list, "field 'appsListView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OpenWithChooserBaseFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.appsListView = null;
    }
}
