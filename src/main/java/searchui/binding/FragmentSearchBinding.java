/*
 * Binds the search fragment layout's views to typed fields so callers need no findViewById calls
 * of their own. bind looks up six required children under the given root by id and wraps the error
 * container in a nested SearchViewErrorBinding. It throws a NullPointerException naming the first
 * id it could not find. Both inflate overloads inflate the layout without attaching it, optionally
 * add it to a parent, and then call bind. The root is kept private and returned by getRoot.
 */
package searchui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ViewIds;

/**
 * Every field is final and set once in the private constructor, so the only way to get an instance
 * is through bind or inflate.
 */
public final class FragmentSearchBinding implements ViewBinding {
    public final ConstraintLayout emptyView;
    public final ConstraintLayout noRecentsFound;
    public final RecyclerView recycler;
    /**
     * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    /**
     * A nested binding over the view found with id search_view_error_container, not the raw view,
     * so its retry button and text view are reachable as fields.
     */
    public final SearchViewErrorBinding searchViewErrorContainer;
    public final ConstraintLayout searchViewErrorView;
    public final FrameLayout titleContainer;

    private FragmentSearchBinding(ConstraintLayout rootView, ConstraintLayout emptyView, ConstraintLayout noRecentsFound, RecyclerView recycler, SearchViewErrorBinding searchViewErrorContainer, ConstraintLayout searchViewErrorView, FrameLayout titleContainer) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.noRecentsFound = noRecentsFound;
        this.recycler = recycler;
        this.searchViewErrorContainer = searchViewErrorContainer;
        this.searchViewErrorView = searchViewErrorView;
        this.titleContainer = titleContainer;
    }

    /**
     * Each lookup runs only after the one before it found a view. The first null skips every later
     * lookup and drops to the throw at the end.
     */
    public static FragmentSearchBinding bind(View view) {
        // id always holds the id being looked up, so the exception names the first missing view in
        // this order.
        int id = ViewIds.empty_view;
        ConstraintLayout emptyView = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (emptyView != null) {
            id = ViewIds.no_recents_found;
            ConstraintLayout noRecentsFound = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (noRecentsFound != null) {
                id = ViewIds.recycler;
                RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recycler != null) {
                    id = ViewIds.search_view_error_container;
                    View errorContainer = ViewBindings.findChildViewById(view, id);
                    if (errorContainer != null) {
                        // The nested bind runs before the remaining lookups, so a missing retry
                        // button or text view inside the container throws from
                        // SearchViewErrorBinding.bind with that child's id.
                        SearchViewErrorBinding searchViewErrorContainer = SearchViewErrorBinding.bind(errorContainer);
                        id = ViewIds.search_view_error_view;
                        ConstraintLayout searchViewErrorView = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (searchViewErrorView != null) {
                            id = ViewIds.title_container;
                            FrameLayout titleContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                            if (titleContainer != null) {
                                // The cast requires the root itself to be a ConstraintLayout. A
                                // different root type fails with ClassCastException, not with the
                                // missing-view message.
                                return new FragmentSearchBinding((ConstraintLayout) view, emptyView, noRecentsFound, recycler, searchViewErrorContainer, searchViewErrorView, titleContainer);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the last id tried into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so the result is never attached and its layout params come from no
     * parent.
     */
    public static FragmentSearchBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentSearchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates unattached and then adds the view only when attachToParent is true.
        // Passing attachToParent true with a null viewGroup throws NullPointerException.
        View inflate = layoutInflater.inflate(LayoutIds.fragment_search, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after addView, so when a required child is missing the exception is thrown
        // after the view has already been added to viewGroup.
        return bind(inflate);
    }
}
