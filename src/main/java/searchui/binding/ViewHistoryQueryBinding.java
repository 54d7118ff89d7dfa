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
 * Binding for view_history_query. Icon, subtitle and title are required, and the root doubles as
 * container.
 */
public final class ViewHistoryQueryBinding implements ViewBinding {
    public final ConstraintLayout container;
    public final ShapeableImageView icon;
    private final ConstraintLayout rootView;
    public final TextView subtitle;
    public final TextView title;

    private ViewHistoryQueryBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ShapeableImageView shapeableImageView, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.container = constraintLayout2;
        this.icon = shapeableImageView;
        this.subtitle = textView;
        this.title = textView2;
    }

    public static ViewHistoryQueryBinding bind(View view) {
        // The cast runs before any lookup, so a wrong root type fails before missing children are
        // reported.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i tracks the id being looked up, so the exception names the first missing child.
        int i = ViewIds.icon;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
        if (shapeableImageView != null) {
            i = ViewIds.subtitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = ViewIds.title;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    // Root is passed twice because container and rootView are the same view.
                    return new ViewHistoryQueryBinding(constraintLayout, constraintLayout, shapeableImageView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewHistoryQueryBinding inflate(LayoutInflater layoutInflater) {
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
        return bind(inflate);
    }
}
