/*
 * Binds the status and type FilterButton children of the
 * AdminAccessLayouts.view_admin_access_search_filters_bar layout, rooted at a
 * HorizontalScrollView. It has the same shape as ViewAdminAccessFiltersBarBinding but no sort-by
 * button, so bind checks two ids instead of three. An instance exists only when both buttons were
 * found; otherwise bind throws with the missing view's resource name.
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

public final class ViewAdminAccessSearchFiltersBarBinding implements ViewBinding {
    @NonNull
    private final HorizontalScrollView rootView;

    @NonNull
    public final FilterButton buttonStatusFilter;

    @NonNull
    public final FilterButton buttonTypeFilter;

    /**
     * Private, so every instance passes through the null checks in bind.
     */
    private ViewAdminAccessSearchFiltersBarBinding(@NonNull HorizontalScrollView rootView,
            @NonNull FilterButton buttonStatusFilter, @NonNull FilterButton buttonTypeFilter) {
        this.rootView = rootView;
        this.buttonStatusFilter = buttonStatusFilter;
        this.buttonTypeFilter = buttonTypeFilter;
    }

    @Override
    @NonNull
    public HorizontalScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAdminAccessSearchFiltersBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAdminAccessSearchFiltersBarBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only informs the root's layout parameters here; the view is added to it below
        // only when attachToParent is true.
        View root = inflater.inflate(AdminAccessLayouts.view_admin_access_search_filters_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAdminAccessSearchFiltersBarBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // Status is checked before type, so if both buttons are absent the reported id is
            // button_status_filter.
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

            // Both lookups succeeded by the time this line runs.
            return new ViewAdminAccessSearchFiltersBarBinding((HorizontalScrollView) rootView,
                    buttonStatusFilter, buttonTypeFilter);
        }
        // Resolves the failed id to its resource name so the exception identifies the absent
        // button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
