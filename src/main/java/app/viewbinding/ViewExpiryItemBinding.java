/*
 * View binding for a single expiry list item layout. bind finds a check image and two text views
 * below the LinearLayout root and throws if any is missing. The inflate overloads build the
 * layout, attach it only on request, and then delegate to bind, so each binding wraps one item
 * view with all three children resolved.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

public final class ViewExpiryItemBinding implements ViewBinding {
    public final ImageView imageItemChecked;
    /**
     * Private and exposed through getRoot as a LinearLayout.
     */
    private final LinearLayout rootView;
    public final TextView textItem;
    public final TextView textItemFootnote;

    private ViewExpiryItemBinding(LinearLayout rootView2, ImageView imageItemChecked2, TextView textItem2, TextView textItemFootnote2) {
        this.rootView = rootView2;
        this.imageItemChecked = imageItemChecked2;
        this.textItem = textItem2;
        this.textItemFootnote = textItemFootnote2;
    }

    public static ViewExpiryItemBinding bind(View rootView2) {
        // id tracks the current lookup so the exception reports the first absent view.
        int id = ViewIds.image_item_checked;
        ImageView imageItemChecked2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
        if (imageItemChecked2 != null) {
            id = ViewIds.text_item;
            // Runs only after the check image was found; a missing image skips both text lookups.
            TextView textItem2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
            if (textItem2 != null) {
                id = ViewIds.text_item_footnote;
                TextView textItemFootnote2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                if (textItemFootnote2 != null) {
                    // Casting the root to LinearLayout throws ClassCastException if the item
                    // layout uses another root type.
                    return new ViewExpiryItemBinding((LinearLayout) rootView2, imageItemChecked2, textItem2, textItemFootnote2);
                }
            }
        }
        // If text_item_footnote is missing, id holds that value and the message names it, even
        // though the image and main text were found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    public static ViewExpiryItemBinding inflate(LayoutInflater inflater) {
        // A null parent is allowed because nothing is attached.
        return inflate(inflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ViewExpiryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the item's own root, which is what bind casts and searches.
        View root = inflater.inflate(LayoutIds.view_expiry_item, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }
}
