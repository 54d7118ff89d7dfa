/*
 * Wraps a fragment layout of a description text, an image, a button and a title in typed fields.
 * inflate turns the layout id into a view tree, and bind looks up each view beneath its root,
 * throwing as soon as one id has no match. A caller gets either a binding with all four views set
 * or an exception naming the missing one.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.autocad.LayoutId;
import com.welsafen.autocad.ResourceIds;

public final class FragmentAutocadInstallBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView description;

    public final ImageView image;

    public final Button textDownload;

    public final TextView title;

    private FragmentAutocadInstallBinding(ConstraintLayout rootView, TextView description,
            ImageView image, Button textDownload, TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.image = image;
        this.textDownload = textDownload;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAutocadInstallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAutocadInstallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation makes the returned view the layout's own root. That root is what
        // the later ConstraintLayout cast in bind depends on.
        View root = inflater.inflate(LayoutId.fragment_autocad_install, parent, false);
        if (attachToParent) {
            // An explicit addView is used instead of attachToRoot so the root, not parent, reaches
            // bind. It needs a non-null parent whenever the flag is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAutocadInstallBinding bind(@NonNull View rootView) {
        int id;
        // On a break, id still holds the constant that failed. For example, a layout lacking
        // text_download reaches the throw with id equal to ResourceIds.text_download after
        // description and image were found.
        missingId: {
            // The image and title constants are also used by other bindings in this package. Each
            // lookup searches only under this rootView, so the same id in another layout does not
            // interfere.
            id = ResourceIds.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = ResourceIds.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ResourceIds.text_download;
            Button textDownload = ViewBindings.findChildViewById(rootView, id);
            if (textDownload == null) {
                break missingId;
            }

            id = ResourceIds.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new FragmentAutocadInstallBinding((ConstraintLayout) rootView, description, image,
                    textDownload, title);
        }
        // getResourceName gives the full package:type/entry name, so the message identifies the
        // view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
