/*
 * Binds the dialog_additional_content_activity_details layout, a RelativeLayout holding seven
 * required children: four TextViews, two ImageViews and a ProfilePicView. bind checks them in a
 * fixed order, each check nested inside the success branch of the one before. Construction happens
 * only when all seven are present. On the first absent view it stops checking and throws with that
 * view's resource name, while inflate just produces the view tree and delegates to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;
import com.welsafen.mobile.profilepic.ProfilePicView;

public final class DialogAdditionalContentActivityDetailsBinding implements ViewBinding {
    /**
     * Each view field is set once in the constructor and refers to a child that bind confirmed
     * non-null, so none is null in a built binding.
     */
    public final TextView activityDetailsAction;
    public final TextView activityDetailsPath;
    public final TextView activityDetailsPathDummy;
    public final ImageView activityDetailsPathPic;
    public final ProfilePicView activityDetailsProfilePic;
    public final TextView activityDetailsTimestamp;
    public final ImageView activityDetailsTimestampPic;
    /**
     * The root RelativeLayout returned by getRoot(). It is the same view passed to bind, cast
     * rather than looked up.
     */
    private final RelativeLayout rootView;

    private DialogAdditionalContentActivityDetailsBinding(RelativeLayout rootView, TextView activityDetailsAction, TextView activityDetailsPath, TextView activityDetailsPathDummy, ImageView activityDetailsPathPic, ProfilePicView activityDetailsProfilePic, TextView activityDetailsTimestamp, ImageView activityDetailsTimestampPic) {
        this.rootView = rootView;
        this.activityDetailsAction = activityDetailsAction;
        this.activityDetailsPath = activityDetailsPath;
        this.activityDetailsPathDummy = activityDetailsPathDummy;
        this.activityDetailsPathPic = activityDetailsPathPic;
        this.activityDetailsProfilePic = activityDetailsProfilePic;
        this.activityDetailsTimestamp = activityDetailsTimestamp;
        this.activityDetailsTimestampPic = activityDetailsTimestampPic;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static DialogAdditionalContentActivityDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets attachToRoot false so the parent only supplies layout params. Attachment
     * happens through addView when attachToParent is true, which then needs a non-null parent.
     */
    public static DialogAdditionalContentActivityDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_additional_content_activity_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogAdditionalContentActivityDetailsBinding bind(View rootView) {
        // Holds the id of the lookup being checked. Each else branch below overwrites it, so the
        // throw at the end names the first view that was not found.
        int missingViewId = R.id.activity_details_action;
        TextView activityDetailsAction = (TextView) ViewBindings.findChildViewById(rootView, R.id.activity_details_action);
        if (activityDetailsAction != null) {
            int activityDetailsPathId = R.id.activity_details_path;
            TextView activityDetailsPath = (TextView) ViewBindings.findChildViewById(rootView, R.id.activity_details_path);
            if (activityDetailsPath != null) {
                int activityDetailsPathDummyId = R.id.activity_details_path_dummy;
                TextView activityDetailsPathDummy = (TextView) ViewBindings.findChildViewById(rootView, R.id.activity_details_path_dummy);
                if (activityDetailsPathDummy != null) {
                    int activityDetailsPathPicId = R.id.activity_details_path_pic;
                    ImageView activityDetailsPathPic = (ImageView) ViewBindings.findChildViewById(rootView, R.id.activity_details_path_pic);
                    if (activityDetailsPathPic != null) {
                        int activityDetailsProfilePicId = R.id.activity_details_profile_pic;
                        // The cast to ProfilePicView requires the view with this id to be that
                        // type. Any other type raises ClassCastException instead of the
                        // missing-view error.
                        ProfilePicView activityDetailsProfilePic = (ProfilePicView) ViewBindings.findChildViewById(rootView, R.id.activity_details_profile_pic);
                        if (activityDetailsProfilePic != null) {
                            int activityDetailsTimestampId = R.id.activity_details_timestamp;
                            TextView activityDetailsTimestamp = (TextView) ViewBindings.findChildViewById(rootView, R.id.activity_details_timestamp);
                            if (activityDetailsTimestamp != null) {
                                int activityDetailsTimestampPicId = R.id.activity_details_timestamp_pic;
                                ImageView activityDetailsTimestampPic = (ImageView) ViewBindings.findChildViewById(rootView, R.id.activity_details_timestamp_pic);
                                if (activityDetailsTimestampPic != null) {
                                    // Four of the arguments are TextViews, so their order must
                                    // match the constructor's parameters. Swapping two would still
                                    // compile but bind the wrong views.
                                    return new DialogAdditionalContentActivityDetailsBinding((RelativeLayout) rootView, activityDetailsAction, activityDetailsPath, activityDetailsPathDummy, activityDetailsPathPic, activityDetailsProfilePic, activityDetailsTimestamp, activityDetailsTimestampPic);
                                }
                                missingViewId = activityDetailsTimestampPicId;
                            } else {
                                missingViewId = activityDetailsTimestampId;
                            }
                        } else {
                            missingViewId = activityDetailsProfilePicId;
                        }
                    } else {
                        missingViewId = activityDetailsPathPicId;
                    }
                } else {
                    missingViewId = activityDetailsPathDummyId;
                }
            } else {
                missingViewId = activityDetailsPathId;
            }
        }
        // Example: if action and path are found but activity_details_path_dummy is not,
        // missingViewId equals that id and the exception message ends with its package-qualified
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingViewId)));
    }
}
