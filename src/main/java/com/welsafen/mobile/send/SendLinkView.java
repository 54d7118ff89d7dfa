/*
 * Drives a share-link form: the constructor binds widgets and fills them from expiry defaults,
 * user settings and the allowed link access types. After that, each edit, toggle or spinner choice
 * only changes visibility or enabled state, while sending, copying, contact picking and date
 * picking are handed to the ShareInteractor. The recipients text is the main shared input:
 * isInputValid decides whether send is enabled and whether the message and copy-me views show.
 * Callers read the finished choices through getAccessType, getToWhom and isPreviewOnly. The public
 * restriction methods let outside code show loading, failure, all-blocked and tooltip states.
 */
package com.welsafen.mobile.send;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.welsafen.analytics.events.ShareLinkEvents;
import com.welsafen.commons.ui.ExtensionsKt;
import com.welsafen.mobile.LinkAccessType;
import com.welsafen.mobile.R;
import com.welsafen.mobile.common.SoftInputModeAdjuster;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.utils.NetworkUtils;
import com.welsafen.uicomponents.SnackbarUtils;
import app.datetime.DateFormatter;
import app.files.FileTypes;
import app.util2.EmailUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class SendLinkView {
  /**
   * Values returned by getAccessType and matched against the stored file and folder link access
   * defaults in initAccessibleByView.
   */
  private static final String ACCESS_TYPE_ANYONE = "anyone";
  private static final String ACCESS_TYPE_PASSWORD = "password";
  private static final String ACCESS_TYPE_DOMAIN = "domain";
  private static final String ACCESS_TYPE_RECIPIENTS = "recipients";

  private final Window window;
  Spinner spinnerAllowDownloads;
  TextView labelAllowDownloads;
  View bottomBar;
  private LinkAccessType linkAccessType;
  private final View snackbarContainer;

  /**
   * Indexes into the two-item expiry type adapter built in initExpiresDetails: by date is item 0,
   * by clicks is item 1.
   */
  static final int POSITION_BY_DATE = 0;
  private static final int POSITION_BY_CLICKS = 1;

  private final UserSettings userSettings;
  private final ShareInteractor shareInteractor;
  private final Context context;
  private final ExpiryDefaults workgroupShareDefautls;
  private final SendRequest sendRequest;

  Button hideMoreButton;
  View moreLayout;
  Button showMoreButton;
  TextView expireByDateTextView;
  Spinner expireByClicksSpinner;
  View expireDetailsView;
  Spinner expireTypesSpinner;
  SwitchCompat linkExpiresSwitch;
  Spinner accessibleByView;
  SwitchCompat copyMeView;
  TextView emailView;
  TextView messageView;
  Button sendButton;
  SwitchCompat notifyMeSwitch;
  Button copyButton;
  ScrollView scrollView;
  View restricitonsInfoViewHolder;
  View restrictionsFetchingErrorHolder;
  View restrictionsLoadingViewHolder;
  View restrictionsLoadingAllBlocked;
  View restrictionsTooltipContainer;
  TextView restrictionsTooltipMessage;
  View sendBtnContacts;
  View restrictionsLoadingFailureRetry;
  View restrictionsTooltipClose;

  public SendLinkView(View view, UserSettings userSettings, ShareInteractor shareInteractor,
               ExpiryDefaults workgroupShareDefautls, SendRequest sendRequest, Window window, View snackbarContainer, LinkAccessType linkAccessType) {
    this.userSettings = userSettings;
    this.shareInteractor = shareInteractor;
    this.context = view.getContext();
    this.workgroupShareDefautls = workgroupShareDefautls;
    this.sendRequest = sendRequest;
    this.window = window;
    this.snackbarContainer = snackbarContainer;
    this.linkAccessType = linkAccessType;

    // bindViews must run first because every init step reads the bound fields.
    // initAccessibleByView must run before initCopyButton, which reads the access spinner's
    // adapter and would get null without it.
    bindViews(view);

    initSendToView();
    initMessageView();
    initAccessibleByView();
    initLinkOptionsView();
    initCopyButton();
    initSendButton();
    initAllowDownloadViews();
  }

  public void onContactsClicked() {
    shareInteractor.pickContacts();
  }

  public void onRestrictionsLoadingFailureRetryClicked() {
    shareInteractor.retryRestrictionsFetching();
  }

  public void onRestrictionsTooltipCloseClicked() {
    restrictionsTooltipContainer.setVisibility(View.GONE);
  }

  /**
   * Each visibility method maps true to VISIBLE and false to GONE. The Boolean is unboxed, so a
   * null argument throws.
   */
  public void restrictionsAllBlockedView(Boolean visibility) {
    restrictionsLoadingAllBlocked.setVisibility(visibility ? View.VISIBLE : View.GONE);
  }

  public void restrictionsFetchingError(Boolean visibility) {
    restrictionsFetchingErrorHolder.setVisibility(visibility ? View.VISIBLE : View.GONE);
  }

  /**
   * The restrictions panel and the bottom bar are switched together, so showing one always hides
   * the other.
   */
  public void restrictionsHolder(Boolean visibility) {
    restricitonsInfoViewHolder.setVisibility(visibility ? View.VISIBLE : View.GONE);
    bottomBar.setVisibility(visibility ? View.GONE : View.VISIBLE);
  }

  public void restrictionsLoadingView(Boolean visibility) {
    restrictionsLoadingViewHolder.setVisibility(visibility ? View.VISIBLE : View.GONE);
  }

  /**
   * Only stores the value. The access spinner's items are rebuilt only when initAccessibleByView
   * runs again.
   */
  public void setLinkAccessType(LinkAccessType linkAccessType) {
    this.linkAccessType = linkAccessType;
  }

  public void showRestrictionsTooltip(String message) {
    restrictionsTooltipContainer.setVisibility(View.VISIBLE);
    restrictionsTooltipMessage.setText(message);
  }

  private void bindViews(View view) {
    scrollView = view.findViewById(R.id.scroll_view);
    emailView = view.findViewById(R.id.send_edittext_to);
    messageView = view.findViewById(R.id.send_edittext_msg);
    copyMeView = view.findViewById(R.id.send_switch_copy_me);
    accessibleByView = view.findViewById(R.id.send_spinner_accessible_by);
    sendButton = view.findViewById(R.id.send_btn_send);
    copyButton = view.findViewById(R.id.send_btn_copy);
    showMoreButton = view.findViewById(R.id.send_btn_show_more);
    moreLayout = view.findViewById(R.id.send_more_layout);
    hideMoreButton = view.findViewById(R.id.send_btn_hide_more);
    notifyMeSwitch = view.findViewById(R.id.send_switch_notify_me);
    expireTypesSpinner = view.findViewById(R.id.send_spinner_expires_type);
    expireDetailsView = view.findViewById(R.id.send_expires_details);
    expireByClicksSpinner = view.findViewById(R.id.send_expires_value_clicks);
    expireByDateTextView = view.findViewById(R.id.send_expires_value_date);
    linkExpiresSwitch = view.findViewById(R.id.sens_switches_expires);
    spinnerAllowDownloads = view.findViewById(R.id.send_spinner_allow_downloads);
    labelAllowDownloads = view.findViewById(R.id.send_label_allow_downloads);
    bottomBar = view.findViewById(R.id.bottom_bar);

    restricitonsInfoViewHolder = view.findViewById(R.id.restrictions_info_view);
    restrictionsFetchingErrorHolder = view.findViewById(R.id.restrictions_loading_failure);
    restrictionsLoadingViewHolder = view.findViewById(R.id.restrictions_loading_view);
    restrictionsLoadingAllBlocked = view.findViewById(R.id.restrictions_loading_all_blocked);
    restrictionsTooltipContainer = view.findViewById(R.id.restrictions_tooltip_container);
    restrictionsTooltipMessage = view.findViewById(R.id.restrictions_tooltip_message);
    sendBtnContacts = view.findViewById(R.id.send_btn_contacts);
    restrictionsLoadingFailureRetry = view.findViewById(R.id.restrictions_loading_failure_retry);
    restrictionsTooltipClose = view.findViewById(R.id.restrictions_tooltip_close);

    // These clicks go through the public handlers, so outside code calling those methods gets the
    // same behaviour as a tap.
    sendBtnContacts.setOnClickListener(this::handleContactsClick);
    restrictionsLoadingFailureRetry.setOnClickListener(this::handleRetryRestrictionsClick);
    restrictionsTooltipClose.setOnClickListener(this::handleTooltipCloseClick);
  }

  private void initAllowDownloadViews() {
    // When the option is hidden, the spinner gets no adapter, so isPreviewOnly sees a null
    // selection and returns false.
    if (shouldDisableAllowDownloads()) {
      labelAllowDownloads.setVisibility(View.GONE);
      spinnerAllowDownloads.setVisibility(View.GONE);
    } else {
      spinnerAllowDownloads.setAdapter(new AllowDownloadsSpinnerAdapter(getContext(),
        new AllowDownloadsOption[]{AllowDownloadsOption.YES, AllowDownloadsOption.NO}));
      // Item 0 is YES, so downloads are allowed by default.
      spinnerAllowDownloads.setSelection(0);
    }
  }

  /**
   * Offers click limits from 1 to the maximum. For example, a maximum of 5 gives options 1 to 5,
   * and a default of 3 selects index 2. The default is expected to lie between 1 and the maximum.
   */
  private void initClicksPicker() {
    int maxNumberOfClicks = workgroupShareDefautls.getMaxLinkExpiryByClicks();
    ClickCountOption[] options = new ClickCountOption[maxNumberOfClicks];
    for (int i = 0; i < options.length; i++) {
      options[i] = new ClickCountOption(i + 1);
    }
    ArrayAdapter<ClickCountOption> clicksAdapter = new ArrayAdapter<>(context,
        android.R.layout.simple_spinner_item, options);
    clicksAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
    expireByClicksSpinner.setAdapter(clicksAdapter);
    expireByClicksSpinner.setSelection(workgroupShareDefautls.getDefaultExpiryLinkClicks() - 1);
  }

  private void initCopyButton() {
    copyButton.setOnClickListener(this::handleCopyLinkClick);
    String selectedAccessType;
    // Until the spinner reports its selection, the copy button state comes from item 0. The
    // item-selected listener in initAccessibleByView then applies the actual default. An empty
    // adapter gives null, which never equals the listed-users label, so copy stays enabled.
    if (accessibleByView.getAdapter().getCount() > 0) {
      selectedAccessType = (String) accessibleByView.getAdapter().getItem(0);
    } else {
      selectedAccessType = null;
    }
    copyButton.setEnabled(!context.getString(R.string.listed_users_only).equals(selectedAccessType));
  }

  private void initCopyMe() {
    // Copy-me always starts unchecked and is shown under the same validity rule that
    // afterTextChanged applies later.
    copyMeView.setChecked(false);
    String to = emailView.getText().toString();
    if (isInputValid(to)) {
      copyMeView.setVisibility(View.VISIBLE);
    } else {
      copyMeView.setVisibility(View.GONE);
    }
  }

  private void initDatePicker() {
    // The lambda captures this default once, so every later opening of the picker passes the same
    // value as the selected date.
    final Long selectedDate = workgroupShareDefautls.getDefaultExpiryLinkDate();
    expireByDateTextView.setText(DateFormatter.INSTANCE.format(selectedDate));
    expireByDateTextView.setEnabled(true);
    expireByDateTextView.setOnClickListener(view -> handleOpenDatePickerClick(selectedDate, view));
  }

  private void initExpiresDetails() {
    String[] types = {context.getString(R.string.by_date), context.getString(R.string.by_clicks)};
    ArrayAdapter<String> typesAdapters = new ArrayAdapter<>(context,
        android.R.layout.simple_spinner_item, types);
    typesAdapters.setDropDownViewResource(R.layout.spinner_dropdown_item);
    expireTypesSpinner.setAdapter(typesAdapters);
    expireTypesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position == POSITION_BY_DATE) {
          expireByClicksSpinner.setVisibility(View.GONE);
          expireByDateTextView.setVisibility(View.VISIBLE);
        } else if (position == POSITION_BY_CLICKS) {
          expireByClicksSpinner.setVisibility(View.VISIBLE);
          expireByDateTextView.setVisibility(View.GONE);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });
    String defaultSelectedType = workgroupShareDefautls.getDefaultExpiryType();
    // Both "never" and "clicks" select by clicks; any other value selects by date.
    if (defaultSelectedType.equals("never") || defaultSelectedType.equals("clicks")) {
      expireTypesSpinner.setSelection(POSITION_BY_CLICKS);
    } else {
      expireTypesSpinner.setSelection(POSITION_BY_DATE);
    }
    // The value pickers are filled after the type is chosen. Their visibility is set by the type
    // listener, not here.
    initDatePicker();
    initClicksPicker();
  }

  private void initExpiresSwitch() {
    initExpiresDetails();
    linkExpiresSwitch.setChecked(workgroupShareDefautls.isLinkExpirySetByDefault());
    // An expiry forced by the server overrides the default: the switch is checked and locked.
    if (workgroupShareDefautls.isExpiryForcedByServer()) {
      linkExpiresSwitch.setChecked(true);
      linkExpiresSwitch.setEnabled(false);
    }
    // The listener is attached after the initial setChecked calls, so setup triggers no scroll.
    // For the same reason, the details visibility is set by hand on the next line.
    linkExpiresSwitch.setOnCheckedChangeListener(this::handleExpiresSwitchChanged);
    expireDetailsView.setVisibility(linkExpiresSwitch.isChecked() ? View.VISIBLE : View.GONE);
  }

  private void initLinkOptionsView() {
    showMoreButton.setOnClickListener(this::handleShowMoreOptionsClick);
    hideMoreButton.setOnClickListener(this::handleHideMoreOptionsClick);

    initNotifySwitch();
    initExpiresSwitch();
    initCopyMe();
  }

  private void initMessageView() {
    // Message visibility follows the same rule as afterTextChanged. On tablets, focusing the field
    // switches the window to resize mode for the soft keyboard.
    messageView.setVisibility(isInputValid(emailView.getText().toString()) ? View.VISIBLE : View.GONE);
    if (ExtensionsKt.isTablet(getContext())) {
      messageView.setOnFocusChangeListener(new SoftInputModeAdjuster(window, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE));
    }
  }

  private void initNotifySwitch() {
    notifyMeSwitch.setChecked(false);
  }

  private void initSendButton() {
    sendButton.setEnabled(isInputValid(emailView.getText().toString()));
    sendButton.setOnClickListener(this::handleSendLinkClick);
  }

  private void initSendToView() {
    emailView.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Keeps send, message and copy-me in step with recipient validity on every edit. The
        // copy-me checked state is left unchanged.
        if (isInputValid(s.toString())) {
          sendButton.setEnabled(true);
          messageView.setVisibility(View.VISIBLE);
          copyMeView.setVisibility(View.VISIBLE);
        } else {
          sendButton.setEnabled(false);
          messageView.setVisibility(View.GONE);
          copyMeView.setVisibility(View.GONE);
        }
      }
    });
    emailView.setOnEditorActionListener(this::handleEmailEditorAction);
    if (ExtensionsKt.isTablet(getContext())) {
      emailView.setOnFocusChangeListener(new SoftInputModeAdjuster(window, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE));
    }
  }

  private boolean isInputValid(String emailString) {
    if (emailString.contains(",")) {
      String[] emails = emailString.split(",");
      for (String email : emails) {
        if (!TextUtils.isEmpty(email.trim())) {
          if (!EmailUtils.isEmailValid(email.trim())) {
            return false;
          }
        }
      }
      return !TextUtils.isEmpty(emailString.replace(",", "").trim());
    }
    return EmailUtils.isEmailValid(emailString.trim());
  }

  private void handleContactsClick(View view) {
    onContactsClicked();
  }

  private void handleRetryRestrictionsClick(View view) {
    onRestrictionsLoadingFailureRetryClicked();
  }

  private void handleTooltipCloseClick(View view) {
    onRestrictionsTooltipCloseClicked();
  }

  private void handleCopyLinkClick(View view) {
    // The link is copied only when the network check passes; otherwise nothing more happens here.
    if (NetworkUtils.validateNetworkWithDefaultContainerMessage(context, snackbarContainer)) {
      shareInteractor.copyLink();
    }
  }

  private void handleOpenDatePickerClick(Long selectedDate, View view) {
    // The earliest date is exactly one day from now in epoch milliseconds; for now = T it is T +
    // 86,400,000. The upper bound comes from the expiry defaults.
    Long minDate = Calendar.getInstance().getTimeInMillis() + DateUtils.DAY_IN_MILLIS;
    Long maxDate = workgroupShareDefautls.getMaxExpiryLinkDate();
    shareInteractor.showDatePicker(minDate, selectedDate, maxDate);
  }

  private void handleScrollDownAfterExpiry() {
    scrollView.fullScroll(View.FOCUS_DOWN);
  }

  private void handleExpiresSwitchChanged(CompoundButton button, boolean isChecked) {
    expireDetailsView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    // Scrolling is posted so it runs after the details view's visibility change has been laid out.
    // Scrolling immediately would use the old content height.
    Runnable scrollDown = this::handleScrollDownAfterExpiry;
    scrollView.post(scrollDown);
  }

  private void handleScrollDownAfterOptions() {
    scrollView.fullScroll(View.FOCUS_DOWN);
  }

  private void handleShowMoreOptionsClick(View view) {
    // The panel is made visible first so it can animate, then the show/hide buttons swap.
    moreLayout.setVisibility(View.VISIBLE);
    moreLayout.forceLayout();
    showMoreButton.setVisibility(View.GONE);
    hideMoreButton.setVisibility(View.VISIBLE);
    int transitionDistance;
    // The start offset depends on whether the allow-downloads row is present, matching the panel's
    // height in each case.
    if (shouldDisableAllowDownloads()) {
      transitionDistance = context.getResources().getDimensionPixelSize(R.dimen.more_options_height_no_downloads);
    } else {
      transitionDistance = context.getResources().getDimensionPixelSize(R.dimen.more_options_height_allow_downloads);
    }
    moreLayout.setTranslationY(-transitionDistance);
    // setListener(null) removes the hide listener left by handleHideMoreOptionsClick.
    // ViewPropertyAnimator keeps listeners, so without this the panel would be set GONE when this
    // animation ends.
    moreLayout.animate().translationY(0).alpha(1.0f).setListener(null).start();
    scrollView.post(this::handleScrollDownAfterOptions);
    ShareLinkEvents.showLinkOptions().log();
  }

  private void handleHideMoreOptionsClick(View view) {
    showMoreButton.setVisibility(View.VISIBLE);
    hideMoreButton.setVisibility(View.GONE);
    // The panel slides up by its own height while fading out, and becomes GONE only when the
    // animation ends so the fade stays visible.
    moreLayout.animate().alpha(0.0f).translationY(-moreLayout.getHeight()).setListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        moreLayout.setVisibility(View.GONE);
      }
    }).start();
    ShareLinkEvents.hideLinkOptions().log();
  }

  private void handleSendLinkClick(View view) {
    // The link is sent only when the network check passes.
    if (NetworkUtils.validateNetworkWithDefaultContainerMessage(context, snackbarContainer)) {
      shareInteractor.sendLink();
    }
  }

  private boolean handleEmailEditorAction(TextView v, int actionId, KeyEvent event) {
    // The IME send action is consumed (true) whether or not a link is sent; any other action
    // returns false so default handling continues. The network check runs before validation, so an
    // invalid address gets no snackbar while offline.
    if (actionId == EditorInfo.IME_ACTION_SEND) {
      if (NetworkUtils.validateNetworkWithDefaultContainerMessage(context, snackbarContainer)) {
        if (isInputValid(v.getText().toString())) {
          shareInteractor.sendLink();
        } else {
          SnackbarUtils.showMessage(v, context.getString(R.string.enter_valid_email));
        }
      }
      return true;
    }
    return false;
  }

  private boolean shouldDisableAllowDownloads() {
    // Downloads are turned off when any item can't be previewed, or when any file's MIME type is
    // video, audio or a Google Drive type. A previewable request with no filenames keeps the
    // option.
    if (!sendRequest.allItemsArePreviewable) {
      return true;
    } else {
      for (String filename : sendRequest.getFilenames()) {
        String mimeType = FileTypes.getMimeType(filename);
        if (mimeType.startsWith("video")
            || mimeType.startsWith("audio")
            || FileTypes.isGoogleDriveFile(mimeType)) {
          return true;
        }
      }
      return false;
    }
  }

  public String getAccessType() {
    // Maps the selected display label back to its wire value. The password and domain labels must
    // match exactly, while recipients and anyone only need to be contained. The earlier branches
    // win when a label would also match a later one. Null means no label matched.
    String input = (String) accessibleByView.getSelectedItem();
    if (input.equals(context.getString(R.string.anytone_w_pwd))) {
      return ACCESS_TYPE_PASSWORD;
    } else if (input.equals(context.getString(R.string.accnt_users_only))) {
      return ACCESS_TYPE_DOMAIN;
    } else if (input.contains(context.getString(R.string.listed_users_only))) {
      return ACCESS_TYPE_RECIPIENTS;
    } else if (input.contains(context.getString(R.string.anyone))) {
      return ACCESS_TYPE_ANYONE;
    } else {
      return null;
    }
  }

  public Context getContext() {
    return context;
  }

  public SendRequest getSendRequest() {
    return sendRequest;
  }

  public ArrayList<String> getToWhom() {
    String to = emailView.getText().toString();
    ArrayList<String> emails = new ArrayList<>();
    String[] emailsArray = to.split(",");
    for (String email : emailsArray) {
      email = email.trim();
      if (!TextUtils.isEmpty(email) && !emails.contains(email)) {
        emails.add(email);
      }
    }
    return emails;
  }

  public void initAccessibleByView() {
    final List<String> items = new ArrayList<>();
    String anyone = context.getString(R.string.anyone);
    String anyoneWithPassword = context.getString(R.string.anytone_w_pwd);
    String anyAccountUser = context.getString(R.string.accnt_users_only);
    final String listedUsersOnly = context.getString(R.string.listed_users_only);
    // Labels are added in a fixed order (anyone, password, account users, listed users), keeping
    // only those the access type allows. Indexes below refer to this filtered list.
    if (linkAccessType.isLinkAccessibleByAnyone()) {
      items.add(anyone);
    }
    if (linkAccessType.isLinkAccessibleByAnyoneWithPswd()) {
      items.add(anyoneWithPassword);
    }
    if (linkAccessType.isLinkAccessibleByAllAccountUsers()) {
      items.add(anyAccountUser);
    }
    if (linkAccessType.isLinkAccessibleByReceipentsOnly()) {
      items.add(listedUsersOnly);
    }

    ArrayAdapter<String> accessByAdapter = new ArrayAdapter<>(context, R.layout.simple_spinner_item_share, items);
    accessByAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
    // Copy is disabled whenever the listed-users option is chosen.
    accessibleByView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String accessByType = (String) parent.getAdapter().getItem(position);
        copyButton.setEnabled(!accessByType.equals(listedUsersOnly));
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });
    // Index 0 is kept when there is no stored default, the value is unknown, or its option is not
    // in the list. For example, with only password and listed users allowed, the default
    // "recipients" selects index 1.
    int defAccessByIndex = 0;
    // Files-only requests use the file default; any other request uses the folder default. Because
    // the two conditions are opposites, at most one block applies.
    if (sendRequest.isFilesOnly() && userSettings.getFileLinkAccessDefaultValue() != null) {
      String linkAccessDefaultValue = userSettings.getFileLinkAccessDefaultValue();
      switch (linkAccessDefaultValue) {
        case ACCESS_TYPE_ANYONE:
          if (items.contains(anyone)) {
            defAccessByIndex = items.indexOf(anyone);
          }
          break;
        case ACCESS_TYPE_PASSWORD:
          if (items.contains(anyoneWithPassword)) {
            defAccessByIndex = items.indexOf(anyoneWithPassword);
          }
          break;
        case ACCESS_TYPE_DOMAIN:
          if (items.contains(anyAccountUser)) {
            defAccessByIndex = items.indexOf(anyAccountUser);
          }
          break;
        case ACCESS_TYPE_RECIPIENTS:
          if (items.contains(listedUsersOnly)) {
            defAccessByIndex = items.indexOf(listedUsersOnly);
          }
          break;
        default:
          break;
      }
    }

    if (!sendRequest.isFilesOnly() && userSettings.getFolderLinkAccessDefaultValue() != null) {
      String folderLinkAccessDefaultValue = userSettings.getFolderLinkAccessDefaultValue();
      switch (folderLinkAccessDefaultValue) {
        case ACCESS_TYPE_ANYONE:
          if (items.contains(anyone)) {
            defAccessByIndex = items.indexOf(anyone);
          }
          break;
        case ACCESS_TYPE_PASSWORD:
          if (items.contains(anyoneWithPassword)) {
            defAccessByIndex = items.indexOf(anyoneWithPassword);
          }
          break;
        case ACCESS_TYPE_DOMAIN:
          if (items.contains(anyAccountUser)) {
            defAccessByIndex = items.indexOf(anyAccountUser);
          }
          break;
        case ACCESS_TYPE_RECIPIENTS:
          if (items.contains(listedUsersOnly)) {
            defAccessByIndex = items.indexOf(listedUsersOnly);
          }
          break;
        default:
          break;
      }
    }
    // The adapter is attached only after the index is computed, then the default is selected.
    accessibleByView.setAdapter(accessByAdapter);
    accessibleByView.setSelection(defAccessByIndex);
  }

  public boolean isPreviewOnly() {
    // True only when NO is selected. A hidden spinner has no adapter and yields null, so the
    // result is false.
    return spinnerAllowDownloads.getSelectedItem() == AllowDownloadsOption.NO;
  }

  /**
   * Inner, non-static class, so each option uses the outer view's context to build a pluralized
   * label like the click-count strings.
   */
  public final class ClickCountOption {
    public final Integer value;

    public ClickCountOption(int value) {
      this.value = value;
    }

    @Override
    public String toString() {
      return getContext().getResources().getQuantityString(R.plurals.click_name, value, value);
    }
  }
}
