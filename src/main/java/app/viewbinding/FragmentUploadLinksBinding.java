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

/**
 * Binding for the upload links settings layout. All fifteen child views are required, so no field
 * is null once bind returns.
 */
public final class FragmentUploadLinksBinding implements ViewBinding {
    public final MaterialButton buttonUploadLinksEmailLink;
    public final MaterialButton buttonUploadLinksGetLink;
    public final LinearLayout containerUploadLinksBottom;
    public final LinearLayout containerUploadLinksLinkExpiryOption;
    public final ImageView imageOpenLinkFile;
    public final ImageView imageUploadLinksLinkExpiryOption;
    public final ProgressBar progressUploadLinks;
    /**
     * rootView is private, and callers reach it only through getRoot.
     */
    private final RelativeLayout rootView;
    public final MaterialSwitch switchUploadLinksSeparateFolderOption;
    public final TextView textUploadLinksFolderName;
    public final TextView textUploadLinksHint;
    public final TextView textUploadLinksLinkExpiryOptionDescription;
    public final TextView textUploadLinksLinkExpiryOptionTitle;
    public final TextView textUploadLinksSeparateFolderOptionDescription;
    public final TextView textUploadLinksSeparateFolderOptionTitle;
    public final TextView textUploadLinksSettingsTitle;

    /**
     * The arguments follow the field order. The constructor is private, so instances come only
     * from bind or inflate.
     */
    private FragmentUploadLinksBinding(RelativeLayout rootView2, MaterialButton buttonUploadLinksEmailLink2, MaterialButton buttonUploadLinksGetLink2, LinearLayout containerUploadLinksBottom2, LinearLayout containerUploadLinksLinkExpiryOption2, ImageView imageOpenLinkFile2, ImageView imageUploadLinksLinkExpiryOption2, ProgressBar progressUploadLinks2, MaterialSwitch switchUploadLinksSeparateFolderOption2, TextView textUploadLinksFolderName2, TextView textUploadLinksHint2, TextView textUploadLinksLinkExpiryOptionDescription2, TextView textUploadLinksLinkExpiryOptionTitle2, TextView textUploadLinksSeparateFolderOptionDescription2, TextView textUploadLinksSeparateFolderOptionTitle2, TextView textUploadLinksSettingsTitle2) {
        this.rootView = rootView2;
        this.buttonUploadLinksEmailLink = buttonUploadLinksEmailLink2;
        this.buttonUploadLinksGetLink = buttonUploadLinksGetLink2;
        this.containerUploadLinksBottom = containerUploadLinksBottom2;
        this.containerUploadLinksLinkExpiryOption = containerUploadLinksLinkExpiryOption2;
        this.imageOpenLinkFile = imageOpenLinkFile2;
        this.imageUploadLinksLinkExpiryOption = imageUploadLinksLinkExpiryOption2;
        this.progressUploadLinks = progressUploadLinks2;
        this.switchUploadLinksSeparateFolderOption = switchUploadLinksSeparateFolderOption2;
        this.textUploadLinksFolderName = textUploadLinksFolderName2;
        this.textUploadLinksHint = textUploadLinksHint2;
        this.textUploadLinksLinkExpiryOptionDescription = textUploadLinksLinkExpiryOptionDescription2;
        this.textUploadLinksLinkExpiryOptionTitle = textUploadLinksLinkExpiryOptionTitle2;
        this.textUploadLinksSeparateFolderOptionDescription = textUploadLinksSeparateFolderOptionDescription2;
        this.textUploadLinksSeparateFolderOptionTitle = textUploadLinksSeparateFolderOptionTitle2;
        this.textUploadLinksSettingsTitle = textUploadLinksSettingsTitle2;
    }

