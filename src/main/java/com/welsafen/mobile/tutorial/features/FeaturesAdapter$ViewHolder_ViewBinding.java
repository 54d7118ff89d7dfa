/*
 * Fills a FeaturesAdapter.ViewHolder's name, description, main icon and icon container fields by
 * looking up views of the given row, and sets them back to null in unbind.
 */
package com.welsafen.mobile.tutorial.features;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;

public class FeaturesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FeaturesAdapter.ViewHolder target;

    public FeaturesAdapter$ViewHolder_ViewBinding(FeaturesAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the requested class. A row
        // layout missing any of the four views therefore fails at bind time.
        target.name = Utils.findRequiredViewAsType(source, R.id.new_feature_name, "field 'name'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.new_feature_description, "field 'description'", TextView.class);
        target.mainIcon = Utils.findRequiredViewAsType(source, R.id.new_feature_main_icon, "field 'mainIcon'", ImageView.class);
        target.iconLayout = Utils.findRequiredViewAsType(source, R.id.new_feature_icons_container, "field 'iconLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        FeaturesAdapter.ViewHolder target = this.target;
        // Unbind works once; a repeated call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.description = null;
        target.mainIcon = null;
        target.iconLayout = null;
    }
}
