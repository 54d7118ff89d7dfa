/*
 * Shows a cancelable dialog with the details of one activity event: who did what, when, and in
 * which parent folder. newInstance packs the event (wrapped with Parceler) and the viewer-only
 * flag into the fragment arguments, onCreate injects dateFormat and unpacks them, and
 * getAdditionalContent builds the content view from that state, so it needs onCreate to have run
 * first. Tapping the summary resolves the event's command unless viewer-only permission blocks it,
 * tapping the folder path posts a go-to-parent action on the event bus, and tapping the picture
 * opens the user's profile; each tap is logged with the source "activityDetails".
 */
package com.welsafen.mobile.activitystream.dialog;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.welsafen.analytics.events.legacy.LegacyEventsLogger;
import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.legacy.ViewerOnlyPermissionHelper;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.activitystream.ActivityEventFormatter;
import com.welsafen.mobile.activitystream.view.ActivityAction;
import com.welsafen.mobile.activitystream.view.ActivityEventCommandHandler;
import com.welsafen.mobile.api.model.activitystream.ActivityEvent;
import com.welsafen.mobile.comments.newhope.dialog.DialogUserProfile;
import com.welsafen.mobile.common.utils.EventBusSender;
import com.welsafen.mobile.profilepic.ProfilePicView;
import com.welsafen.mobile.view.UserNameFormatter;
import com.welsafen.uicomponents.SnackbarUtils;
import com.welsafen.uicomponents.dialog.IndependentWelsafenDialog;

import app.databinding.DialogAdditionalContentActivityDetailsBinding;

import java.text.DateFormat;

import org.parceler.Parcels;

public class DialogActivityDetails extends IndependentWelsafenDialog {
    private static final String EXTRA_ACTIVITY = "com.welsafen.mobile.activitystream.dialog.EXTRA_ACTIVITY";
    private static final String EXTRA_VIEWER_ONLY_PERMISSION = "com.welsafen.mobile.activitystream.dialog.EXTRA_VIEWER_ONLY_PERMISSION";

    /**
     * Set by injection in onCreate; getAdditionalContent formats the event timestamp with it.
     */
    DateFormat dateFormat;

    TextView actionLabel;
    TextView timestamp;
    TextView folderPath;
    ProfilePicView profilePicView;
    private ActivityEvent activityEvent;
    private boolean viewerOnlyPermission;
    private DialogAdditionalContentActivityDetailsBinding binding;

    /**
     * Looks the dialog up by the same "820" tag that show adds it under; the result is null when
     * no such fragment is present.
     */
    public static DialogActivityDetails find(FragmentActivity activity) {
        return (DialogActivityDetails) activity.getSupportFragmentManager().findFragmentByTag("820");
    }

    @Override
    public View getAdditionalContent(LayoutInflater inflater, ViewGroup parent) {
        // Inflated without attaching to parent, since the root is returned to the caller to place.
        this.binding = DialogAdditionalContentActivityDetailsBinding.inflate(inflater, parent, false);
        bindViews();
        final UserNameFormatter userNameFormatter = new UserNameFormatter(getContext());
        ActivityEventFormatter formatter = new ActivityEventFormatter(getActivity());
        actionLabel.setText(new SpannableStringBuilder()
                .append(userNameFormatter.userFullName(activityEvent.getUser()))
                .append(" ")
                .append(formatter.formatSummary(activityEvent.getDetails())));
        actionLabel.setOnClickListener(this::handleActionClick);
        timestamp.setText(dateFormat.format(activityEvent.getTimestamp()));
        String path = activityEvent.getDetails().getPath();
        // Only the parent folder of the event's path is shown, and the same string is captured for
        // the click handler and its log entry.
        String parentPath = FileNameUtilsKt.getParentPath(path);
        folderPath.setText(parentPath);
        folderPath.setOnClickListener(v -> handleParentPathClick(parentPath, v));
        profilePicView.display(activityEvent.getUser());
        profilePicView.setOnClickListener(this::handleShowUserProfile);
        return binding.getRoot();
    }

    private void bindViews() {
        this.actionLabel = binding.activityDetailsAction;
        this.timestamp = binding.activityDetailsTimestamp;
        this.folderPath = binding.activityDetailsPath;
        this.profilePicView = binding.activityDetailsProfilePic;
    }

    private void handleActionClick(View v) {
        // When the helper reports a viewer-only restriction, a snackbar explains that preview is
        // disabled and no command is resolved.
        if (ViewerOnlyPermissionHelper.verifyViewerOnlyPermissionLegacy(viewerOnlyPermission)) {
            SnackbarUtils.showMessage(requireView(), R.string.viewer_only_permission_preview_disabled_message);
            return;
        }
        // The command handler gets new collaborators on each tap and the dialog's
        // snackbar_container for any message it shows; requireView throws if the view no longer
        // exists.
        new ActivityEventCommandHandler().resolveCommand(
                activityEvent, new ActivityAction.ActionFactoryImpl(), new EventBusSender(),
                new LegacyEventsLogger(getActivity()), "activityDetails",
                requireView().findViewById(R.id.snackbar_container));
    }

    private void handleParentPathClick(String parentPath, View v) {
        new EventBusSender().send(new ActivityAction.ActionFactoryImpl().createGoToParentPath(activityEvent));
        new LegacyEventsLogger(getActivity()).logActivityStreamGoToParentPath(
                "activityDetails", parentPath);
    }

    private void handleShowUserProfile(View v) {
        DialogUserProfile.show(
                getActivity().getSupportFragmentManager(),
                activityEvent.getUser()
        );
        new LegacyEventsLogger(getActivity()).logActivityStreamShowUserProfile("activityDetails");
    }

    /**
     * Everything the dialog needs goes into the argument Bundle, so it can be rebuilt from its
     * arguments alone; id 820 matches the tag used by show and find.
     */
    public static DialogActivityDetails newInstance(ActivityEvent e, boolean viewerOnlyPermission) {
        Bundle args = new IndependentWelsafenDialog.Builder()
                .setCancelable(true)
                .setId(820)
                .setTitleResId(R.string.activity_details)
                .build();
        args.putParcelable(EXTRA_ACTIVITY, Parcels.wrap(e));
        args.putBoolean(EXTRA_VIEWER_ONLY_PERMISSION, viewerOnlyPermission);

        DialogActivityDetails result = new DialogActivityDetails();
        result.setArguments(args);
        return result;
    }

    /**
     * A plain commit runs asynchronously, so find may still return null right after show returns.
     */
    public static void show(ActivityEvent e, boolean viewerOnlyPermission, FragmentActivity activity) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(newInstance(e, viewerOnlyPermission), "820")
                .commit();
    }

    @Override
    public void onLeftClicked(View v) {

    }

    @Override
    public void onRightClicked(View v) {

    }

    @Override
    public void onCancelClicked() {

    }

    @Override
    public void setAdditionalContentPadding(ViewGroup root) {
        // Removes all padding around the additional content so it fills the content area edge to
        // edge.
        root.setPadding(0, 0, 0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((WelsafenAppObj) getActivity().getApplication()).getApplicationComponent().inject(this);
        activityEvent = (ActivityEvent) Parcels.unwrap(getArguments().getParcelable(EXTRA_ACTIVITY));
        viewerOnlyPermission = getArguments().getBoolean(EXTRA_VIEWER_ONLY_PERMISSION, false);
    }
}
