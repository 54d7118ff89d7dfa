/*
 * Binds the listing screen's layout into a ViewBinding rooted at the caller's container. The
 * layout holds two EmptyStateView panels, a NodeRecyclerView and a CoordinatorLayout used as the
 * snackbar host. As with the breadcrumbs binding, inflate adds the views directly into parent and
 * then binds parent itself, so getRoot returns the given container. bind requires all four
 * children and throws on the first it cannot find.
 */
package listing.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welsafen.listing.adapter.NodeRecyclerView;
import com.welsafen.listing.R;
import com.welsafen.uicomponents.views.EmptyStateView;

/**
 * Created only through bind, so all four public fields are non-null views under the root.
 */
public final class ListingBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final EmptyStateView layoutEmpty;

    @NonNull
    public final EmptyStateView layoutNoInternet;

    /**
     * The recycler is typed as NodeRecyclerView, so the view with this ID must be that class or a
     * subclass. Otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final NodeRecyclerView recycler;

    @NonNull
    public final CoordinatorLayout snackbarContainer;

    private ListingBinding(@NonNull View rootView, @NonNull EmptyStateView layoutEmpty,
            @NonNull EmptyStateView layoutNoInternet, @NonNull NodeRecyclerView recycler,
            @NonNull CoordinatorLayout snackbarContainer) {
        this.rootView = rootView;
        this.layoutEmpty = layoutEmpty;
        this.layoutNoInternet = layoutNoInternet;
        this.recycler = recycler;
        this.snackbarContainer = snackbarContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ListingBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation is not checked at run time, so a null parent is rejected here with a
        // named message before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, the inflated views are attached to parent and
        // the call returns parent.
        inflater.inflate(R.layout.view_listing, parent);
        // Binding parent lets the lookups search all the views just added to the container.
        return bind(parent);
    }

    @NonNull
    public static ListingBinding bind(@NonNull View rootView) {
        // Each lookup keeps its ID so that a missing view can be reported by name.
        int id;
        // Lookups stop at the first miss. For example, if layout_no_internet is absent, id holds
        // R.id.layout_no_internet, and recycler and snackbar_container are never searched for.
        missingId: {
            id = R.id.layout_empty;
            EmptyStateView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }

            id = R.id.layout_no_internet;
            EmptyStateView layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoInternet == null) {
                break missingId;
            }

            // The breadcrumbs binding also looks up the ID recycler. Each search covers only the
            // given rootView's children and returns the first match found there.
            id = R.id.recycler;
            NodeRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.snackbar_container;
            CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (snackbarContainer == null) {
                break missingId;
            }

            // No cast is applied, so the root may be any View. This is reached only when all four
            // lookups succeeded.
            return new ListingBinding(rootView, layoutEmpty, layoutNoInternet, recycler,
                    snackbarContainer);
        }
        // This runs only after a break, and it reports the full resource name of the ID that was
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
