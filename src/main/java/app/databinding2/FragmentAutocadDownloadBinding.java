/*
 * Builds typed handles for a fragment layout holding one circular progress indicator and three
 * text views. inflate creates the tree from the layout id, and bind resolves each view by resource
 * id under the root, stopping at the first that is missing. Callers update those views through the
 * public final fields, which are fixed once the constructor has run.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.autocad.LayoutId;
import com.welsafen.autocad.ResourceIds;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentAutocadDownloadBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CircularProgressIndicator progressDownload;

    public final TextView textAlert;

    public final TextView textDescription;

    public final TextView textPercent;

    private FragmentAutocadDownloadBinding(ConstraintLayout rootView,
            CircularProgressIndicator progressDownload, TextView textAlert,
            TextView textDescription, TextView textPercent) {
        this.rootView = rootView;
        this.progressDownload = progressDownload;
        this.textAlert = textAlert;
        this.textDescription = textDescription;
        this.textPercent = textPercent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAutocadDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching. The returned root therefore sits outside any
        // hierarchy until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAutocadDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout's top view, which bind later casts to
        // ConstraintLayout. A non-null parent only lends its layout params at this step.
        View root = inflater.inflate(LayoutId.fragment_autocad_download, parent, false);
        if (attachToParent) {
            // Added after inflation so the value handed to bind stays the root, not parent.
            // attachToParent true with a null parent throws on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAutocadDownloadBinding bind(@NonNull View rootView) {
        int id;
        // The four lookups run in field order, and each break leaves id on the failing one. If
        // text_alert is missing, id holds ResourceIds.text_alert, text_description and
        // text_percent are never searched, and only the alert view is named in the exception.
        missingId: {
            id = ResourceIds.progress_download;
            CircularProgressIndicator progressDownload = ViewBindings.findChildViewById(rootView, id);
            if (progressDownload == null) {
                break missingId;
            }

            id = ResourceIds.text_alert;
            TextView textAlert = ViewBindings.findChildViewById(rootView, id);
            if (textAlert == null) {
                break missingId;
            }

            id = ResourceIds.text_description;
            TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }

            id = ResourceIds.text_percent;
            TextView textPercent = ViewBindings.findChildViewById(rootView, id);
            if (textPercent == null) {
                break missingId;
            }

            // Even with all four children present, a root of any type other than ConstraintLayout
            // throws ClassCastException here.
            return new FragmentAutocadDownloadBinding((ConstraintLayout) rootView,
                    progressDownload, textAlert, textDescription, textPercent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
