/*
 * Wraps a layout whose root is itself a TextView, so the binding exposes no child fields and
 * getRoot is its only view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ids.LayoutIds;

public final class GeocodeItemBinding implements ViewBinding {
private final TextView rootView;

    private GeocodeItemBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static GeocodeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GeocodeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.view_geocode_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GeocodeItemBinding bind(View rootView) {
        // With no child lookup to fail first, this check gives a null argument a
        // NullPointerException naming rootView; a non-null view that is not a TextView fails the
        // cast below with ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new GeocodeItemBinding((TextView) rootView);
    }
}
