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
 * Binding for the fragment_search layout. Every child listed here is required, and bind throws if
 * any one is missing.
 */
public final class FragmentSearchBinding implements ViewBinding {
    public final ConstraintLayout emptyView;
    public final ConstraintLayout noRecentsFound;
    public final RecyclerView recycler;
    private final ConstraintLayout rootView;
    public final SearchViewErrorBinding searchViewErrorContainer;
    public final ConstraintLayout searchViewErrorView;
    public final FrameLayout titleContainer;

    /**
     * Root comes first here, and the remaining arguments follow bind's lookup order rather than
     * field order.
     */
    private FragmentSearchBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, RecyclerView recyclerView, SearchViewErrorBinding searchViewErrorBinding, ConstraintLayout constraintLayout4, FrameLayout frameLayout) {
        this.rootView = constraintLayout;
        this.emptyView = constraintLayout2;
        this.noRecentsFound = constraintLayout3;
        this.recycler = recyclerView;
        this.searchViewErrorContainer = searchViewErrorBinding;
        this.searchViewErrorView = constraintLayout4;
        this.titleContainer = frameLayout;
    }

    public static FragmentSearchBinding bind(View view) {
        // i always holds the id being looked up, so the exception names the first missing view in
        // this order.
        int i = ViewIds.empty_view;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (constraintLayout != null) {
            i = ViewIds.no_recents_found;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (constraintLayout2 != null) {
                i = ViewIds.recycler;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    i = ViewIds.search_view_error_container;
                    View errorContainer = ViewBindings.findChildViewById(view, i);
                    if (errorContainer != null) {
                        // The error container gets its own nested binding, which throws with its
                        // own id if its children are missing.
                        SearchViewErrorBinding bind = SearchViewErrorBinding.bind(errorContainer);
                        i = ViewIds.search_view_error_view;
                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                        if (constraintLayout3 != null) {
                            i = ViewIds.title_container;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                            if (frameLayout != null) {
                                // The cast assumes the given view is the layout's root
                                // ConstraintLayout.
                                return new FragmentSearchBinding((ConstraintLayout) view, constraintLayout, constraintLayout2, recyclerView, bind, constraintLayout3, frameLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentSearchBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root's layout params are not resolved against a
        // container.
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
        return bind(inflate);
    }
}
