/*
 * Binds the breadcrumbs layout, a home FrameLayout and a RecyclerView, into a ViewBinding rooted
 * at the caller's container. Unlike the item bindings, inflate adds the layout's views straight
 * into parent and then binds parent itself. getRoot therefore returns the container that was
 * passed in, not a view created here.
 */
package listing.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welsafen.listing.R;

public final class BreadcrumbsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout layoutHome;

    @NonNull
    public final RecyclerView recycler;

    private BreadcrumbsBinding(@NonNull View rootView, @NonNull FrameLayout layoutHome,
            @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.layoutHome = layoutHome;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BreadcrumbsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation is not enforced at run time, so this check makes a null parent fail with
        // a named message before inflation starts.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
        // parent and returns parent.
        inflater.inflate(R.layout.view_breadcrumbs, parent);
        // Binding parent, not a single inflated root, means the lookups search every child that
        // was just added to the container.
        return bind(parent);
    }

    @NonNull
    public static BreadcrumbsBinding bind(@NonNull View rootView) {
        // Each lookup keeps its ID so that a missing view can be reported by name.
        int id;
        // Lookups run in field order. If layout_home is missing, recycler is never searched for,
        // and layout_home is the name reported.
        missingId: {
            id = R.id.layout_home;
            FrameLayout layoutHome = ViewBindings.findChildViewById(rootView, id);
            if (layoutHome == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // No cast is applied here, so rootView may be any View type, unlike the item bindings,
            // which require a LinearLayout.
            return new BreadcrumbsBinding(rootView, layoutHome, recycler);
        }
        // This is reached only after a break, with id holding the first ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
