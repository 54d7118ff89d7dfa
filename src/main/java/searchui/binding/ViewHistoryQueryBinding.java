/*
 * Binds a history query row layout to typed fields: a ConstraintLayout root plus an icon image and
 * two text views. bind casts the root first, then finds icon, subtitle and title by id in that
 * order. It throws a NullPointerException naming the first id not found. The inflate overloads
 * create the layout unattached, optionally add it to a parent, and hand it to bind. The root is
 * stored twice, as the private rootView and the public container.
 */
package searchui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ViewIds;

/**
 * All fields are final and set only by the private constructor, which bind alone calls.
 */
public final class ViewHistoryQueryBinding implements ViewBinding {
    /**
     * Refers to the same view as rootView; bind passes the root for both.
     */
    public final ConstraintLayout container;
    public final ShapeableImageView icon;
    private final ConstraintLayout rootView;
    public final TextView subtitle;
    public final TextView title;

    private ViewHistoryQueryBinding(ConstraintLayout rootView, ConstraintLayout container, ShapeableImageView icon, TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }

    public static ViewHistoryQueryBinding bind(View view) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when every child is present.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // id tracks the id being looked up, so the exception names the first missing child.
        int id = ViewIds.icon;
        ShapeableImageView icon = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            // Reached only after the icon was found. With both icon and subtitle missing, the
            // message names the icon id.
            id = ViewIds.subtitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitle != null) {
                id = ViewIds.title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    // The root fills both the rootView and container slots, so getRoot() and
                    // container are one object.
                    return new ViewHistoryQueryBinding(constraintLayout, constraintLayout, icon, subtitle, title);
                }
            }
        }
        // id holds the last lookup that returned null, so the message names that child's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ViewHistoryQueryBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and never attaches, so the returned root is detached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates unattached and adds the view to viewGroup only when attachToParent is true; that
     * needs a non-null viewGroup.
     */
    public static ViewHistoryQueryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.view_history_query, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after the optional addView, so a missing child throws after the view has
        // already been added to viewGroup.
        return bind(inflate);
    }
}
