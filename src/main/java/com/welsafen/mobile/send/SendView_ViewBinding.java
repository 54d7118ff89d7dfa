package com.welsafen.mobile.send;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.d_2;

import com.welsafen.mobile.R;

/**
 * Fills SendView's view fields from source and wires three click handlers. unbind() reverses both
 * and may run only once per binding.
 */
public class SendView_ViewBinding implements Unbinder {
  private SendView target;

  /**
   * These three views are not fields on SendView. They are kept here only so that unbind() can
   * detach their click listeners.
   */
  private View contactsView;

  private View restrictionsLoadingFailureRetryView;

  private View restrictionsTooltipCloseView;

  public SendView_ViewBinding(SendView target, View source) {
    this.target = target;

    View view;
    // Each lookup passes a description naming the SendView field or method it serves. Ids here
    // must match the layout given as source.
    target.scrollView = d_2.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.emailView = d_2.findRequiredViewAsType(source, R.id.send_edittext_to, "field 'emailView'", TextView.class);
    target.messageView = d_2.findRequiredViewAsType(source, R.id.send_edittext_msg, "field 'messageView'", TextView.class);
    target.copyMeView = d_2.findRequiredViewAsType(source, R.id.send_switch_copy_me, "field 'copyMeView'", SwitchCompat.class);
    target.accessibleByView = d_2.findRequiredViewAsType(source, R.id.send_spinner_accessible_by, "field 'accessibleByView'", Spinner.class);
    target.sendButton = d_2.findRequiredViewAsType(source, R.id.send_btn_send, "field 'sendButton'", Button.class);
    target.copyButton = d_2.findRequiredViewAsType(source, R.id.send_btn_copy, "field 'copyButton'", Button.class);
    target.showMoreButton = d_2.findRequiredViewAsType(source, R.id.send_btn_show_more, "field 'showMoreButton'", Button.class);
    target.moreLayout = d_2.findRequiredView(source, R.id.send_more_layout, "field 'moreLayout'");
    target.hideMoreButton = d_2.findRequiredViewAsType(source, R.id.send_btn_hide_more, "field 'hideMoreButton'", Button.class);
    target.notifyMeSwitch = d_2.findRequiredViewAsType(source, R.id.send_switch_notify_me, "field 'notifyMeSwitch'", SwitchCompat.class);
    target.expireTypesSpinner = d_2.findRequiredViewAsType(source, R.id.send_spinner_expires_type, "field 'expireTypesSpinner'", Spinner.class);
    target.expireDetailsView = d_2.findRequiredView(source, R.id.send_expires_details, "field 'expireDetailsView'");
    target.expireByClicksSpinner = d_2.findRequiredViewAsType(source, R.id.send_expires_value_clicks, "field 'expireByClicksSpinner'", Spinner.class);
    target.expireByDateTextView = d_2.findRequiredViewAsType(source, R.id.send_expires_value_date, "field 'expireByDateTextView'", TextView.class);
    target.linkExpiresSwitch = d_2.findRequiredViewAsType(source, R.id.sens_switches_expires, "field 'linkExpiresSwitch'", SwitchCompat.class);
    target.spinnerAllowDownloads = d_2.findRequiredViewAsType(source, R.id.send_spinner_allow_downloads, "field 'spinnerAllowDownloads'", Spinner.class);
    target.labelAllowDownloads = d_2.findRequiredViewAsType(source, R.id.send_label_allow_downloads, "field 'labelAllowDownloads'", TextView.class);
    target.bottomBar = d_2.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
    target.restricitonsInfoViewHolder = d_2.findRequiredView(source, R.id.restrictions_info_view, "field 'restricitonsInfoViewHolder'");
    target.restrictionsFetchingErrorHolder = d_2.findRequiredView(source, R.id.restrictions_loading_failure, "field 'restrictionsFetchingErrorHolder'");
    target.restrictionsLoadingViewHolder = d_2.findRequiredView(source, R.id.restrictions_loading_view, "field 'restrictionsLoadingViewHolder'");
    target.restrictionsLoadingAllBlocked = d_2.findRequiredView(source, R.id.restrictions_loading_all_blocked, "field 'restrictionsLoadingAllBlocked'");
    target.restrictionsTooltipContainer = d_2.findRequiredView(source, R.id.restrictions_tooltip_container, "field 'restrictionsTooltipContainer'");
    target.restrictionsTooltipMessage = d_2.findRequiredViewAsType(source, R.id.restrictions_tooltip_message, "field 'restrictionsTooltipMessage'", TextView.class);
    target.folderShareWarning = d_2.findRequiredView(source, R.id.folder_share_warning, "field 'folderShareWarning'");
    // Click-only views: kept in this binding rather than on target, because the target has no
    // field for them.
    view = d_2.findRequiredView(source, R.id.send_btn_contacts, "method 'onContactsClicked'");
    contactsView = view;
    // The listener captures the constructor's target parameter, not this.target. Nulling
    // this.target in unbind() therefore does not stop it from calling into SendView.
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View v) {
        target.onContactsClicked();
      }
    });
    view = d_2.findRequiredView(source, R.id.restrictions_loading_failure_retry, "method 'onRestrictionsLoadingFailureRetryClicked'");
    restrictionsLoadingFailureRetryView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View v) {
        target.onRestrictionsLoadingFailureRetryClicked();
      }
    });
    view = d_2.findRequiredView(source, R.id.restrictions_tooltip_close, "method 'onRestrictionsTooltipCloseClicked'");
    restrictionsTooltipCloseView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View v) {
        target.onRestrictionsTooltipCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SendView target = this.target;
    // A second unbind() throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled. The local copy is what the following lines write
    // through.
    this.target = null;

    target.scrollView = null;
    target.emailView = null;
    target.messageView = null;
    target.copyMeView = null;
    target.accessibleByView = null;
    target.sendButton = null;
    target.copyButton = null;
    target.showMoreButton = null;
    target.moreLayout = null;
    target.hideMoreButton = null;
    target.notifyMeSwitch = null;
    target.expireTypesSpinner = null;
    target.expireDetailsView = null;
    target.expireByClicksSpinner = null;
    target.expireByDateTextView = null;
    target.linkExpiresSwitch = null;
    target.spinnerAllowDownloads = null;
    target.labelAllowDownloads = null;
    target.bottomBar = null;
    target.restricitonsInfoViewHolder = null;
    target.restrictionsFetchingErrorHolder = null;
    target.restrictionsLoadingViewHolder = null;
    target.restrictionsLoadingAllBlocked = null;
    target.restrictionsTooltipContainer = null;
    target.restrictionsTooltipMessage = null;
    target.folderShareWarning = null;

    // Removing the listeners is what stops clicks reaching target after unbind(). They still hold
    // the captured target even though this.target is null.
    contactsView.setOnClickListener(null);
    contactsView = null;
    restrictionsLoadingFailureRetryView.setOnClickListener(null);
    restrictionsLoadingFailureRetryView = null;
    restrictionsTooltipCloseView.setOnClickListener(null);
    restrictionsTooltipCloseView = null;
  }
}
