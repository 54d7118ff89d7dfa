/*
 * Binds a project location screen whose root is a FrameLayout to sixteen required descendants: a
 * button, a card, an icon, two empty-state views, a static map preview, a progress bar, a scroll
 * view and eight text views. inflate creates the tree, attaches it to parent only on request, and
 * passes it to bind. bind looks up every id in a fixed order inside a labeled block, and the
 * shared id variable keeps the last id tried, so the single throw after the block can name
 * whichever view was missing. The constructor is private, so every instance comes from bind with
 * all fields non-null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.uicomponents.views.EmptyStateView;
import com.welsafen.uicomponents.views.MapboxStaticPreview;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.ids.LayoutIds;
import app.ids.ResourceIds;

public final class ProjectLocationBinding2 implements ViewBinding {

    public final MaterialButton buttonRemoveLocation;
    public final MaterialCardView cardViewLocation;
    public final ImageView icon;
    public final EmptyStateView layoutNoInternet;
    public final EmptyStateView layoutNotFound;
    public final MapboxStaticPreview mapView;
    public final ProgressBar progressView;
    public final NestedScrollView scrollView;
    public final TextView textAutomaticallyUploadPhotos;
    public final TextView textForYourInformation;
    public final TextView textLocation;
    public final TextView textLocationSubtitle;
    public final TextView textLocationTitle;
    public final TextView textUploadFolder;
    public final TextView textUploadFolderName;
    public final TextView textUploadFolderPath;

    /**
     * Typed as FrameLayout because bind casts the supplied root to that type, letting getRoot
     * return the narrower type instead of plain View.
     */
    private final FrameLayout rootView;

    private ProjectLocationBinding2(FrameLayout rootView, MaterialButton buttonRemoveLocation, MaterialCardView cardViewLocation, ImageView icon, EmptyStateView layoutNoInternet, EmptyStateView layoutNotFound, MapboxStaticPreview mapView, ProgressBar progressView, NestedScrollView scrollView, TextView textAutomaticallyUploadPhotos, TextView textForYourInformation, TextView textLocation, TextView textLocationSubtitle, TextView textLocationTitle, TextView textUploadFolder, TextView textUploadFolderName, TextView textUploadFolderPath) {

         this.rootView = rootView;
         this.buttonRemoveLocation = buttonRemoveLocation;
         this.cardViewLocation = cardViewLocation;
         this.icon = icon;
         this.layoutNoInternet = layoutNoInternet;
         this.layoutNotFound = layoutNotFound;
         this.mapView = mapView;
         this.progressView = progressView;
         this.scrollView = scrollView;
         this.textAutomaticallyUploadPhotos = textAutomaticallyUploadPhotos;
         this.textForYourInformation = textForYourInformation;
         this.textLocation = textLocation;
         this.textLocationSubtitle = textLocationSubtitle;
         this.textLocationTitle = textLocationTitle;
         this.textUploadFolder = textUploadFolder;
         this.textUploadFolderName = textUploadFolderName;
         this.textUploadFolderPath = textUploadFolderPath;

    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ProjectLocationBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProjectLocationBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the new root itself rather than
        // parent, while a given parent still provides layout parameters; attaching is done below.
        View root = inflater.inflate(LayoutIds.fragment_project_location, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so a null parent with attach set throws
            // here before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProjectLocationBinding2 bind(View rootView) {
        // Holds the id of the lookup in progress; it is set before each search, so on a break it
        // still equals the id that came back null.
        int id;
        // Any break jumps past the return to the throw after this block, so the lookups form one
        // chain that stops at the first failure.
        missingId: {

        id = ResourceIds.button_remove_location;
        MaterialButton buttonRemoveLocation = ViewBindings.findChildViewById(rootView, id);
        if (buttonRemoveLocation == null) {
            break missingId;
        }

        id = ResourceIds.card_view_location;
        MaterialCardView cardViewLocation = ViewBindings.findChildViewById(rootView, id);
        if (cardViewLocation == null) {
            break missingId;
        }

        id = ResourceIds.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            break missingId;
        }

        id = ResourceIds.layout_no_internet;
        EmptyStateView layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
        if (layoutNoInternet == null) {
            break missingId;
        }

        id = ResourceIds.layout_not_found;
        EmptyStateView layoutNotFound = ViewBindings.findChildViewById(rootView, id);
        if (layoutNotFound == null) {
            break missingId;
        }

        id = ResourceIds.map_view;
        // findChildViewById returns its generic type, so the assignment to each declared local is
        // checked; a view found under this id that is not of that class raises ClassCastException
        // here rather than the NullPointerException below.
        MapboxStaticPreview mapView = ViewBindings.findChildViewById(rootView, id);
        if (mapView == null) {
            break missingId;
        }

        id = ResourceIds.progress_view;
        ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
        if (progressView == null) {
            break missingId;
        }

        id = ResourceIds.scroll_view;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        // Example: if every view before scroll_view is found but this one is not, the break fires
        // with id equal to scroll_view, and the eight text views after it are never searched.
        if (scrollView == null) {
            break missingId;
        }

        id = ResourceIds.text_automatically_upload_photos;
        TextView textAutomaticallyUploadPhotos = ViewBindings.findChildViewById(rootView, id);
        if (textAutomaticallyUploadPhotos == null) {
            break missingId;
        }

        id = ResourceIds.text_for_your_information;
        TextView textForYourInformation = ViewBindings.findChildViewById(rootView, id);
        if (textForYourInformation == null) {
            break missingId;
        }

        id = ResourceIds.text_location;
        TextView textLocation = ViewBindings.findChildViewById(rootView, id);
        if (textLocation == null) {
            break missingId;
        }

        id = ResourceIds.text_location_subtitle;
        TextView textLocationSubtitle = ViewBindings.findChildViewById(rootView, id);
        if (textLocationSubtitle == null) {
            break missingId;
        }

        id = ResourceIds.text_location_title;
        TextView textLocationTitle = ViewBindings.findChildViewById(rootView, id);
        if (textLocationTitle == null) {
            break missingId;
        }

        id = ResourceIds.text_upload_folder;
        TextView textUploadFolder = ViewBindings.findChildViewById(rootView, id);
        if (textUploadFolder == null) {
            break missingId;
        }

        id = ResourceIds.text_upload_folder_name;
        TextView textUploadFolderName = ViewBindings.findChildViewById(rootView, id);
        if (textUploadFolderName == null) {
            break missingId;
        }

        id = ResourceIds.text_upload_folder_path;
        TextView textUploadFolderPath = ViewBindings.findChildViewById(rootView, id);
        if (textUploadFolderPath == null) {
            break missingId;
        }

        // Any root that is not a FrameLayout fails this cast with ClassCastException, and only
        // after all sixteen lookups have succeeded.
        return new ProjectLocationBinding2((FrameLayout) rootView, buttonRemoveLocation, cardViewLocation, icon, layoutNoInternet, layoutNotFound, mapView, progressView, scrollView, textAutomaticallyUploadPhotos, textForYourInformation, textLocation, textLocationSubtitle, textLocationTitle, textUploadFolder, textUploadFolderName, textUploadFolderPath);
        }
        // No assignment follows a break, so id still holds the failed lookup's value;
        // getResourceName turns it into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
