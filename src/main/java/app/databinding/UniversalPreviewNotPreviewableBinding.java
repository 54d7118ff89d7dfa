/*
 * Binds the universal_preview_not_previewable layout, a LinearLayout root with a download
 * MaterialButton and a message TextView. bind looks up the button and then the message, and builds
 * the binding only when both exist. Otherwise it throws, naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;
import com.google.android.material.button.MaterialButton;

public final class UniversalPreviewNotPreviewableBinding implements ViewBinding {
    public final MaterialButton universalNotPreviewDownloadButton;
    public final TextView universalPreviewNotPreviewableMessage;
    private final LinearLayout rootView;

    private UniversalPreviewNotPreviewableBinding(LinearLayout rootView, MaterialButton universalNotPreviewDownloadButton, TextView universalPreviewNotPreviewableMessage) {
        this.rootView = rootView;
        this.universalNotPreviewDownloadButton = universalNotPreviewDownloadButton;
        this.universalPreviewNotPreviewableMessage = universalPreviewNotPreviewableMessage;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static UniversalPreviewNotPreviewableBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the parent only lends layout params. addView attaches
     * afterwards if requested, which requires a non-null parent.
     */
    public static UniversalPreviewNotPreviewableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.universal_preview_not_previewable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UniversalPreviewNotPreviewableBinding bind(View rootView) {
        // Begins as the button's id because that lookup runs first. It is replaced only when the
        // button is found and the message is not.
        int missingViewId = R.id.universal_not_preview_download_button;
        MaterialButton universalNotPreviewDownloadButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.universal_not_preview_download_button);
        if (universalNotPreviewDownloadButton != null) {
            int universalPreviewNotPreviewableMessageId = R.id.universal_preview_not_previewable_message;
            TextView universalPreviewNotPreviewableMessage = (TextView) ViewBindings.findChildViewById(rootView, R.id.universal_preview_not_previewable_message);
            if (universalPreviewNotPreviewableMessage != null) {
                // The root is cast rather than looked up. A root that is not a LinearLayout fails
                // here with ClassCastException, after both children were found.
                return new UniversalPreviewNotPreviewableBinding((LinearLayout) rootView, universalNotPreviewDownloadButton, universalPreviewNotPreviewableMessage);
            }
            missingViewId = universalPreviewNotPreviewableMessageId;
        }
        // Example: a layout with the message but no button throws with the button's resource name,
        // since missingViewId was never reassigned.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingViewId)));
    }
}
