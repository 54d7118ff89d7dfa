/*
 * Collects seven typed children of a NestedScrollView-rooted layout: a button, an image, a
 * progress bar and four text views. The inflate overloads create the tree and hand the root to
 * bind. bind looks the children up one by one through nested checks and constructs the binding
 * only after every lookup succeeds. Every field is therefore non-null and fixed for the life of
 * the binding. Any missing child ends the chain early with an exception naming that child's id.
 */
package app.linkfile.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

import app.resources2.LinkFileLayouts;
import app.resources2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding for {@code res/layout/fragment_open_link_file.xml}. */
public final class FragmentOpenLinkFileBinding implements ViewBinding {

    /**
     * Root from the view given to bind; a root that is not a NestedScrollView fails the cast with
     * ClassCastException.
     */
    @NonNull private final NestedScrollView rootView;

    @NonNull public final MaterialButton buttonOpenLinkFile;
    @NonNull public final ImageView      imageOpenLinkFile;
    @NonNull public final ProgressBar    progressOpenLinkFile;
    /**
     * Four fields share the TextView type, so a wrong id in bind would still cast and bind
     * silently; each field depends on its own id matching the intended view.
     */
    @NonNull public final TextView       textOpenLinkFileRationale;
    @NonNull public final TextView       textOpenLinkFileRedirection;
    @NonNull public final TextView       textOpenLinkFileTitle;
    @NonNull public final TextView       textOpenLinkFileUrl;

    private FragmentOpenLinkFileBinding(
            @NonNull NestedScrollView                     rootView,
            @NonNull MaterialButton                       buttonOpenLinkFile,
            @NonNull ImageView                            imageOpenLinkFile,
            @NonNull ProgressBar                          progressOpenLinkFile,
            @NonNull TextView                             textOpenLinkFileRationale,
            @NonNull TextView                             textOpenLinkFileRedirection,
            @NonNull TextView                             textOpenLinkFileTitle,
            @NonNull TextView                             textOpenLinkFileUrl) {
        this.rootView                 = rootView;
        this.buttonOpenLinkFile       = buttonOpenLinkFile;
        this.imageOpenLinkFile        = imageOpenLinkFile;
        this.progressOpenLinkFile     = progressOpenLinkFile;
        this.textOpenLinkFileRationale = textOpenLinkFileRationale;
        this.textOpenLinkFileRedirection = textOpenLinkFileRedirection;
        this.textOpenLinkFileTitle    = textOpenLinkFileTitle;
        this.textOpenLinkFileUrl      = textOpenLinkFileUrl;
    }

    /**
     * Inflates with no parent and leaves the view unattached, so root layout attributes are not
     * resolved against any container.
     */
    @NonNull public static FragmentOpenLinkFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull public static FragmentOpenLinkFileBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup    parent,
                                                               boolean                attachToParent) {
        // attachToRoot false keeps the returned view at the layout root for bind; the manual
        // addView then attaches it only when asked, and needs a non-null parent.
        View view = inflater.inflate(LinkFileLayouts.fragment_open_link_file, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull public static FragmentOpenLinkFileBinding bind(@NonNull View rootView) {
        // Reused for all seven lookups so that, after a miss, it holds the id that failed. The
        // order is button, image, progress, rationale, redirection, title, url.
        int buttonOpenLinkFile = ViewIds.button_open_link_file;
        @Nullable MaterialButton buttonOpenLinkFileObject =
                ViewBindings.findChildViewById(rootView, buttonOpenLinkFile);
        @Nullable ImageView imageOpenLinkFileObject;
        @Nullable ProgressBar progressOpenLinkFileObject;
        @Nullable TextView  textOpenLinkFileRationaleObject;
        @Nullable TextView  textOpenLinkFileRedirectionObject;
        @Nullable TextView  textOpenLinkFileTitleObject;
        @Nullable TextView  textOpenLinkFileUrlObject;
        // Each nested check runs only if every earlier view was found. A layout that lacks only
        // text_open_link_file_url passes six checks and falls through with that id still held. A
        // layout that lacks both the image and the url reports the image, because the url is never
        // looked up.
        if (buttonOpenLinkFileObject != null) {
            buttonOpenLinkFile = ViewIds.image_open_link_file;
            imageOpenLinkFileObject = ViewBindings.findChildViewById(rootView, buttonOpenLinkFile);
            if (imageOpenLinkFileObject != null) {
                buttonOpenLinkFile = ViewIds.progress_open_link_file;
                progressOpenLinkFileObject = ViewBindings.findChildViewById(rootView, buttonOpenLinkFile);
                if (progressOpenLinkFileObject != null) {
                    buttonOpenLinkFile = ViewIds.text_open_link_file_rationale;
                    textOpenLinkFileRationaleObject = ViewBindings.findChildViewById(rootView, buttonOpenLinkFile);
                    if (textOpenLinkFileRationaleObject != null) {
                        buttonOpenLinkFile = ViewIds.text_open_link_file_redirection;
                        textOpenLinkFileRedirectionObject = ViewBindings.findChildViewById(rootView, buttonOpenLinkFile);
                        if (textOpenLinkFileRedirectionObject != null) {
                            buttonOpenLinkFile = ViewIds.text_open_link_file_title;
                            textOpenLinkFileTitleObject = ViewBindings.findChildViewById(rootView, buttonOpenLinkFile);
                            if (textOpenLinkFileTitleObject != null) {
                                buttonOpenLinkFile = ViewIds.text_open_link_file_url;
                                textOpenLinkFileUrlObject = ViewBindings.findChildViewById(rootView, buttonOpenLinkFile);
                                if (textOpenLinkFileUrlObject != null) {
                                    return new FragmentOpenLinkFileBinding(
                                            (NestedScrollView)               rootView,
                                            (MaterialButton)                 buttonOpenLinkFileObject,
                                            (ImageView)                      imageOpenLinkFileObject,
                                            (ProgressBar)                    progressOpenLinkFileObject,
                                            (TextView)                       textOpenLinkFileRationaleObject,
                                            (TextView)                       textOpenLinkFileRedirectionObject,
                                            (TextView)                       textOpenLinkFileTitleObject,
                                            (TextView)                       textOpenLinkFileUrlObject);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports a single id even when several views are missing: the first one in the check
        // order above.
        String resourceName = rootView.getResources().getResourceName(buttonOpenLinkFile);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull @Override public NestedScrollView getRoot() { return rootView; }
}
