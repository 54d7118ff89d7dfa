/*
 * Connects a SendView to the views of its layout. The constructor looks up each required view by
 * id under the source view, stores it in a field of the target, and gives three clickable views
 * listeners that call handler methods on the target. unbind() reverses this: it nulls every field
 * it set and removes the three listeners. unbind() may be called only once.
 */
package com.welsafen.mobile.send;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;

public class SendView_ViewBinding implements Unbinder {
  /**
   * Held until unbind() so the second call can be detected. It is set to null before the target's
   * fields are cleared.
   */
  private SendView target;

  /**
   * The clicked views are kept in this binding and not in the target, because unbind() needs them
   * to remove their listeners.
   */
  private View contactsView;

  private View restrictionsLoadingFailureRetryView;

  private View restrictionsTooltipCloseView;

  /**
   * Every lookup is required. If an id is absent or its view has the wrong class, ButterKnife
   * throws, and the message names the quoted field or method. The constructor stops at that
   * lookup, and the fields after it stay unset.
   */
  public SendView_ViewBinding(SendView target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.emailView = Utils.findRequiredViewAsType(source, R.id.send_edittext_to, "field 'emailView'", TextView.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.send_edittext_msg, "field 'messageView'", TextView.class);
    target.copyMeView = Utils.findRequiredViewAsType(source, R.id.send_switch_copy_me, "field 'copyMeView'", SwitchCompat.class);
    target.accessibleByView = Utils.findRequiredViewAsType(source, R.id.send_spinner_accessible_by, "field 'accessibleByView'", Spinner.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.send_btn_send, "field 'sendButton'", Button.class);
    target.copyButton = Utils.findRequiredViewAsType(source, R.id.send_btn_copy, "field 'copyButton'", Button.class);
    target.showMoreButton = Utils.findRequiredViewAsType(source, R.id.send_btn_show_more, "field 'showMoreButton'", Button.class);
    // Views bound with findRequiredView and no class stay plain View references, because the
    // target only needs them as View.
    target.moreLayout = Utils.findRequiredView(source, R.id.send_more_layout, "field 'moreLayout'");
    target.hideMoreButton = Utils.findRequiredViewAsType(source, R.id.send_btn_hide_more, "field 'hideMoreButton'", Button.class);
    target.notifyMeSwitch = Utils.findRequiredViewAsType(source, R.id.send_switch_notify_me, "field 'notifyMeSwitch'", SwitchCompat.class);
    target.expireTypesSpinner = Utils.findRequiredViewAsType(source, R.id.send_spinner_expires_type, "field 'expireTypesSpinner'", Spinner.class);
    target.expireDetailsView = Utils.findRequiredView(source, R.id.send_expires_details, "field 'expireDetailsView'");
    target.expireByClicksSpinner = Utils.findRequiredViewAsType(source, R.id.send_expires_value_clicks, "field 'expireByClicksSpinner'", Spinner.class);
    target.expireByDateTextView = Utils.findRequiredViewAsType(source, R.id.send_expires_value_date, "field 'expireByDateTextView'", TextView.class);
    target.linkExpiresSwitch = Utils.findRequiredViewAsType(source, R.id.sens_switches_expires, "field 'linkExpiresSwitch'", SwitchCompat.class);
    target.spinnerAllowDownloads = Utils.findRequiredViewAsType(source, R.id.send_spinner_allow_downloads, "field 'spinnerAllowDownloads'", Spinner.class);
    target.labelAllowDownloads = Utils.findRequiredViewAsType(source, R.id.send_label_allow_downloads, "field 'labelAllowDownloads'", TextView.class);
    target.bottomBar = Utils.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
    target.restricitonsInfoViewHolder = Utils.findRequiredView(source, R.id.restrictions_info_view, "field 'restricitonsInfoViewHolder'");
    target.restrictionsFetchingErrorHolder = Utils.findRequiredView(source, R.id.restrictions_loading_failure, "field 'restrictionsFetchingErrorHolder'");
    target.restrictionsLoadingViewHolder = Utils.findRequiredView(source, R.id.restrictions_loading_view, "field 'restrictionsLoadingViewHolder'");
    target.restrictionsLoadingAllBlocked = Utils.findRequiredView(source, R.id.restrictions_loading_all_blocked, "field 'restrictionsLoadingAllBlocked'");
    target.restrictionsTooltipContainer = Utils.findRequiredView(source, R.id.restrictions_tooltip_container, "field 'restrictionsTooltipContainer'");
    target.restrictionsTooltipMessage = Utils.findRequiredViewAsType(source, R.id.restrictions_tooltip_message, "field 'restrictionsTooltipMessage'", TextView.class);
    target.folderShareWarning = Utils.findRequiredView(source, R.id.folder_share_warning, "field 'folderShareWarning'");
    // The id is looked up as a plain View, because only its click listener matters. The
    // description names the handler method rather than a field.
    view = Utils.findRequiredView(source, R.id.send_btn_contacts, "method 'onContactsClicked'");
    contactsView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick. A quick
    // double tap therefore opens contacts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContactsClicked();
      }
    });
    // The listener captures the target passed to the constructor, so it still reaches that target
    // until unbind() removes it.
    view = Utils.findRequiredView(source, R.id.restrictions_loading_failure_retry, "method 'onRestrictionsLoadingFailureRetryClicked'");
    restrictionsLoadingFailureRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRestrictionsLoadingFailureRetryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.restrictions_tooltip_close, "method 'onRestrictionsTooltipCloseClicked'");
    restrictionsTooltipCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRestrictionsTooltipCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SendView target = this.target;
    // A second unbind() fails here instead of dereferencing views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind() call throws even if this one
    // fails partway.
    this.target = null;

    // These are the same fields the constructor assigned, in the same order. A field bound there
    // but left out here would keep its view alive after unbind().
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

    // Removing the listeners stops clicks on views that outlive the binding from reaching the
    // target after unbind().
    contactsView.setOnClickListener(null);
    contactsView = null;
    restrictionsLoadingFailureRetryView.setOnClickListener(null);
    restrictionsLoadingFailureRetryView = null;
    restrictionsTooltipCloseView.setOnClickListener(null);
    restrictionsTooltipCloseView = null;
  }
}
