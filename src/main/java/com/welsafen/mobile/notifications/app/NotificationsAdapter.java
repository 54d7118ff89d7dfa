/*
 * Feeds the notifications list from NotificationRepository and shows one of four row kinds:
 * notification rows, a trailing footer, an empty placeholder or a no-network placeholder. The item
 * count and row type are computed from the repository's data and its older-page flags each time
 * RecyclerView asks, so the repository is the shared state behind every position. Notification
 * rows are formatted by ViewModelsManager. Row, comment, title, picture and more-menu clicks go to
 * NotificationRouter with the notifications-tab via tag. Footer clicks load older notifications
 * only after a network check.
 */
package com.welsafen.mobile.notifications.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.activitystream.view.CommentViewHelper;
import com.welsafen.mobile.api.model.notifications.UserNotification;
import com.welsafen.mobile.comments.v2.User;
import com.welsafen.mobile.common.ui.FooterViewHolder;
import com.welsafen.mobile.notifications.app.r.NotificationRepository;
import com.welsafen.mobile.notifications.app.s.ViewModelsManager;
import com.welsafen.mobile.profilepic.ProfilePicView;
import com.welsafen.mobile.utils.NetworkUtils;
import com.welsafen.mobile.utils.NetworkValidator;

import java.util.ArrayList;

