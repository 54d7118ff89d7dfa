/*
 * Binds FeaturesListActivity's list view field by id from a root view, and clears it in unbind,
 * which may run only once.
 */
package com.welsafen.mobile.tutorial.features;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;

public class FeaturesListActivity_ViewBinding implements Unbinder {
    private FeaturesListActivity target;

    public FeaturesListActivity_ViewBinding(FeaturesListActivity target) {
        // With no root given, the search runs over the activity window's decor view, so this must
        // run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public FeaturesListActivity_ViewBinding(FeaturesListActivity target, View source) {
        this.target = target;

        target.newFeaturesListView = Utils.findRequiredViewAsType(source, R.id.new_features_list, "field 'newFeaturesListView'", ListView.class);
    }

    @Override
    public void unbind() {
        FeaturesListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newFeaturesListView = null;
    }
}
