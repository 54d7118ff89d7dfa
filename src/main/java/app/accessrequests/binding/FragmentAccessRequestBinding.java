/*
 * Binds a NestedScrollView-rooted layout to four typed children: a button, an image and two text
 * views. The inflate overloads create the tree and delegate to bind, which looks the children up
 * in a fixed order. It builds the binding only when every lookup succeeds, so each public field is
 * non-null for the life of the object. The fields are final and set once, so a binding stays tied
 * to the tree it was built from; a re-inflated layout needs a new bind call.
 */
package app.accessrequests.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.welsafen.accessrequests.AccessRequestLayouts;
import com.welsafen.accessrequests.AccessRequestViewIds;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding for {@code res/layout/fragment_access_request.xml}. */
public final class FragmentAccessRequestBinding implements ViewBinding {

    /**
     * Cast from the view passed to bind; bind therefore expects the layout's root view itself, not
     * one of its children.
     */
    @NonNull private final NestedScrollView rootView;

    @NonNull public final MaterialButton    buttonOkAccessRequest;
    @NonNull public final ImageView         imageAccessRequest;
    @NonNull public final TextView          textAccessRequestRationale;
    @NonNull public final TextView          textOpenLinkFileTitle;

    private FragmentAccessRequestBinding(
            @NonNull NestedScrollView                     rootView,
            @NonNull MaterialButton                       buttonOkAccessRequest,
            @NonNull ImageView                            imageAccessRequest,
            @NonNull TextView                             textAccessRequestRationale,
            @NonNull TextView                             textOpenLinkFileTitle) {
        this.rootView                 = rootView;
        this.buttonOkAccessRequest    = buttonOkAccessRequest;
        this.imageAccessRequest       = imageAccessRequest;
        this.textAccessRequestRationale = textAccessRequestRationale;
        this.textOpenLinkFileTitle    = textOpenLinkFileTitle;
    }

    /**
     * Inflates with no parent and no attachment, leaving the caller to add getRoot() to a
     * container.
     */
    @NonNull public static FragmentAccessRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull public static FragmentAccessRequestBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup    parent,
                                                                boolean                attachToParent) {
        // attachToRoot is kept false so the inflater returns the layout root; the manual addView
        // afterwards gives the same placement without changing what bind receives. A null parent
        // with attachToParent true throws a NullPointerException at addView.
        View view = inflater.inflate(AccessRequestLayouts.fragment_access_request, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull public static FragmentAccessRequestBinding bind(@NonNull View rootView) {
        // The id variable is overwritten before each lookup, in the order button, image,
        // rationale, then title. If the button and image are found but the rationale text is not,
        // the variable holds text_access_request_rationale when the loop of checks falls through.
        // The exception then reports that name and skips the title check entirely.
        int buttonOkAccessRequest = AccessRequestViewIds.button_ok_access_request;
        @Nullable MaterialButton buttonOkAccessRequestObject =
                ViewBindings.findChildViewById(rootView, buttonOkAccessRequest);
        @Nullable ImageView imageAccessRequestObject;
        @Nullable TextView  textAccessRequestRationaleObject;
        @Nullable TextView  textOpenLinkFileTitleObject;
        if (buttonOkAccessRequestObject != null) {
            buttonOkAccessRequest = AccessRequestViewIds.image_access_request;
            imageAccessRequestObject = ViewBindings.findChildViewById(rootView, buttonOkAccessRequest);
            if (imageAccessRequestObject != null) {
                buttonOkAccessRequest = AccessRequestViewIds.text_access_request_rationale;
                textAccessRequestRationaleObject = ViewBindings.findChildViewById(rootView, buttonOkAccessRequest);
                if (textAccessRequestRationaleObject != null) {
                    // The title's id is read from AccessRequestViewIds like the others; bind finds
                    // the view by this id alone.
                    buttonOkAccessRequest = AccessRequestViewIds.text_open_link_file_title;
                    textOpenLinkFileTitleObject = ViewBindings.findChildViewById(rootView, buttonOkAccessRequest);
                    if (textOpenLinkFileTitleObject != null) {
                        return new FragmentAccessRequestBinding(
                                (NestedScrollView)               rootView,
                                (MaterialButton)                 buttonOkAccessRequestObject,
                                (ImageView)                      imageAccessRequestObject,
                                (TextView)                       textAccessRequestRationaleObject,
                                (TextView)                       textOpenLinkFileTitleObject);
                    }
                }
            }
        }
        // getResourceName turns the failing id into its full resource name for the message; the
        // thrown type is NullPointerException, so callers catching a more specific exception will
        // not see it.
        String resourceName = rootView.getResources().getResourceName(buttonOkAccessRequest);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull @Override public NestedScrollView getRoot() { return rootView; }
}
