/*
 * Binds the search filters bar to typed fields: a HorizontalScrollView root holding a
 * clear-filters MaterialButton and four FilterButtons for date, location, type and uploader. bind
 * looks up the five buttons by id in a fixed order and stops at the first one missing. In that
 * case it throws a NullPointerException with that id's resource name. The inflate overloads
 * inflate the layout unattached, add it to a parent only when asked, and pass it to bind. The root
 * stays private and is returned by getRoot.
 */
package searchui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.welsafen.search.ui.filter.FilterButton;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ViewIds;

/**
 * Instances come only from bind or inflate, since the constructor is private and every field is
 * final.
 */
public final class ViewSearchFiltersBinding implements ViewBinding {
    /**
     * Typed as MaterialButton, unlike the four filter fields, so bind casts this lookup to a
     * different class than the rest.
     */
    public final MaterialButton buttonClearFilters;
    public final FilterButton buttonDateFilter;
    public final FilterButton buttonLocationFilter;
    public final FilterButton buttonTypeFilter;
    public final FilterButton buttonUploadedByFilter;
    /**
     * Exposed only through getRoot, which returns it typed as HorizontalScrollView.
     */
    private final HorizontalScrollView rootView;

    private ViewSearchFiltersBinding(HorizontalScrollView rootView, MaterialButton buttonClearFilters, FilterButton buttonDateFilter, FilterButton buttonLocationFilter, FilterButton buttonTypeFilter, FilterButton buttonUploadedByFilter) {
        this.rootView = rootView;
        this.buttonClearFilters = buttonClearFilters;
        this.buttonDateFilter = buttonDateFilter;
        this.buttonLocationFilter = buttonLocationFilter;
        this.buttonTypeFilter = buttonTypeFilter;
        this.buttonUploadedByFilter = buttonUploadedByFilter;
    }

    public static ViewSearchFiltersBinding bind(View view) {
        // id tracks the id being looked up. Lookup order decides which missing id the exception
        // reports first.
        int id = ViewIds.button_clear_filters;
        // If the view with this id is not a MaterialButton, the cast throws ClassCastException
        // rather than the missing-view error.
        MaterialButton buttonClearFilters = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (buttonClearFilters != null) {
            id = ViewIds.button_date_filter;
            // Looked up only after the clear button was found. For example, if both are missing,
            // the message names button_clear_filters.
            FilterButton buttonDateFilter = (FilterButton) ViewBindings.findChildViewById(view, id);
            if (buttonDateFilter != null) {
                id = ViewIds.button_location_filter;
                FilterButton buttonLocationFilter = (FilterButton) ViewBindings.findChildViewById(view, id);
                if (buttonLocationFilter != null) {
                    id = ViewIds.button_type_filter;
                    FilterButton buttonTypeFilter = (FilterButton) ViewBindings.findChildViewById(view, id);
                    if (buttonTypeFilter != null) {
                        id = ViewIds.button_uploaded_by_filter;
                        FilterButton buttonUploadedByFilter = (FilterButton) ViewBindings.findChildViewById(view, id);
                        if (buttonUploadedByFilter != null) {
                            // The cast is the last step, so a root of the wrong type is detected
                            // only after all five children have been found.
                            return new ViewSearchFiltersBinding((HorizontalScrollView) view, buttonClearFilters, buttonDateFilter, buttonLocationFilter, buttonTypeFilter, buttonUploadedByFilter);
                        }
                    }
                }
            }
        }
        // id holds whichever lookup returned null, and getResourceName turns it into the name
        // shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ViewSearchFiltersBinding inflate(LayoutInflater layoutInflater) {
        // Delegates with no parent and no attaching, so the returned root is detached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public HorizontalScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Inflates unattached and adds the view to viewGroup only when attachToParent is true. Passing
     * attachToParent true with a null viewGroup throws NullPointerException.
     */
    public static ViewSearchFiltersBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup is passed only for layout params, with attaching left false; the manual
        // addView below does the attaching.
        View inflate = layoutInflater.inflate(LayoutIds.view_search_filters, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so a missing button throws after the bar is already in
        // viewGroup.
        return bind(inflate);
    }
}
