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

/**
 * Binding for the email link layout. All eight child views are required, and bind fails rather
 * than leave a field null.
 */
public final class FragmentEmailLinkBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ChipGroup chipGroup;
    public final ProgressBar progressUploadLinks;
    public final MaterialSwitch switchUploadLinksSeparateFolderOption;
    public final TextView textEmailLinkCopyMeOptionDescription;
    public final TextView textEmailLinkCopyMeOptionTitle;
    public final TextInputEditText textEmailLinkEmails;
    public final TextInputEditText textEmailLinkMessage;
    public final TextView textUploadLinksHint;

    private FragmentEmailLinkBinding(RelativeLayout rootView2, ChipGroup chipGroup2, ProgressBar progressUploadLinks2, MaterialSwitch switchUploadLinksSeparateFolderOption2, TextView textEmailLinkCopyMeOptionDescription2, TextView textEmailLinkCopyMeOptionTitle2, TextInputEditText textEmailLinkEmails2, TextInputEditText textEmailLinkMessage2, TextView textUploadLinksHint2) {
        this.rootView = rootView2;
        this.chipGroup = chipGroup2;
        this.progressUploadLinks = progressUploadLinks2;
        this.switchUploadLinksSeparateFolderOption = switchUploadLinksSeparateFolderOption2;
        this.textEmailLinkCopyMeOptionDescription = textEmailLinkCopyMeOptionDescription2;
        this.textEmailLinkCopyMeOptionTitle = textEmailLinkCopyMeOptionTitle2;
        this.textEmailLinkEmails = textEmailLinkEmails2;
        this.textEmailLinkMessage = textEmailLinkMessage2;
        this.textUploadLinksHint = textUploadLinksHint2;
    }

    /**
     * Looks up children below rootView2 in field order, and the first lookup that returns null
     * stops the chain.
     */
    public static FragmentEmailLinkBinding bind(View rootView2) {
        int id = ViewIds.chip_group;
        ChipGroup chipGroup2 = (ChipGroup) ViewBindings.findChildViewById(rootView2, id);
        if (chipGroup2 != null) {
            // The progress, separate-folder switch and hint IDs are also bound by
            // FragmentUploadLinksBinding. Lookups are scoped to this root, so the two layouts do
            // not interfere.
            id = ViewIds.progress_upload_links;
            ProgressBar progressUploadLinks2 = (ProgressBar) ViewBindings.findChildViewById(rootView2, id);
            if (progressUploadLinks2 != null) {
                id = ViewIds.switch_upload_links_separate_folder_option;
                MaterialSwitch switchUploadLinksSeparateFolderOption2 = (MaterialSwitch) ViewBindings.findChildViewById(rootView2, id);
                if (switchUploadLinksSeparateFolderOption2 != null) {
                    id = ViewIds.text_email_link_copy_me_option_description;
                    TextView textEmailLinkCopyMeOptionDescription2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                    if (textEmailLinkCopyMeOptionDescription2 != null) {
                        id = ViewIds.text_email_link_copy_me_option_title;
                        TextView textEmailLinkCopyMeOptionTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                        if (textEmailLinkCopyMeOptionTitle2 != null) {
                            id = ViewIds.text_email_link_emails;
                            TextInputEditText textEmailLinkEmails2 = (TextInputEditText) ViewBindings.findChildViewById(rootView2, id);
                            if (textEmailLinkEmails2 != null) {
                                id = ViewIds.text_email_link_message;
                                TextInputEditText textEmailLinkMessage2 = (TextInputEditText) ViewBindings.findChildViewById(rootView2, id);
                                if (textEmailLinkMessage2 != null) {
                                    id = ViewIds.text_upload_links_hint;
                                    TextView textUploadLinksHint2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                    if (textUploadLinksHint2 != null) {
                                        // The root must be a RelativeLayout, or the cast throws.
                                        return new FragmentEmailLinkBinding((RelativeLayout) rootView2, chipGroup2, progressUploadLinks2, switchUploadLinksSeparateFolderOption2, textEmailLinkCopyMeOptionDescription2, textEmailLinkCopyMeOptionTitle2, textEmailLinkEmails2, textEmailLinkMessage2, textUploadLinksHint2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, and id then names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    public static FragmentEmailLinkBinding inflate(LayoutInflater inflater) {
        // With a null parent the view gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FragmentEmailLinkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout root itself, and the view is
        // added by hand afterwards so bind still receives that root. A null parent with
        // attachToParent true throws on addView.
        View root = inflater.inflate(LayoutIds.fragment_email_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
