/*
 * Holds the three required children of a country row whose root is a FrameLayout: a divider, a
 * check image and a country label. inflate builds the row and hands it to bind, which looks up
 * each child in a fixed order and stops at the first missing one with a NullPointerException
 * naming its resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import app.ids.ResourceIds;

public final class CountryItemBinding implements ViewBinding {


    private final FrameLayout rootView;

    public final View divider;
    public final ImageView imageItemChecked;
    public final TextView textCountry;


    private CountryItemBinding(FrameLayout rootView, View divider, ImageView imageItemChecked, TextView textCountry) {

        this.rootView = rootView;
        this.divider = divider;
        this.imageItemChecked = imageItemChecked;
        this.textCountry = textCountry;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static CountryItemBinding inflate(LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since addView is called on it; the one-argument
     * overload passes null and false, so its row comes back detached.
     */
    public static CountryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.view_country_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run divider, then check image, then label; if the divider and the label were both
     * absent, only the divider's name would appear in the message.
     */
    public static CountryItemBinding bind(View rootView) {

        int dividerId = ResourceIds.divider;
        View divider = ViewBindings.findChildViewById(rootView, dividerId);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(dividerId)));
        }

        int imageItemCheckedId = ResourceIds.image_item_checked;
        ImageView imageItemChecked = ViewBindings.findChildViewById(rootView, imageItemCheckedId);
        if (imageItemChecked == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(imageItemCheckedId)));
        }

        int textCountryId = ResourceIds.text_country;
        TextView textCountry = ViewBindings.findChildViewById(rootView, textCountryId);
        if (textCountry == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(textCountryId)));
        }

        // The cast fails with ClassCastException if the view passed in is not a FrameLayout, even
        // when all three children were found.
        return new CountryItemBinding((FrameLayout) rootView, divider, imageItemChecked, textCountry);
    }
}
