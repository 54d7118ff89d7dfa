/*
 * Binds the search error layout, a LinearLayout root holding a retry Button and a message
 * TextView, to typed fields. bind finds both children by id in a fixed order and throws a
 * NullPointerException naming the first one missing. The inflate overloads create the layout
 * unattached and pass it to bind. FragmentSearchBinding.bind also calls this bind on its error
 * container.
 */
package searchui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ViewIds;

/**
 * Instances exist only through bind or inflate; all fields are final and set once.
 */
public final class SearchViewErrorBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button searchViewErrorRetry;
    public final TextView searchViewErrorTextView;

    private SearchViewErrorBinding(LinearLayout rootView, Button searchViewErrorRetry, TextView searchViewErrorTextView) {
        this.rootView = rootView;
        this.searchViewErrorRetry = searchViewErrorRetry;
        this.searchViewErrorTextView = searchViewErrorTextView;
    }

    /**
     * The text view is looked up only when the retry button was found, so when both are missing
     * the message names the retry button's id.
     */
    public static SearchViewErrorBinding bind(View view) {
        // id tracks the id currently being looked up, so the exception names the missing child.
        int id = ViewIds.search_view_error_retry;
        Button searchViewErrorRetry = (Button) ViewBindings.findChildViewById(view, id);
        if (searchViewErrorRetry != null) {
            id = ViewIds.search_view_error_text_view;
            TextView searchViewErrorTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (searchViewErrorTextView != null) {
                // The root must be a LinearLayout; any other view type makes this cast throw
                // ClassCastException.
                return new SearchViewErrorBinding((LinearLayout) view, searchViewErrorRetry, searchViewErrorTextView);
            }
        }
        // id still holds the lookup that returned null, and its resource name goes into the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static SearchViewErrorBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates unattached and adds the view to viewGroup only when attachToParent is true; that
     * needs a non-null viewGroup.
     */
    public static SearchViewErrorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.search_view_error, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so a layout missing a child throws after it has already
        // been attached to viewGroup.
        return bind(inflate);
    }
}