public class NotificationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  static class EmptyViewHolder extends RecyclerView.ViewHolder {
    EmptyViewHolder(View itemView) {
      super(itemView);
    }
  }

  static class NoNetworkViewHolder extends RecyclerView.ViewHolder {
    NoNetworkViewHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * Click listeners are set once in the constructor and read boundNotification when they fire.
   * Each bind must therefore store the current notification before the row can be clicked.
   */
  static class NotificationViewHolder extends RecyclerView.ViewHolder {
    UserNotification boundNotification;
    @BindView(R.id.notification_row) View parentView;
    @BindView(R.id.notification_row_profile_pic) ProfilePicView profilePicView;
    @BindView(R.id.notification_row_profile_pic_fallback) View profilePicViewFallback;
    @BindView(R.id.notification_row_action) TextView titleView;
    @BindView(R.id.notification_row_extra_info) TextView extraInfoView;
    @BindView(R.id.notification_row_additional_contant_comment) TextView commentView;
    @BindView(R.id.notification_row_more) Spinner moreSpinner;

    NotificationViewHolder(View itemView, NotificationRouter router, ViewModelsManager viewModelsManager) {
      super(itemView);

      ButterKnife.bind(this, itemView);
      commentView.setOnClickListener(v -> router.execute(NotificationAction.Actions.createShowComments(boundNotification), VIA));
      parentView.setOnClickListener(v -> router.execute(viewModelsManager.getMainAction(boundNotification), VIA));
      titleView.setOnClickListener(v -> router.execute(viewModelsManager.getMainAction(boundNotification), VIA));
      profilePicView.setOnClickListener(v -> router.execute(NotificationAction.Actions.createShowUserDetails(boundNotification), VIA));
    }
  }

  /**
   * These view type ids must stay distinct, since getItemViewType returns them and both
   * onCreateViewHolder and onBindViewHolder branch on them.
   */
  private static final int TYPE_NOTIFICATION = 0;
  private static final int TYPE_FOOTER = 1;
  private static final int TYPE_EMPTY = 2;
  private static final int TYPE_NO_NETOWRK = 3;
  public static final String VIA = "notificationsTab";

  private final NotificationRepository repository;
  private final MoreBtnAdapter.Factory moreBtnAdapterFactory;
  private final NotificationRouter router;
  private final ViewModelsManager viewModelsManager;

  public NotificationsAdapter(ViewModelsManager viewModelsManager, NotificationRepository repository, MoreBtnAdapter.Factory moreBtnAdapterFactory, NotificationRouter router) {
    this.viewModelsManager = viewModelsManager;
    this.repository = repository;
    this.moreBtnAdapterFactory = moreBtnAdapterFactory;
    this.router = router;
  }

  /**
   * A null repository list counts as zero items. Example: 5 notifications while older ones exist
   * gives 5 + 1 = 6.
   */
  private int getCountWithFooter() {
    ArrayList<UserNotification> notifications = repository.getData();
    int itemsCount = notifications == null ? 0 : notifications.size();
    itemsCount += isFooterVisible() ? 1 : 0;
    return itemsCount;
  }

  private boolean isFooterVisible() {
    // The footer stays while older notifications are loading, after loading them failed, or while
    // more exist. onBindFooter checks the same three flags in this order.
    return (repository.isLoadingOlder() || repository.hasGetOlderErrored() || repository.hasOlder());
  }

  private void onBindBackground(View parentView, UserNotification userNotification) {
    int bgDrawableId = userNotification.getState() == UserNotification.State.READ ? R.drawable.notification_background_read : R.drawable.notification_background_unread;
    parentView.setBackground(ContextCompat.getDrawable(parentView.getContext(), bgDrawableId));
  }

  private void onBindComment(TextView commentView, UserNotification userNotification) {
    CommentViewHelper.handleCommentsVisibility(commentView, userNotification.getCommentText());
  }

  private void onBindFooter(FooterViewHolder footerVH) {
    // Precedence is loading first, then error, then load more. If the load is running, the spinner
    // shows even when an earlier error flag is still set.
    if (repository.isLoadingOlder()) {
      footerVH.showProgress();
    } else if (repository.hasGetOlderErrored()) {
      footerVH.showError();
    } else if (repository.hasOlder()) {
      footerVH.showLoadMore();
    }
  }

  private void onBindNotification(NotificationViewHolder holder, int position) {
    // position indexes the repository list directly, which holds only because the footer is always
    // the last row and never comes before a notification.
    UserNotification userNotification = repository.getData().get(position);
    holder.boundNotification = userNotification;
    holder.titleView.setText(viewModelsManager.formatDescription(userNotification));
    holder.extraInfoView.setText(viewModelsManager.formatMetadata(userNotification));
    // A row without a main action is disabled. The title listener still routes whatever
    // getMainAction returns.
    holder.parentView.setEnabled(viewModelsManager.getMainAction(userNotification) != null);
    viewModelsManager.styleTitleView(userNotification, holder.titleView);

    onBindProfilePicView(holder.profilePicView, holder.profilePicViewFallback, userNotification);
    onBindComment(holder.commentView, userNotification);
    onBindBackground(holder.parentView, userNotification);
    onBindSpinner(holder.moreSpinner, userNotification);
  }

  private void onBindProfilePicView(ProfilePicView picView, View fallbackPicView, UserNotification userNotification) {
    User author = userNotification.getAuthor();
    picView.display(author);
    // A missing author shows the fallback picture instead and disables the profile picture, so its
    // user-details click cannot fire.
    if (author == null) {
      fallbackPicView.setVisibility(View.VISIBLE);
    } else {
      fallbackPicView.setVisibility(View.GONE);
    }
    picView.setEnabled(author != null);
  }

  private void onBindSpinner(Spinner moreSpinner, UserNotification userNotification) {
    // A new adapter and listener are set on every bind, so a recycled spinner always acts on the
    // notification it currently shows.
    moreSpinner.setAdapter(moreBtnAdapterFactory.create(userNotification));
    moreSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if (position != 0) { // position 0 is not an action
          Object selectedItem = adapterView.getAdapter().getItem(position);
          router.execute((NotificationAction) selectedItem, VIA);
          // Resetting to the non-action entry lets the same action be picked again. The
          // onItemSelected call this reset can trigger has position 0 and is ignored.
          adapterView.setSelection(0);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {
      }
    });
  }

  private void tryLoadOlder(Context context, View anchor) {
    // The older page is requested only when the network check passes; otherwise nothing is loaded.
    boolean networkAvailable = NetworkValidator.validateNetworkWithDefaultMessage(context, anchor);
    if (networkAvailable) {
      repository.loadOlder();
    }
  }

  @Override
  public int getItemCount() {
    int itemCount = getCountWithFooter();
    // An empty list gets one placeholder row, except while the newest page is loading, when the
    // list stays empty. Example: 0 notifications, no footer and no load running give 1; the same
    // with a load running gives 0.
    return itemCount == 0 && !repository.isLoadingNewest() ? 1 : itemCount;
  }

  @Override
  public int getItemViewType(int position) {
    // With no notifications and no footer, the single placeholder row is the no-network view when
    // the device is offline and the empty view otherwise. Connectivity is checked each time the
    // type is asked for.
    if (getCountWithFooter() == 0) {
      if (!NetworkUtils.isNetworkAvailable(WelsafenAppObj.context)) {
        return TYPE_NO_NETOWRK;
      } else {
        return TYPE_EMPTY;
      }
    }
    // Example: with 5 notifications and older ones available, position 5 is the last of 6 rows and
    // the footer is visible, so it becomes TYPE_FOOTER; positions 0 to 4 are notifications.
    boolean isLastEntry = position == getItemCount() - 1;
    return isLastEntry && isFooterVisible() ? TYPE_FOOTER : TYPE_NOTIFICATION;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The empty and no-network rows are static layouts, so only notification and footer rows need
    // binding.
    if (holder.getItemViewType() == TYPE_NOTIFICATION) {
      onBindNotification((NotificationViewHolder) holder, position);
    } else if (holder.getItemViewType() == TYPE_FOOTER) {
      onBindFooter((FooterViewHolder) holder);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    if (viewType == TYPE_NOTIFICATION) {
      return new NotificationViewHolder(inflater.inflate(R.layout.notification_row, parent, false), router, viewModelsManager);
    } else if (viewType == TYPE_FOOTER) {
      // Both callbacks given to the footer run the same network-checked load of older
      // notifications, with the clicked view as the anchor.
      return new FooterViewHolder(
        inflater.inflate(R.layout.nh_progress_row, parent, false),
        v -> tryLoadOlder(v.getContext(), v),
        v -> tryLoadOlder(v.getContext(), v)
      );
    } else if (viewType == TYPE_EMPTY) {
      return new EmptyViewHolder(inflater.inflate(R.layout.notifications_empty_view, parent, false));
    } else if (viewType == TYPE_NO_NETOWRK) {
      return new NoNetworkViewHolder(inflater.inflate(R.layout.view_no_network, parent, false));
    }

    return null;
  }
}