    /**
     * Checks children in field order, and each step runs only if the previous view was found, so
     * later views are never looked up after a miss.
     */
    public static FragmentUploadLinksBinding bind(View rootView2) {
        int id = ViewIds.button_upload_links_email_link;
        MaterialButton buttonUploadLinksEmailLink2 = (MaterialButton) ViewBindings.findChildViewById(rootView2, id);
        if (buttonUploadLinksEmailLink2 != null) {
            id = ViewIds.button_upload_links_get_link;
            MaterialButton buttonUploadLinksGetLink2 = (MaterialButton) ViewBindings.findChildViewById(rootView2, id);
            if (buttonUploadLinksGetLink2 != null) {
                id = ViewIds.container_upload_links_bottom;
                LinearLayout containerUploadLinksBottom2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                if (containerUploadLinksBottom2 != null) {
                    id = ViewIds.container_upload_links_link_expiry_option;
                    LinearLayout containerUploadLinksLinkExpiryOption2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                    if (containerUploadLinksLinkExpiryOption2 != null) {
                        id = ViewIds.image_open_link_file;
                        ImageView imageOpenLinkFile2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                        if (imageOpenLinkFile2 != null) {
                            id = ViewIds.image_upload_links_link_expiry_option;
                            ImageView imageUploadLinksLinkExpiryOption2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                            if (imageUploadLinksLinkExpiryOption2 != null) {
                                // These three IDs (progress, separate-folder switch and hint) are
                                // also bound by FragmentEmailLinkBinding, and each lookup is
                                // scoped to this root view.
                                id = ViewIds.progress_upload_links;
                                ProgressBar progressUploadLinks2 = (ProgressBar) ViewBindings.findChildViewById(rootView2, id);
                                if (progressUploadLinks2 != null) {
                                    id = ViewIds.switch_upload_links_separate_folder_option;
                                    MaterialSwitch switchUploadLinksSeparateFolderOption2 = (MaterialSwitch) ViewBindings.findChildViewById(rootView2, id);
                                    if (switchUploadLinksSeparateFolderOption2 != null) {
                                        id = ViewIds.text_upload_links_folder_name;
                                        TextView textUploadLinksFolderName2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                        if (textUploadLinksFolderName2 != null) {
                                            id = ViewIds.text_upload_links_hint;
                                            TextView textUploadLinksHint2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                            if (textUploadLinksHint2 != null) {
                                                id = ViewIds.text_upload_links_link_expiry_option_description;
                                                TextView textUploadLinksLinkExpiryOptionDescription2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                if (textUploadLinksLinkExpiryOptionDescription2 != null) {
                                                    id = ViewIds.text_upload_links_link_expiry_option_title;
                                                    TextView textUploadLinksLinkExpiryOptionTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                    if (textUploadLinksLinkExpiryOptionTitle2 != null) {
                                                        id = ViewIds.text_upload_links_separate_folder_option_description;
                                                        TextView textUploadLinksSeparateFolderOptionDescription2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                        if (textUploadLinksSeparateFolderOptionDescription2 != null) {
                                                            id = ViewIds.text_upload_links_separate_folder_option_title;
                                                            TextView textUploadLinksSeparateFolderOptionTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                            if (textUploadLinksSeparateFolderOptionTitle2 != null) {
                                                                id = ViewIds.text_upload_links_settings_title;
                                                                TextView textUploadLinksSettingsTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                                if (textUploadLinksSettingsTitle2 != null) {
                                                                    // The root must be a RelativeLayout; any other root
                                                                    // type throws ClassCastException rather than the
                                                                    // NullPointerException below.
                                                                    return new FragmentUploadLinksBinding((RelativeLayout) rootView2, buttonUploadLinksEmailLink2, buttonUploadLinksGetLink2, containerUploadLinksBottom2, containerUploadLinksLinkExpiryOption2, imageOpenLinkFile2, imageUploadLinksLinkExpiryOption2, progressUploadLinks2, switchUploadLinksSeparateFolderOption2, textUploadLinksFolderName2, textUploadLinksHint2, textUploadLinksLinkExpiryOptionDescription2, textUploadLinksLinkExpiryOptionTitle2, textUploadLinksSeparateFolderOptionDescription2, textUploadLinksSeparateFolderOptionTitle2, textUploadLinksSettingsTitle2);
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
        // id holds the ID of the first child that was not found, so the resource name in the
        // message points at it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    public static FragmentUploadLinksBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FragmentUploadLinksBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false because inflate would otherwise return the parent
        // rather than the layout root that bind expects.
        View root = inflater.inflate(LayoutIds.fragment_upload_links, parent, false);
        // parent must be non-null here. The view is attached after inflation and before binding.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
