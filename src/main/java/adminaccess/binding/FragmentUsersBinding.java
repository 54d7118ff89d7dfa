/*
 * Holds typed references to the views of the admin users screen layout, so callers reach them
 * without repeated id lookups. Either inflate method builds the layout from
 * AdminAccessLayouts.fragment_users and passes the new root to bind. bind looks up each required
 * descendant by id, wraps two included views in their own binding classes, and hands the results
 * to the private constructor. Because the constructor is reached only after every lookup
 * succeeded, each public field of a returned instance is non-null. A layout lacking any of these
 * views makes bind throw rather than return a partly filled binding.
 */
package adminaccess.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.adminaccess.AdminAccessLayouts;
import com.welsafen.adminaccess.AdminAccessViewIds;
import com.welsafen.uicomponents.views.DividedRecyclerView;
import com.welsafen.uicomponents.views.EmptyStateView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

/**
 * Immutable once built: every field is final and is set once by the private constructor.
 */
public final class FragmentUsersBinding implements ViewBinding {
    /**
     * Root of the bound layout, returned by getRoot; bind casts the view it receives to
     * CoordinatorLayout before storing it here.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CollapsingToolbarLayout collapse;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final MaterialCardView containerUsers;

    /**
     * Nested binding built by ViewActiveUsersBinding.bind over the included view, so that layout's
     * own children are already checked when this object exists.
     */
    @NonNull
    public final ViewActiveUsersBinding layoutActiveUsers;

    @NonNull
    public final EmptyStateView layoutEmpty;

    /**
     * Nested binding built by ViewAdminAccessFiltersBarBinding.bind, which requires all three of
     * its filter buttons.
     */
    @NonNull
    public final ViewAdminAccessFiltersBarBinding layoutFiltersBar;

    @NonNull
    public final EmptyStateView layoutNoInternet;

    @NonNull
    public final DividedRecyclerView recycler;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so bind is the only way to create an instance; the references are stored unchecked
     * because bind has already rejected nulls.
     */
    private FragmentUsersBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapse,
            @NonNull LinearLayout container, @NonNull MaterialCardView containerUsers,
            @NonNull ViewActiveUsersBinding layoutActiveUsers,
            @NonNull EmptyStateView layoutEmpty,
            @NonNull ViewAdminAccessFiltersBarBinding layoutFiltersBar,
            @NonNull EmptyStateView layoutNoInternet, @NonNull DividedRecyclerView recycler,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.collapse = collapse;
        this.container = container;
        this.containerUsers = containerUsers;
        this.layoutActiveUsers = layoutActiveUsers;
        this.layoutEmpty = layoutEmpty;
        this.layoutFiltersBar = layoutFiltersBar;
        this.layoutNoInternet = layoutNoInternet;
        this.recycler = recycler;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is
     * attached nowhere.
     */
    @NonNull
    public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets the inflater build the root's layout
        // parameters from parent, while the actual attach stays under the attachToParent flag.
        View root = inflater.inflate(AdminAccessLayouts.fragment_users, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so the returned object refers to the views now inside
        // parent; if bind throws, the root has already been added there.
        return bind(root);
    }

    @NonNull
    public static FragmentUsersBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // Lookups run in a fixed order and id is reassigned before each one, so the first
            // absent view in this order is the one reported; if both recycler and toolbar are
            // missing, recycler is named because it is checked earlier.
            id = AdminAccessViewIds.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = AdminAccessViewIds.collapse;
            CollapsingToolbarLayout collapse = ViewBindings.findChildViewById(rootView, id);
            if (collapse == null) {
                break missingId;
            }

            id = AdminAccessViewIds.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = AdminAccessViewIds.container_users;
            MaterialCardView containerUsers = ViewBindings.findChildViewById(rootView, id);
            if (containerUsers == null) {
                break missingId;
            }

            id = AdminAccessViewIds.layout_active_users;
            View layoutActiveUsers = ViewBindings.findChildViewById(rootView, id);
            if (layoutActiveUsers == null) {
                break missingId;
            }
            // The included view is bound at once, so a missing child inside it throws from
            // ViewActiveUsersBinding.bind before the remaining ids here are checked.
            ViewActiveUsersBinding binding_layoutActiveUsers = ViewActiveUsersBinding.bind(layoutActiveUsers);

            id = AdminAccessViewIds.layout_empty;
            EmptyStateView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }

            id = AdminAccessViewIds.layout_filters_bar;
            View layoutFiltersBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutFiltersBar == null) {
                break missingId;
            }
            // As with the active users view, a fault inside the filters bar stops binding here,
            // before layout_no_internet is looked up.
            ViewAdminAccessFiltersBarBinding binding_layoutFiltersBar = ViewAdminAccessFiltersBarBinding.bind(layoutFiltersBar);

            id = AdminAccessViewIds.layout_no_internet;
            EmptyStateView layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoInternet == null) {
                break missingId;
            }

            id = AdminAccessViewIds.recycler;
            DividedRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = AdminAccessViewIds.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = AdminAccessViewIds.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all eleven lookups above returned views.
            return new FragmentUsersBinding((CoordinatorLayout) rootView, appBarLayout, collapse,
                    container, containerUsers, binding_layoutActiveUsers, layoutEmpty,
                    binding_layoutFiltersBar, layoutNoInternet, recycler, swipeRefresh, toolbar);
        }
        // id still holds the value from the lookup that failed, and getResourceName turns it into
        // a readable package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
