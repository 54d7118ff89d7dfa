/*
 * Wraps the AdminAccessLayouts.view_adapter_load_state layout, a FrameLayout root holding a retry
 * button and a progress bar, in typed fields. Both inflate methods end in bind, which requires
 * both children and throws a NullPointerException carrying the missing view's resource name when
 * either is absent. Instances are built only by bind, so both fields are always set.
 */
package adminaccess.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.adminaccess.AdminAccessLayouts;
import com.welsafen.adminaccess.AdminAccessViewIds;
import com.google.android.material.button.MaterialButton;

public final class ViewAdapterLoadStateBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton buttonRetry;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Called only by bind, once both lookups have succeeded.
     */
    private ViewAdapterLoadStateBinding(@NonNull FrameLayout rootView,
            @NonNull MaterialButton buttonRetry, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.buttonRetry = buttonRetry;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAdapterLoadStateBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAdapterLoadStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false and done by hand below, so parent still supplies the root's
        // layout parameters while attaching stays optional.
        View root = inflater.inflate(AdminAccessLayouts.view_adapter_load_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAdapterLoadStateBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // button_retry is checked before progress_bar, so when both are absent the error names
            // button_retry.
            id = AdminAccessViewIds.button_retry;
            MaterialButton buttonRetry = ViewBindings.findChildViewById(rootView, id);
            if (buttonRetry == null) {
                break missingId;
            }

            id = AdminAccessViewIds.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            return new ViewAdapterLoadStateBinding((FrameLayout) rootView, buttonRetry,
                    progressBar);
        }
        // The resource name of whichever id failed becomes part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
