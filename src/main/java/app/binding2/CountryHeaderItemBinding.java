/*
 * Wraps an inflated header layout whose root is a FrameLayout and holds its one required TextView.
 * Both inflate overloads end in bind, which looks the text view up once, so callers read
 * textHeader directly instead of searching the tree again.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import app.ids.ResourceIds;

public final class CountryHeaderItemBinding implements ViewBinding {

    private final FrameLayout rootView;

    /**
     * Never null on a built instance, because bind throws rather than call the constructor without
     * it.
     */
    public final TextView textHeader;

    private CountryHeaderItemBinding(FrameLayout rootView, TextView textHeader) {
        this.rootView = rootView;
        this.textHeader = textHeader;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static CountryHeaderItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CountryHeaderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching, so root is the inflated FrameLayout
        // rather than parent; parent still supplies layout params, and the add below happens only
        // when asked.
        View root = inflater.inflate(LayoutIds.view_country_header_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CountryHeaderItemBinding bind(View rootView) {

        int textHeaderId = ResourceIds.text_header;
        TextView textHeader = ViewBindings.findChildViewById(rootView, textHeaderId);
        if (textHeader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(textHeaderId)));
        }
        return new CountryHeaderItemBinding((FrameLayout) rootView, textHeader);
        }

    }
