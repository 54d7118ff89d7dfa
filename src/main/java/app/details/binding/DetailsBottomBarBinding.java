/*
 * Wraps an inflated bottom action bar layout and exposes its ConstraintLayout root and ten child
 * views as final fields, so callers reach each action without their own lookups. Callers either
 * inflate the layout through one of the two inflate methods, both of which end in bind, or call
 * bind on a view they already have. bind looks up every child in a fixed order and builds the
 * object only when all of them are present; otherwise it throws an exception naming the first
 * missing ID.
 */
package app.details.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.LayoutResources;
import app.resource.ViewIds;

/**
 * Every field is set once in the private constructor, which only bind calls and only after all ten
 * lookups have returned non-null views, so no field is ever null.
 */
public final class DetailsBottomBarBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot, typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout deleteAction;

    @NonNull
    public final LinearLayout moreAction;

    @NonNull
    public final LinearLayout moveCopyAction;

    /**
     * The only TextView among the children; the actions are LinearLayout containers and the
     * separator is a plain View.
     */
    @NonNull
    public final TextView moveCopyTitle;

    @NonNull
    public final LinearLayout offlineMarkOfflineAction;

    @NonNull
    public final LinearLayout offlineRemoveAction;

    @NonNull
    public final LinearLayout openWithAction;

    @NonNull
    public final LinearLayout pinToHomescreenAction;

    @NonNull
    public final LinearLayout shareAction;

    @NonNull
    public final View topSeparatorView;

    private DetailsBottomBarBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout deleteAction,
                                   @NonNull LinearLayout moreAction, @NonNull LinearLayout moveCopyAction,
                                   @NonNull TextView moveCopyTitle, @NonNull LinearLayout offlineMarkOfflineAction,
                                   @NonNull LinearLayout offlineRemoveAction, @NonNull LinearLayout openWithAction,
                                   @NonNull LinearLayout pinToHomescreenAction, @NonNull LinearLayout shareAction,
                                   @NonNull View topSeparatorView) {
        this.rootView = rootView;
        this.deleteAction = deleteAction;
        this.moreAction = moreAction;
        this.moveCopyAction = moveCopyAction;
        this.moveCopyTitle = moveCopyTitle;
        this.offlineMarkOfflineAction = offlineMarkOfflineAction;
        this.offlineRemoveAction = offlineRemoveAction;
        this.openWithAction = openWithAction;
        this.pinToHomescreenAction = pinToHomescreenAction;
        this.shareAction = shareAction;
        this.topSeparatorView = topSeparatorView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailsBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root gets no container layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailsBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is false even when attaching, because LayoutInflater would otherwise return
        // parent instead of the layout's own root, and bind needs that root. A non-null parent
        // still supplies the root's layout params. If attachToParent is true, parent must be
        // non-null or addView fails.
        View root = inflater.inflate(LayoutResources.details_bottom_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailsBottomBarBinding bind(@NonNull View rootView) {
        
        // id always holds the ID most recently looked up, so after a break it names the view that
        // was missing. The labeled block sends every failed lookup to the single error path below.
        int id;
        missingId: {
            id = ViewIds.delete_action;
            // Lookups stop at the first null. For example, if both more_action and share_action
            // were absent, only more_action would be reported.
            LinearLayout deleteAction = ViewBindings.findChildViewById(rootView, id);
            if (deleteAction == null) {
                break missingId;
            }

            id = ViewIds.more_action;
            LinearLayout moreAction = ViewBindings.findChildViewById(rootView, id);
            if (moreAction == null) {
                break missingId;
            }

            id = ViewIds.move_copy_action;
            LinearLayout moveCopyAction = ViewBindings.findChildViewById(rootView, id);
            if (moveCopyAction == null) {
                break missingId;
            }

            id = ViewIds.move_copy_title;
            TextView moveCopyTitle = ViewBindings.findChildViewById(rootView, id);
            if (moveCopyTitle == null) {
                break missingId;
            }

            id = ViewIds.offline_mark_offline_action;
            LinearLayout offlineMarkOfflineAction = ViewBindings.findChildViewById(rootView, id);
            if (offlineMarkOfflineAction == null) {
                break missingId;
            }

            id = ViewIds.offline_remove_action;
            LinearLayout offlineRemoveAction = ViewBindings.findChildViewById(rootView, id);
            if (offlineRemoveAction == null) {
                break missingId;
            }

            id = ViewIds.open_with_action;
            LinearLayout openWithAction = ViewBindings.findChildViewById(rootView, id);
            if (openWithAction == null) {
                break missingId;
            }

            id = ViewIds.pin_to_homescreen_action;
            LinearLayout pinToHomescreenAction = ViewBindings.findChildViewById(rootView, id);
            if (pinToHomescreenAction == null) {
                break missingId;
            }

            id = ViewIds.share_action;
            LinearLayout shareAction = ViewBindings.findChildViewById(rootView, id);
            if (shareAction == null) {
                break missingId;
            }

            id = ViewIds.top_separator_view;
            View topSeparatorView = ViewBindings.findChildViewById(rootView, id);
            if (topSeparatorView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout. Any other root type
            // throws ClassCastException here, even though every child was found.
            return new DetailsBottomBarBinding((ConstraintLayout) rootView, deleteAction, moreAction,
                    moveCopyAction, moveCopyTitle, offlineMarkOfflineAction, offlineRemoveAction,
                    openWithAction, pinToHomescreenAction, shareAction, topSeparatorView);
        }
        // Turns the numeric ID into its resource name, so the message shows a readable name
        // instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
