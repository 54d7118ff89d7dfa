/*
 * View binding for the email-link fragment layout. inflate builds the layout and passes its root
 * to bind, which resolves eight required children: a chip group, a progress bar, a switch, three
 * text views and two text input fields. Missing children make bind throw instead of returning a
 * partial binding. The fields are public and final, so callers read the views directly after
 * construction, and the root is exposed through getRoot.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

public final class FragmentEmailLinkBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose covariant return type gives callers a
     * RelativeLayout without a cast.
     */
    private final RelativeLayout rootView;
    public final ChipGroup chipGroup;
    public final ProgressBar progressUploadLinks;
    public final MaterialSwitch switchUploadLinksSeparateFolderOption;
    public final TextView textEmailLinkCopyMeOptionDescription;
    public final TextView textEmailLinkCopyMeOptionTitle;
    public final TextInputEditText textEmailLinkEmails;
    public final TextInputEditText textEmailLinkMessage;
    public final TextView textUploadLinksHint;

    /**
     * Called only from bind, once every lookup has succeeded, so no field is ever null.
     */
    private FragmentEmailLinkBinding(RelativeLayout rootView, ChipGroup chipGroup, ProgressBar progressUploadLinks, MaterialSwitch switchUploadLinksSeparateFolderOption, TextView textEmailLinkCopyMeOptionDescription, TextView textEmailLinkCopyMeOptionTitle, TextInputEditText textEmailLinkEmails, TextInputEditText textEmailLinkMessage, TextView textUploadLinksHint) {
        this.rootView = rootView;
        this.chipGroup = chipGroup;
        this.progressUploadLinks = progressUploadLinks;
        this.switchUploadLinksSeparateFolderOption = switchUploadLinksSeparateFolderOption;
        this.textEmailLinkCopyMeOptionDescription = textEmailLinkCopyMeOptionDescription;
        this.textEmailLinkCopyMeOptionTitle = textEmailLinkCopyMeOptionTitle;
        this.textEmailLinkEmails = textEmailLinkEmails;
        this.textEmailLinkMessage = textEmailLinkMessage;
        this.textUploadLinksHint = textUploadLinksHint;
    }

    /**
     * Looks up children below rootView in field order, and the first lookup that returns null
     * stops the chain.
     */
    public static FragmentEmailLinkBinding bind(View rootView) {
        // id is reassigned before each lookup so that, whichever lookup fails, the throw below can
        // report the exact view that was missing.
        int id = ViewIds.chip_group;
        // The search covers the views below rootView, not rootView itself.
        ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
        if (chipGroup != null) {
            id = ViewIds.progress_upload_links;
            ProgressBar progressUploadLinks = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressUploadLinks != null) {
                id = ViewIds.switch_upload_links_separate_folder_option;
                MaterialSwitch switchUploadLinksSeparateFolderOption = (MaterialSwitch) ViewBindings.findChildViewById(rootView, id);
                if (switchUploadLinksSeparateFolderOption != null) {
                    id = ViewIds.text_email_link_copy_me_option_description;
                    TextView textEmailLinkCopyMeOptionDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textEmailLinkCopyMeOptionDescription != null) {
                        id = ViewIds.text_email_link_copy_me_option_title;
                        TextView textEmailLinkCopyMeOptionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textEmailLinkCopyMeOptionTitle != null) {
                            id = ViewIds.text_email_link_emails;
                            TextInputEditText textEmailLinkEmails = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                            if (textEmailLinkEmails != null) {
                                id = ViewIds.text_email_link_message;
                                TextInputEditText textEmailLinkMessage = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                if (textEmailLinkMessage != null) {
                                    id = ViewIds.text_upload_links_hint;
                                    TextView textUploadLinksHint = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textUploadLinksHint != null) {
                                        // rootView is cast to RelativeLayout, so a layout with a
                                        // different root type throws ClassCastException rather
                                        // than the missing-view error.
                                        return new FragmentEmailLinkBinding((RelativeLayout) rootView, chipGroup, progressUploadLinks, switchUploadLinksSeparateFolderOption, textEmailLinkCopyMeOptionDescription, textEmailLinkCopyMeOptionTitle, textEmailLinkEmails, textEmailLinkMessage, textUploadLinksHint);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if text_email_link_emails is absent, id holds that value here, the message
        // gives its resource name, and the five views already found are discarded.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static FragmentEmailLinkBinding inflate(LayoutInflater inflater) {
        // A null parent is acceptable because attachToParent is false, so the parent is never
        // touched.
        return inflate(inflater, null, false);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FragmentEmailLinkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; inflating with false keeps root as the layout's
        // own top view for bind.
        View root = inflater.inflate(LayoutIds.fragment_email_link, parent, false);
        if (attachToParent) {
            // Attaching happens only after inflation, and it requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }
}
