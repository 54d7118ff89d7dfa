/*
 * Binds the three FilterButton children of the AdminAccessLayouts.view_admin_access_filters_bar
 * layout, whose root is a HorizontalScrollView. FragmentUsersBinding builds one of these from its
 * layout_filters_bar view, so a filter button missing there surfaces as an error thrown from this
 * bind. Either inflate method ends in bind, which returns an instance only when all three buttons
 * are found and otherwise throws with the first missing button's resource name.
 */
package adminaccess.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.adminaccess.AdminAccessLayouts;
import com.welsafen.adminaccess.AdminAccessViewIds;
import com.welsafen.adminaccess.filter.FilterButton;

public final class ViewAdminAccessFiltersBarBinding implements ViewBinding {
    /**
     * Scroll container at the top of the layout, returned by getRoot.
     */
    @NonNull
    private final HorizontalScrollView rootView;

    @NonNull
    public final FilterButton buttonSortByFilter;

    @NonNull
    public final FilterButton buttonStatusFilter;

    @NonNull
    public final FilterButton buttonTypeFilter;

    /**
     * Private; bind is the only caller and supplies only buttons it has found.
     */
    private ViewAdminAccessFiltersBarBinding(@NonNull HorizontalScrollView rootView,
            @NonNull FilterButton buttonSortByFilter,
            @NonNull FilterButton buttonStatusFilter, @NonNull FilterButton buttonTypeFilter) {
        this.rootView = rootView;
        this.buttonSortByFilter = buttonSortByFilter;
        this.buttonStatusFilter = buttonStatusFilter;
        this.buttonTypeFilter = buttonTypeFilter;
    }

    @Override
    @NonNull
    public HorizontalScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAdminAccessFiltersBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAdminAccessFiltersBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps parent's layout parameters on the root, and the
        // explicit add below runs only if the caller asked for it.
        View root = inflater.inflate(AdminAccessLayouts.view_admin_access_filters_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAdminAccessFiltersBarBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // Checks go sort-by, then status, then type; the first one absent stops the search, so
            // if status and type are both missing only status is reported.
            id = AdminAccessViewIds.button_sort_by_filter;
            FilterButton buttonSortByFilter = ViewBindings.findChildViewById(rootView, id);
            if (buttonSortByFilter == null) {
                break missingId;
            }

            id = AdminAccessViewIds.button_status_filter;
            FilterButton buttonStatusFilter = ViewBindings.findChildViewById(rootView, id);
            if (buttonStatusFilter == null) {
                break missingId;
            }

            id = AdminAccessViewIds.button_type_filter;
            FilterButton buttonTypeFilter = ViewBindings.findChildViewById(rootView, id);
            if (buttonTypeFilter == null) {
                break missingId;
            }

            // All three buttons were found if execution reaches this point.
            return new ViewAdminAccessFiltersBarBinding((HorizontalScrollView) rootView,
                    buttonSortByFilter, buttonStatusFilter, buttonTypeFilter);
        }
        // id holds the failed lookup's value, resolved here to a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
