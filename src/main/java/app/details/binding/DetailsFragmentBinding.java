/*
 * Wraps the inflated details screen layout and exposes its RelativeLayout root, five child views
 * and a nested binding for the bottom action bar it includes. It follows the same path as the
 * bottom bar binding: inflate ends in bind, and bind resolves every child in order or throws
 * naming the first missing ID. The bar is bound by delegating to DetailsBottomBarBinding.bind, so
 * a missing view inside the bar surfaces as that method's exception.
 */
package app.details.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

import app.resource.LayoutResources;
import app.resource.ViewIds;

public final class DetailsFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds a full binding rather than a View, so callers reach the bar's actions as
     * detailsBottomBar.shareAction and the bar's container through detailsBottomBar.getRoot().
     */
    @NonNull
    public final DetailsBottomBarBinding detailsBottomBar;

    @NonNull
    public final LinearLayout detailsSectionsHolder;

    @NonNull
    public final ShimmerFrameLayout detailsThumbnailShimmerContainer;

    @NonNull
    public final ShapeableImageView fileThumbnail;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final CoordinatorLayout snackbarContainer;

    private DetailsFragmentBinding(@NonNull RelativeLayout rootView, @NonNull DetailsBottomBarBinding detailsBottomBar,
                                  @NonNull LinearLayout detailsSectionsHolder,
                                  @NonNull ShimmerFrameLayout detailsThumbnailShimmerContainer,
                                  @NonNull ShapeableImageView fileThumbnail,
                                  @NonNull NestedScrollView scrollView,
                                  @NonNull CoordinatorLayout snackbarContainer) {
        this.rootView = rootView;
        this.detailsBottomBar = detailsBottomBar;
        this.detailsSectionsHolder = detailsSectionsHolder;
        this.detailsThumbnailShimmerContainer = detailsThumbnailShimmerContainer;
        this.fileThumbnail = fileThumbnail;
        this.scrollView = scrollView;
        this.snackbarContainer = snackbarContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailsFragmentBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Equivalent to passing a null parent and false; the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent)
    {
        // Passing false keeps the returned view as the layout's own root. When attachToParent is
        // true, the root is added by hand, which needs a non-null parent.
        View root = inflater.inflate(LayoutResources.details_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailsFragmentBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            // The bar is checked first. If it and a later child are both absent, the bar's ID is
            // the one reported.
            id = ViewIds.details_bottom_bar;
            View detailsBottomBarView = ViewBindings.findChildViewById(rootView, id);
            DetailsBottomBarBinding detailsBottomBar;
            if (detailsBottomBarView != null) {
                // All ten of the bar's children are validated here, before any other child of this
                // layout is looked up. A missing inner view throws from
                // DetailsBottomBarBinding.bind with that inner view's name, and this method's own
                // message is never reached. That bind also casts the found view to
                // ConstraintLayout.
                detailsBottomBar = DetailsBottomBarBinding.bind(detailsBottomBarView);
            } else {
                break missingId;
            }

            id = ViewIds.details_sections_holder;
            LinearLayout detailsSectionsHolder = ViewBindings.findChildViewById(rootView, id);
            if (detailsSectionsHolder == null) {
                break missingId;
            }

            id = ViewIds.details_thumbnail_shimmer_container;
            ShimmerFrameLayout detailsThumbnailShimmerContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailsThumbnailShimmerContainer == null) {
                break missingId;
            }

            id = ViewIds.file_thumbnail;
            ShapeableImageView fileThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (fileThumbnail == null) {
                break missingId;
            }

            id = ViewIds.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIds.snackbar_container;
            CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (snackbarContainer == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout, otherwise
            // ClassCastException is thrown after all lookups succeeded.
            return new DetailsFragmentBinding((RelativeLayout) rootView, detailsBottomBar, detailsSectionsHolder,
                    detailsThumbnailShimmerContainer, fileThumbnail, scrollView, snackbarContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
