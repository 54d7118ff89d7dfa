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
 * Binding for view_search_filters. The clear button and all four filter buttons are required.
 */
public final class ViewSearchFiltersBinding implements ViewBinding {
    public final MaterialButton buttonClearFilters;
    public final FilterButton buttonDateFilter;
    public final FilterButton buttonLocationFilter;
    public final FilterButton buttonTypeFilter;
    public final FilterButton buttonUploadedByFilter;
    private final HorizontalScrollView rootView;

    private ViewSearchFiltersBinding(HorizontalScrollView horizontalScrollView, MaterialButton materialButton, FilterButton filterButton, FilterButton filterButton2, FilterButton filterButton3, FilterButton filterButton4) {
        this.rootView = horizontalScrollView;
        this.buttonClearFilters = materialButton;
        this.buttonDateFilter = filterButton;
        this.buttonLocationFilter = filterButton2;
        this.buttonTypeFilter = filterButton3;
        this.buttonUploadedByFilter = filterButton4;
    }

    public static ViewSearchFiltersBinding bind(View view) {
        // i tracks the id being looked up. Lookup order decides which missing id the exception
        // reports first.
        int i = ViewIds.button_clear_filters;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (materialButton != null) {
            i = ViewIds.button_date_filter;
            FilterButton filterButton = (FilterButton) ViewBindings.findChildViewById(view, i);
            if (filterButton != null) {
                i = ViewIds.button_location_filter;
                FilterButton filterButton2 = (FilterButton) ViewBindings.findChildViewById(view, i);
                if (filterButton2 != null) {
                    i = ViewIds.button_type_filter;
                    FilterButton filterButton3 = (FilterButton) ViewBindings.findChildViewById(view, i);
                    if (filterButton3 != null) {
                        i = ViewIds.button_uploaded_by_filter;
                        FilterButton filterButton4 = (FilterButton) ViewBindings.findChildViewById(view, i);
                        if (filterButton4 != null) {
                            // The root must be a HorizontalScrollView. Arguments follow the
                            // constructor order: clear, date, location, type, uploaded by.
                            return new ViewSearchFiltersBinding((HorizontalScrollView) view, materialButton, filterButton, filterButton2, filterButton3, filterButton4);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewSearchFiltersBinding inflate(LayoutInflater layoutInflater) {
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
        View inflate = layoutInflater.inflate(LayoutIds.view_search_filters, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
