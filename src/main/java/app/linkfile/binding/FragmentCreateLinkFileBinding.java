/*
 * Maps a LinearLayout-rooted layout onto four typed views: a custom text input layout, a progress
 * bar and two text input fields. The inflate methods create the tree and pass it to bind. bind
 * resolves the children one after another and creates the binding only when all four are found, so
 * callers may use every field without null checks. A missing child produces an exception naming
 * the first id that was not found.
 */
package app.linkfile.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsafen.uicomponents.views.WelsafenTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import app.resources2.LinkFileLayouts;
import app.resources2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding for {@code res/layout/fragment_create_link_file.xml}. */
public final class FragmentCreateLinkFileBinding implements ViewBinding {

    /**
     * Root from bind's argument, which must be a LinearLayout or the cast in bind throws
     * ClassCastException.
     */
    @NonNull private final LinearLayout rootView;

    @NonNull public final WelsafenTextInputLayout layoutUrlName;
    @NonNull public final ProgressBar           progressCreateUrl;
    /**
     * textUrl and textUrlName share one type, so only their ids tell them apart; exchanging the
     * two ids would still bind without error but fill each field with the other view.
     */
    @NonNull public final TextInputEditText     textUrl;
    @NonNull public final TextInputEditText     textUrlName;

    private FragmentCreateLinkFileBinding(
            @NonNull LinearLayout                         rootView,
            @NonNull WelsafenTextInputLayout                layoutUrlName,
            @NonNull ProgressBar                          progressCreateUrl,
            @NonNull TextInputEditText                    textUrl,
            @NonNull TextInputEditText                    textUrlName) {
        this.rootView         = rootView;
        this.layoutUrlName    = layoutUrlName;
        this.progressCreateUrl = progressCreateUrl;
        this.textUrl          = textUrl;
        this.textUrlName      = textUrlName;
    }

    @NonNull public static FragmentCreateLinkFileBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is returned unattached and its root layout attributes
        // are not applied against a container.
        return inflate(inflater, null, false);
    }

    @NonNull public static FragmentCreateLinkFileBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup    parent,
                                                                 boolean                attachToParent) {
        // Inflated unattached so the returned view is the layout root that bind expects;
        // attachToParent true with a null parent fails at addView with a NullPointerException.
        View view = inflater.inflate(LinkFileLayouts.fragment_create_link_file, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull public static FragmentCreateLinkFileBinding bind(@NonNull View rootView) {
        // Each step overwrites this id before looking it up, in the order layout_url_name,
        // progress_create_url, text_url, text_url_name. For example, if the text input layout and
        // progress bar are found but text_url is missing, the id stays at text_url and the last
        // lookup is skipped.
        int layoutUrlName = ViewIds.layout_url_name;
        @Nullable WelsafenTextInputLayout layoutUrlNameObject =
                ViewBindings.findChildViewById(rootView, layoutUrlName);
        @Nullable ProgressBar progressCreateUrlObject;
        @Nullable TextInputEditText textUrlObject;
        @Nullable TextInputEditText textUrlNameObject;
        if (layoutUrlNameObject != null) {
            layoutUrlName = ViewIds.progress_create_url;
            progressCreateUrlObject = ViewBindings.findChildViewById(rootView, layoutUrlName);
            if (progressCreateUrlObject != null) {
                layoutUrlName = ViewIds.text_url;
                textUrlObject = ViewBindings.findChildViewById(rootView, layoutUrlName);
                if (textUrlObject != null) {
                    layoutUrlName = ViewIds.text_url_name;
                    textUrlNameObject = ViewBindings.findChildViewById(rootView, layoutUrlName);
                    if (textUrlNameObject != null) {
                        return new FragmentCreateLinkFileBinding(
                                (LinearLayout)                   rootView,
                                (WelsafenTextInputLayout)          layoutUrlNameObject,
                                (ProgressBar)                    progressCreateUrlObject,
                                (TextInputEditText)              textUrlObject,
                                (TextInputEditText)              textUrlNameObject);
                    }
                }
            }
        }
        // Builds the message from the resource name of the id that failed; the check order above
        // decides which view is reported when several are absent.
        String resourceName = rootView.getResources().getResourceName(layoutUrlName);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull @Override public LinearLayout getRoot() { return rootView; }
}
