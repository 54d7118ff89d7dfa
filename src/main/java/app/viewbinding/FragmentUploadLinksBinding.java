/*
 * View binding for the upload-links fragment layout. bind resolves fifteen required children below
 * a RelativeLayout root: two buttons, two linear containers, two images, a progress bar, a switch
 * and seven text views. Each lookup succeeds only if every earlier one did, and the first miss
 * ends in a NullPointerException. inflate creates the layout, optionally attaches it to a parent,
 * and then runs bind on its root, so callers get either a complete binding or an exception and
 * never one with null fields.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

public final class FragmentUploadLinksBinding implements ViewBinding {
    /**
     * The two buttons hold the email-link and get-link actions in the bottom area; both must exist
     * for bind to succeed.
     */
    public final MaterialButton buttonUploadLinksEmailLink;
    public final MaterialButton buttonUploadLinksGetLink;
    /**
     * The bottom container and the link-expiry option row are bound as LinearLayouts, so the
     * layout must declare them with that type or the cast in bind fails.
     */
    public final LinearLayout containerUploadLinksBottom;
    public final LinearLayout containerUploadLinksLinkExpiryOption;
    /**
     * Both images are bound as plain ImageView, so any ImageView subclass in the layout also
     * satisfies the cast.
     */
    public final ImageView imageOpenLinkFile;
    public final ImageView imageUploadLinksLinkExpiryOption;
    public final ProgressBar progressUploadLinks;
    /**
     * Private, with getRoot returning it as a RelativeLayout without a cast at the call site.
     */
    private final RelativeLayout rootView;
    public final MaterialSwitch switchUploadLinksSeparateFolderOption;
    /**
     * The seven text views cover the folder name, the hint, and the title and description of each
     * option; all are required.
     */
    public final TextView textUploadLinksFolderName;
    public final TextView textUploadLinksHint;
    public final TextView textUploadLinksLinkExpiryOptionDescription;
    public final TextView textUploadLinksLinkExpiryOptionTitle;
    public final TextView textUploadLinksSeparateFolderOptionDescription;
    public final TextView textUploadLinksSeparateFolderOptionTitle;
    public final TextView textUploadLinksSettingsTitle;

    /**
     * Private, so bind is the only way to build one, and it passes a non-null value for every
     * argument.
     */
    private FragmentUploadLinksBinding(RelativeLayout rootView, MaterialButton buttonUploadLinksEmailLink, MaterialButton buttonUploadLinksGetLink, LinearLayout containerUploadLinksBottom, LinearLayout containerUploadLinksLinkExpiryOption, ImageView imageOpenLinkFile, ImageView imageUploadLinksLinkExpiryOption, ProgressBar progressUploadLinks, MaterialSwitch switchUploadLinksSeparateFolderOption, TextView textUploadLinksFolderName, TextView textUploadLinksHint, TextView textUploadLinksLinkExpiryOptionDescription, TextView textUploadLinksLinkExpiryOptionTitle, TextView textUploadLinksSeparateFolderOptionDescription, TextView textUploadLinksSeparateFolderOptionTitle, TextView textUploadLinksSettingsTitle) {
        this.rootView = rootView;
        this.buttonUploadLinksEmailLink = buttonUploadLinksEmailLink;
        this.buttonUploadLinksGetLink = buttonUploadLinksGetLink;
        this.containerUploadLinksBottom = containerUploadLinksBottom;
        this.containerUploadLinksLinkExpiryOption = containerUploadLinksLinkExpiryOption;
        this.imageOpenLinkFile = imageOpenLinkFile;
        this.imageUploadLinksLinkExpiryOption = imageUploadLinksLinkExpiryOption;
        this.progressUploadLinks = progressUploadLinks;
        this.switchUploadLinksSeparateFolderOption = switchUploadLinksSeparateFolderOption;
        this.textUploadLinksFolderName = textUploadLinksFolderName;
        this.textUploadLinksHint = textUploadLinksHint;
        this.textUploadLinksLinkExpiryOptionDescription = textUploadLinksLinkExpiryOptionDescription;
        this.textUploadLinksLinkExpiryOptionTitle = textUploadLinksLinkExpiryOptionTitle;
        this.textUploadLinksSeparateFolderOptionDescription = textUploadLinksSeparateFolderOptionDescription;
        this.textUploadLinksSeparateFolderOptionTitle = textUploadLinksSeparateFolderOptionTitle;
        this.textUploadLinksSettingsTitle = textUploadLinksSettingsTitle;
    }

    public static FragmentUploadLinksBinding bind(View rootView) {
        // The lookups run in field order and each depends on the one before, so the last id
        // assigned always belongs to the view that failed.
        int id = ViewIds.button_upload_links_email_link;
        // The search covers descendants of rootView only; an id on rootView itself would not
        // match.
        MaterialButton buttonUploadLinksEmailLink = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonUploadLinksEmailLink != null) {
            id = ViewIds.button_upload_links_get_link;
            MaterialButton buttonUploadLinksGetLink = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonUploadLinksGetLink != null) {
                id = ViewIds.container_upload_links_bottom;
                LinearLayout containerUploadLinksBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (containerUploadLinksBottom != null) {
                    id = ViewIds.container_upload_links_link_expiry_option;
                    LinearLayout containerUploadLinksLinkExpiryOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (containerUploadLinksLinkExpiryOption != null) {
                        id = ViewIds.image_open_link_file;
                        ImageView imageOpenLinkFile = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imageOpenLinkFile != null) {
                            id = ViewIds.image_upload_links_link_expiry_option;
                            ImageView imageUploadLinksLinkExpiryOption = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imageUploadLinksLinkExpiryOption != null) {
                                // The same id name is also bound by FragmentEmailLinkBinding. The
                                // lookup is scoped to this rootView, so only the view inside this
                                // layout is found.
                                id = ViewIds.progress_upload_links;
                                ProgressBar progressUploadLinks = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                if (progressUploadLinks != null) {
                                    // The separate-folder switch id is shared with the email-link
                                    // layout in the same way, and only this layout's instance is
                                    // bound.
                                    id = ViewIds.switch_upload_links_separate_folder_option;
                                    MaterialSwitch switchUploadLinksSeparateFolderOption = (MaterialSwitch) ViewBindings.findChildViewById(rootView, id);
                                    if (switchUploadLinksSeparateFolderOption != null) {
                                        id = ViewIds.text_upload_links_folder_name;
                                        TextView textUploadLinksFolderName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textUploadLinksFolderName != null) {
                                            // text_upload_links_hint is another id the email-link
                                            // binding also resolves, within its own root.
                                            id = ViewIds.text_upload_links_hint;
                                            TextView textUploadLinksHint = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textUploadLinksHint != null) {
                                                id = ViewIds.text_upload_links_link_expiry_option_description;
                                                TextView textUploadLinksLinkExpiryOptionDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (textUploadLinksLinkExpiryOptionDescription != null) {
                                                    id = ViewIds.text_upload_links_link_expiry_option_title;
                                                    TextView textUploadLinksLinkExpiryOptionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (textUploadLinksLinkExpiryOptionTitle != null) {
                                                        id = ViewIds.text_upload_links_separate_folder_option_description;
                                                        TextView textUploadLinksSeparateFolderOptionDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (textUploadLinksSeparateFolderOptionDescription != null) {
                                                            id = ViewIds.text_upload_links_separate_folder_option_title;
                                                            TextView textUploadLinksSeparateFolderOptionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (textUploadLinksSeparateFolderOptionTitle != null) {
                                                                id = ViewIds.text_upload_links_settings_title;
                                                                TextView textUploadLinksSettingsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (textUploadLinksSettingsTitle != null) {
                                                                    // Reached only when all fifteen lookups succeed. The
                                                                    // cast fails with ClassCastException if the layout
                                                                    // root is not a RelativeLayout.
                                                                    return new FragmentUploadLinksBinding((RelativeLayout) rootView, buttonUploadLinksEmailLink, buttonUploadLinksGetLink, containerUploadLinksBottom, containerUploadLinksLinkExpiryOption, imageOpenLinkFile, imageUploadLinksLinkExpiryOption, progressUploadLinks, switchUploadLinksSeparateFolderOption, textUploadLinksFolderName, textUploadLinksHint, textUploadLinksLinkExpiryOptionDescription, textUploadLinksLinkExpiryOptionTitle, textUploadLinksSeparateFolderOptionDescription, textUploadLinksSeparateFolderOptionTitle, textUploadLinksSettingsTitle);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if image_open_link_file is absent, id was last set to that value, so the
        // message names it and the four views already found are dropped.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static FragmentUploadLinksBinding inflate(LayoutInflater inflater) {
        // A null parent is allowed because it is not used when attachToParent is false.
        return inflate(inflater, null, false);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FragmentUploadLinksBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only, and false keeps the returned view as the layout
        // root that bind needs.
        View root = inflater.inflate(LayoutIds.fragment_upload_links, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, and the view is added only
            // after inflation succeeds.
            parent.addView(root);
        }
        return bind(root);
    }
}
