/*
 * Shows the details of one notification in a cancelable dialog. newInstance wraps the notification
 * into the dialog arguments with Parceler, and show adds the dialog under a fixed tag that find
 * later looks up. onCreate injects the formatter, router and other collaborators, then unwraps the
 * notification. getAdditionalContent inflates the details layout and fills the action text,
 * timestamp, optional parent path and author picture. Clicks on these views are routed through
 * NotificationRouter with this dialog's via tag. Only the parent-path click also closes the
 * dialog.
 */
package com.welsafen.mobile.notifications.app;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.notifications.UserNotification;
import com.welsafen.mobile.common.j0.BaseDialog;
import com.welsafen.mobile.notifications.app.s.NotificationFormatter;
import com.welsafen.mobile.notifications.app.s.ViewModelsManager;
import com.welsafen.mobile.profilepic.ProfilePicView;

import org.parceler.Parcels;

import java.text.DateFormat;

public class DialogNotificationDetails extends BaseDialog {
  /**
   * Passed with every routed action so the router can tell that the action came from this dialog.
   */
  static final String VIA = "notificationDetails";

  @BindView(R.id.activity_details_profile_pic) ProfilePicView profilePicView;
  @BindView(R.id.activity_details_action) TextView actionView;
  @BindView(R.id.activity_details_path_pic) View parentPathPic;
  @BindView(R.id.activity_details_path) TextView parentPathView;
  @BindView(R.id.activity_details_timestamp) TextView timestampView;

  /**
   * These four fields are filled by the injection in onCreate and are read in
   * getAdditionalContent, so that method depends on the injection having run first.
   */
  DateFormat dateFormat;
  NotificationRouter router;
  ViewModelsManager viewModelsManager;
  NotificationFormatter formatter;
  private UserNotification userNotification;

  public static DialogNotificationDetails find(FragmentActivity activity) {
    // The tag must match the one used in show; find returns null when no such dialog has been
    // added.
    return (DialogNotificationDetails) activity.getSupportFragmentManager().findFragmentByTag("829");
  }

  public static DialogNotificationDetails newInstance(UserNotification userNotification) {
    // The id 829 given to BaseDialog matches the string tag "829" used by show and find.
    Bundle args = new BaseDialog.Builder().setCancelable(true)
        .setId(829).setTitleResId(R.string.notification_details).build();
    // Parceler wraps the notification so it can travel in the Bundle; onCreate unwraps it under
    // the same UserNotification.TAG key.
    args.putParcelable(UserNotification.TAG, Parcels.wrap(userNotification));

    DialogNotificationDetails dialog = new DialogNotificationDetails();
    dialog.setArguments(args);
    return dialog;
  }

  public static void show(UserNotification userNotification, FragmentActivity activity) {
    // commit schedules the transaction, so find may not see the dialog until the fragment manager
    // has run it.
    activity.getSupportFragmentManager().beginTransaction().add(DialogNotificationDetails.newInstance(userNotification), "829").commit();
  }

  @Override
  protected View getAdditionalContent(LayoutInflater inflater, ViewGroup parent) {
    View view = inflater.inflate(R.layout.dialog_additional_content_activity_details, parent, false);
    ButterKnife.bind(this, view);
    actionView.setText(viewModelsManager.formatDetail(userNotification));
    // The action view gets a click handler only when a details action exists. The handler asks
    // viewModelsManager for the action again when it is clicked.
    if (viewModelsManager.getDetailsAction(userNotification) != null) {
      actionView.setOnClickListener(v -> router.execute(viewModelsManager.getDetailsAction(userNotification), VIA));
    }
    timestampView.setText(dateFormat.format(userNotification.getTimestamp()));
    String parentPath = userNotification.getParentPath();
    // A notification without a parent path hides both the path text and its icon, so no empty row
    // is shown.
    if (parentPath != null) {
      parentPathView.setText(parentPath);
      // Opening the parent path closes the dialog. The action and author-picture clicks leave it
      // open.
      parentPathView.setOnClickListener(v -> {
        router.execute(NotificationAction.Actions.createGoToParentPath(userNotification), VIA);
        dismiss();
      });
    } else {
      parentPathView.setVisibility(View.GONE);
      parentPathPic.setVisibility(View.GONE);
    }
    // The author is passed to display even when it is null; only the click handler is skipped in
    // that case.
    profilePicView.display(userNotification.getAuthor());
    if (userNotification.getAuthor() != null) {
      profilePicView.setOnClickListener(v -> router.execute(NotificationAction.Actions.createShowUserDetails(userNotification), VIA));
    }
    return view;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection has to happen before the arguments are read and before any view is built, since
    // getAdditionalContent uses the injected fields.
    WelsafenAppObj.get(getActivity()).getNotificationsTabComponent().inject(this);
    Parcelable userNotificationParcel = getArguments().getParcelable(UserNotification.TAG);
    // Parcels.unwrap reverses the wrap done in newInstance; the dialog needs arguments built by
    // newInstance to find the notification here.
    userNotification = (UserNotification) Parcels.unwrap(userNotificationParcel);
  }

  @Override
  protected void setAdditionalContentPadding(ViewGroup additionalContentParent) {
    // Zero padding lets the details layout fill its container edge to edge.
    additionalContentParent.setPadding(0, 0, 0, 0);
  }

  /**
   * The cancel, right and left callbacks are intentionally empty; every interaction goes through
   * the content views' own listeners.
   */
  @Override
  protected void onCancelClicked() {}

  @Override
  public void onRightClicked(View view) {}

  @Override
  public void onLeftClicked(View v) {}
}
