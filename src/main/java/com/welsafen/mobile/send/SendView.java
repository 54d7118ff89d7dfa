/*
 * Builds and drives a share-link form, covering recipients, message, who may open the link,
 * expiry, downloads and restriction notices. The constructor binds the views and then runs the
 * init steps. The link-access spinner is filled before the copy button, because the copy button
 * reads that spinner's first item. Sends, copies, contact picking, date picking and restriction
 * retries are handed to ShareInteractor, guarded by a network check where a link is created. The
 * owner reads the chosen values back through getAccessType, getToWhom and isPreviewOnly, and
 * pushes restriction state in through the restrictions methods.
 */
package com.welsafen.mobile.send;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welsafen.mobile.R;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.common.SoftInputModeAdjuster;
import com.welsafen.analytics.events.ShareLinkEvents;
import com.welsafen.mobile.LinkAccessType;
import com.welsafen.mobile.utils.NetworkUtils;
import com.welsafen.uicomponents.SnackbarUtils;
import com.welsafen.commons.ui.ExtensionsKt;
import app.datetime.DateFormatter;
import app.files.FileTypes;
import app.util2.EmailUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SendView {

	/**
	 * Values returned by getAccessType and matched against the user's stored default access
	 * settings in initAccessibleByView.
	 */
	private static final String ACCESS_TYPE_ANYONE = "anyone";

	private static final String ACCESS_TYPE_PASSWORD = "password";

	private static final String ACCESS_TYPE_RECIPIENTS = "recipients";

	private static final String ACCESS_TYPE_DOMAIN = "domain";

	/**
	 * Index into the expiry-type spinner; it must match the order of the options array built in
	 * initExpiresDetails, where "by clicks" is second.
	 */
	private static final int POSITION_BY_CLICKS = 1;

	final static int POSITION_BY_DATE = 0;

	@BindView(R.id.send_spinner_accessible_by)
	Spinner accessibleByView;

	@BindView(R.id.send_btn_copy)
	Button copyButton;

	@BindView(R.id.send_switch_copy_me)
	SwitchCompat copyMeView;

	@BindView(R.id.send_expires_value_date)
	TextView expireByDateTextView;

	@BindView(R.id.send_spinner_expires_type)
	Spinner expireTypesSpinner;

	@BindView(R.id.send_expires_value_clicks)
	Spinner expireByClicksSpinner;

	@BindView(R.id.send_edittext_to)
	TextView emailView;

	@BindView(R.id.send_edittext_msg)
	TextView messageView;

	@BindView(R.id.send_switch_notify_me)
	SwitchCompat notifyMeSwitch;

	@BindView(R.id.sens_switches_expires)
	SwitchCompat linkExpiresSwitch;

    @BindView(R.id.send_spinner_allow_downloads)
    Spinner spinnerAllowDownloads;

	@BindView(R.id.send_btn_send)
	Button sendButton;

	@BindView(R.id.send_btn_show_more)
	Button showMoreButton;

	@BindView(R.id.send_btn_hide_more)
	Button hideMoreButton;

	@BindView(R.id.send_more_layout)
	View moreLayout;

	@BindView(R.id.scroll_view)
	ScrollView scrollView;

	@BindView(R.id.send_expires_details)
	View expireDetailsView;

    @BindView(R.id.send_label_allow_downloads)
    TextView labelAllowDownloads;

	@BindView(R.id.restrictions_info_view)
	View restricitonsInfoViewHolder;

	@BindView(R.id.restrictions_loading_failure)
	View restrictionsFetchingErrorHolder;

	@BindView(R.id.restrictions_loading_view)
	View restrictionsLoadingViewHolder;

	@BindView(R.id.restrictions_tooltip_container)
	View restrictionsTooltipContainer;

	@BindView(R.id.restrictions_tooltip_message)
	TextView restrictionsTooltipMessage;

	@BindView(R.id.restrictions_loading_all_blocked)
	View restrictionsLoadingAllBlocked;

	@BindView(R.id.bottom_bar)
	View bottomBar;

	@BindView(R.id.folder_share_warning)
	View folderShareWarning;

	private final UserSettings userSettings;

	private final ShareInteractor shareInteractor;

	private final ExpiryDefaults workgroupShareDefautls;

	private final SendRequest sendRequest;

	private final Window window;
	/**
	 * View that the network-check helper uses when it shows its offline message before a send or
	 * copy.
	 */
	private View snackbarContainer;
	/**
	 * Not final because setLinkAccessType can replace it, but the spinner items are only rebuilt
	 * from it when initAccessibleByView runs.
	 */
	private LinkAccessType linkAccessType;

	private final Context context;

	SendView(View sendView, UserSettings userSettings, ShareInteractor shareInteractor, ExpiryDefaults workgroupShareDefautls,
                    SendRequest sendRequest, Window window, View snackbarContainer, LinkAccessType linkAccessType) {
		super();
		this.userSettings = userSettings;
		this.shareInteractor = shareInteractor;
		this.context = sendView.getContext();
		this.workgroupShareDefautls = workgroupShareDefautls;
		this.sendRequest = sendRequest;
		this.window = window;
		this.snackbarContainer = snackbarContainer;
		this.linkAccessType = linkAccessType;
		ButterKnife.bind(this, sendView);
		initSendToView();
		initMessageView();
		initAccessibleByView();
		initLinkOptionsView();
		initCopyButton();
		initSendButton();
        initAllowDownloadViews();
	}

	/**
	 * When downloads can't be offered, both the label and the spinner are hidden and no adapter is
	 * set, so isPreviewOnly then finds no selection and reports false.
	 */
	private void initAllowDownloadViews() {
	    if (shouldDisableAllowDownloads()) {
	        labelAllowDownloads.setVisibility(View.GONE);
	        spinnerAllowDownloads.setVisibility(View.GONE);
        } else {
            AllowDownloadsSpinnerAdapter adapter = new AllowDownloadsSpinnerAdapter(getContext(), new AllowDownloadsOption[]{AllowDownloadsOption.YES, AllowDownloadsOption.NO});
            spinnerAllowDownloads.setAdapter(adapter);
            spinnerAllowDownloads.setSelection(0);
        }
    }

	/**
	 * Offers one entry per allowed click count, from 1 up to the maximum; for example, a maximum
	 * of 5 and a default of 3 give items 1 to 5 with index 2 selected. The default is expected to
	 * lie between 1 and the maximum.
	 */
	private void initClicksPicker() {
		int maxLinkExpiryByClicks = workgroupShareDefautls.getMaxLinkExpiryByClicks();
		ClickCountItem[] items = new ClickCountItem[maxLinkExpiryByClicks];
		for (int i = 0; i < maxLinkExpiryByClicks; i++) {
			items[i] = new ClickCountItem(i + 1);
		}
		ArrayAdapter<ClickCountItem> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, items);
		arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
		expireByClicksSpinner.setAdapter(arrayAdapter);
		expireByClicksSpinner.setSelection(workgroupShareDefautls.getDefaultExpiryLinkClicks() - 1);
	}

	private void initCopyButton() {
		copyButton.setOnClickListener(v -> {
			if (NetworkUtils.validateNetworkWithDefaultContainerMessage(context, snackbarContainer)) {
				shareInteractor.copyLink();
			}
		});
		// The spinner's listener only fires after layout, so the starting enabled state is set
		// here from the first item. An empty list gives null, which leaves the button enabled.
		String itemAt0 = accessibleByView.getAdapter().getCount() > 0 ? (String) accessibleByView.getAdapter().getItem(0) : null;
		if (context.getString(R.string.listed_users_only).equals(itemAt0)) {
			copyButton.setEnabled(false);
		} else {
			copyButton.setEnabled(true);
		}
	}

	/**
	 * Shown only when the recipients field already holds valid input; initSendToView keeps this in
	 * step afterwards.
	 */
	private void initCopyMe() {
		copyMeView.setChecked(false);
		if (isInputValid(emailView.getText().toString())) {
			copyMeView.setVisibility(View.VISIBLE);
		} else {
			copyMeView.setVisibility(View.GONE);
		}
	}

	private void initDatePicker() {
		expireByDateTextView.setText(DateFormatter.INSTANCE.format(workgroupShareDefautls.getDefaultExpiryLinkDate()));
		expireByDateTextView.setEnabled(true);
		expireByDateTextView.setOnClickListener(v -> {
			// The earliest pickable date is one day from now. The field's current text is read
			// back as the default date, and the workgroup maximum caps the range.
			Long startDate = Calendar.getInstance().getTimeInMillis() + DateUtils.DAY_IN_MILLIS;
			Long defaultDate = dateToLong(expireByDateTextView.getText().toString(), context);
			Long maxDate = workgroupShareDefautls.getMaxExpiryLinkDate();
			shareInteractor.showDatePicker(startDate, defaultDate, maxDate);
		});
	}

	/**
	 * Reads back a date shown by DateFormatter; null when the text is not such a date.
	 */
	private static Long dateToLong(String shownDate, Context context) {
		try {
			return new java.text.SimpleDateFormat("MMM d, yyyy", java.util.Locale.US).parse(shownDate).getTime();
		} catch (java.text.ParseException e) {
			return null;
		}
	}

	/**
	 * Choosing a position swaps which expiry input is visible. The defaults "never" and "clicks"
	 * start on the click picker, and any other value starts on the date picker.
	 */
	private void initExpiresDetails() {
		String[] expireDetailsOptions = {context.getString(R.string.by_date), context.getString(R.string.by_clicks)};
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, expireDetailsOptions);
		arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
		expireTypesSpinner.setAdapter(arrayAdapter);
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
		String defaultExpiryType = workgroupShareDefautls.getDefaultExpiryType();
		if (defaultExpiryType.equals("never") || defaultExpiryType.equals("clicks")) {
			expireTypesSpinner.setSelection(POSITION_BY_CLICKS);
		} else {
			expireTypesSpinner.setSelection(POSITION_BY_DATE);
		}
		initDatePicker();
		initClicksPicker();
	}

	private void initExpiresSwitch() {
		// Builds the details first so the pickers are ready before the switch decides whether they
		// show.
		initExpiresDetails();
		linkExpiresSwitch.setChecked(workgroupShareDefautls.isLinkExpirySetByDefault());
		boolean expirationForced = workgroupShareDefautls.isExpiryForcedByServer();
		// An expiry forced by the server overrides the workgroup default and locks the switch on.
		if (expirationForced) {
			linkExpiresSwitch.setChecked(true);
			linkExpiresSwitch.setEnabled(false);
		}
		// The listener is attached after the initial setChecked calls, so it doesn't run for them.
		// That is why the details visibility is also set explicitly below.
		linkExpiresSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
			expireDetailsView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
			// Posted so the scroll happens after the visibility change has been laid out.
			scrollView.post(() -> scrollView.fullScroll(ScrollView.FOCUS_DOWN));
		});
		expireDetailsView.setVisibility(linkExpiresSwitch.isChecked() ? View.VISIBLE : View.GONE);
	}

	/**
	 * Besides the show and hide animations, this runs the notify, expiry and copy-me setup, so it
	 * has to come after the recipients field exists.
	 */
	private void initLinkOptionsView() {
		showMoreButton.setOnClickListener(view -> {
            moreLayout.setVisibility(View.VISIBLE);
            moreLayout.forceLayout();
            showMoreButton.setVisibility(View.GONE);
            hideMoreButton.setVisibility(View.VISIBLE);
            int moreOptionsHeight;
            // The layout's height differs with and without the download option, so the slide-in
            // starts from the matching dimension above its resting place.
            if (shouldDisableAllowDownloads()) {
                moreOptionsHeight = context.getResources().getDimensionPixelSize(R.dimen.more_options_height_no_downloads);
            } else {
                moreOptionsHeight = context.getResources().getDimensionPixelSize(R.dimen.more_options_height_allow_downloads);
            }
            moreLayout.setTranslationY(-moreOptionsHeight);
            moreLayout.animate()
					.translationY(0)
					.alpha(1)
                    .setListener(null)
					.start();
            scrollView.post(() -> scrollView.fullScroll(ScrollView.FOCUS_DOWN));
            ShareLinkEvents.showLinkOptions().log();
		});
		hideMoreButton.setOnClickListener(view -> {
			showMoreButton.setVisibility(View.VISIBLE);
			hideMoreButton.setVisibility(View.GONE);
			// Slides the layout up by its own height while fading it out, and only marks it GONE
			// once the animation ends so the motion stays visible.
			moreLayout.animate()
					.alpha(0)
					.translationY(-moreLayout.getHeight())
					.setListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							moreLayout.setVisibility(View.GONE);
						}
					})
					.start();
			ShareLinkEvents.hideLinkOptions().log();
		});
		initNotifySwitch();
		initExpiresSwitch();
		initCopyMe();
	}

	private void initMessageView() {
		// The message box shows only while the recipients field holds valid input; see
		// initSendToView.
		messageView.setVisibility(isInputValid(emailView.getText().toString()) ? View.VISIBLE : View.GONE);
		// On tablets, focusing this field resizes the window for the soft keyboard.
		if (ExtensionsKt.isTablet(getContext())) {
			// resize the window for the soft keyboard while focused
			messageView.setOnFocusChangeListener(new SoftInputModeAdjuster(window, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE));
		}
	}

	private void initNotifySwitch() {
		notifyMeSwitch.setChecked(false);
	}

	private void initSendButton() {
		// Send stays disabled until the recipients text passes isInputValid; the text watcher in
		// initSendToView updates it on each edit.
		if (isInputValid(emailView.getText().toString())) {
			sendButton.setEnabled(true);
		} else {
			sendButton.setEnabled(false);
		}
		sendButton.setOnClickListener(v -> {
			if (NetworkUtils.validateNetworkWithDefaultContainerMessage(context, snackbarContainer)) {
				shareInteractor.sendLink();
			}
		});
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
		// The keyboard's send action sends directly. It consumes the event even when the network
		// check or validation fails, so the keyboard doesn't fall back to its default action.
		emailView.setOnEditorActionListener((v, actionId, event) -> {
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
		});
		if (ExtensionsKt.isTablet(getContext())) {
			emailView.setOnFocusChangeListener(new SoftInputModeAdjuster(window, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE));
		}
	}

	private boolean isInputValid(String input) {
		if (input.contains(",")) {
			String[] multiples = input.split(",");
			for (String string : multiples) {
				if (!TextUtils.isEmpty(string.trim()) && !EmailUtils.isEmailValid(string.trim())) {
					return false;
				}
			}
			return !TextUtils.isEmpty(input.replace(",", "").trim());
		} else {
			return EmailUtils.isEmailValid(input.trim());
		}
	}

	/**
	 * Downloads are withheld when any item isn't previewable, or when any filename maps to a
	 * video, audio or Google Drive type. The first match ends the check.
	 */
	private boolean shouldDisableAllowDownloads() {
        if (!sendRequest.allItemsArePreviewable) {
            return true;
        }
	    for(String filename: sendRequest.getFilenames()) {
	        String mimeType = FileTypes.getMimeType(filename);
			if (mimeType.startsWith("video") || mimeType.startsWith("audio") || FileTypes.isGoogleDriveFile(mimeType)) {
                return true;
            }
        }
        return false;
    }

	/**
	 * The two exact-match labels are tested before the looser contains tests, so a label that
	 * contains another option's text is settled by the earlier branch. Null means the selected
	 * label matched none of them.
	 */
	String getAccessType() {
		String accessibleBy = (String) accessibleByView.getSelectedItem();
		if (accessibleBy.equals(context.getString(R.string.anytone_w_pwd))) {
			return ACCESS_TYPE_PASSWORD;
		} else if (accessibleBy.equals(context.getString(R.string.accnt_users_only))) {
			return ACCESS_TYPE_DOMAIN;
		} else if (accessibleBy.contains(context.getString(R.string.listed_users_only))) {
			return ACCESS_TYPE_RECIPIENTS;
		} else if (accessibleBy.contains(context.getString(R.string.anyone))) {
			return ACCESS_TYPE_ANYONE;
		}
		return null;
	}

	public Context getContext() {
		return context;
	}

	SendRequest getSendRequest() {
		return sendRequest;
	}

	ArrayList<String> getToWhom() {
		ArrayList<String> receipients = new ArrayList<>();
		String[] emails = emailView.getText().toString().split(",");
		for (String index : emails) {
			index = index.trim();
			if (!TextUtils.isEmpty(index) && !receipients.contains(index)) {
				receipients.add(index);
			}
		}
		return receipients;
	}

	/**
	 * Lists only the access levels that linkAccessType allows, always in the order anyone,
	 * password, account users, recipients. The starting selection comes from the user's file or
	 * folder default when that level is listed, and falls back to index 0.
	 */
	void initAccessibleByView() {
		final List<String> spinnerItems = new ArrayList<>();
		final String anyone = context.getString(R.string.anyone);
		final String anyoneWithPwd = context.getString(R.string.anytone_w_pwd);
		final String allAccountUsers = context.getString(R.string.accnt_users_only);
		final String recipients = context.getString(R.string.listed_users_only);

		if (linkAccessType.isLinkAccessibleByAnyone()) {
			spinnerItems.add(anyone);
		}
		if (linkAccessType.isLinkAccessibleByAnyoneWithPswd()) {
			spinnerItems.add(anyoneWithPwd);
		}
		if (linkAccessType.isLinkAccessibleByAllAccountUsers()) {
			spinnerItems.add(allAccountUsers);
		}
		if (linkAccessType.isLinkAccessibleByReceipentsOnly()) {
			spinnerItems.add(recipients);
		}
		final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, R.layout.simple_spinner_item_share, spinnerItems);
		arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
		accessibleByView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                final String accesibleby = (String) parent.getAdapter().getItem(position);
				// Copying a link is disabled while the recipients-only option is chosen, and
				// enabled for every other option.
				copyButton.setEnabled(!accesibleby.equals(recipients));
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		int selection = 0;
		// Only one of these two blocks applies, picked by whether the request holds only files. An
		// unknown setting value leaves the selection at 0.
		if (sendRequest.isFilesOnly() && userSettings.getFileLinkAccessDefaultValue() != null) {
			final String fileSetting = userSettings.getFileLinkAccessDefaultValue();
			switch (fileSetting) {
				case ACCESS_TYPE_ANYONE:
					if (spinnerItems.contains(anyone)) {
						selection = spinnerItems.indexOf(anyone);
					}
					break;
				case ACCESS_TYPE_PASSWORD:
					if (spinnerItems.contains(anyoneWithPwd)) {
						selection = spinnerItems.indexOf(anyoneWithPwd);
					}
					break;
				case ACCESS_TYPE_DOMAIN:
					if (spinnerItems.contains(allAccountUsers)) {
						selection = spinnerItems.indexOf(allAccountUsers);
					}
					break;
				case ACCESS_TYPE_RECIPIENTS:
					if (spinnerItems.contains(recipients)) {
						selection = spinnerItems.indexOf(recipients);
					}
					break;
			}
		}
		if (!sendRequest.isFilesOnly() && userSettings.getFolderLinkAccessDefaultValue() != null) {
			final String folderSetting = userSettings.getFolderLinkAccessDefaultValue();
			switch (folderSetting) {
				case ACCESS_TYPE_ANYONE:
					if (spinnerItems.contains(anyone)) {
						selection = spinnerItems.indexOf(anyone);
					}
					break;
				case ACCESS_TYPE_PASSWORD:
					if (spinnerItems.contains(anyoneWithPwd)) {
						selection = spinnerItems.indexOf(anyoneWithPwd);
					}
					break;
				case ACCESS_TYPE_DOMAIN:
					if (spinnerItems.contains(allAccountUsers)) {
						selection = spinnerItems.indexOf(allAccountUsers);
					}
					break;
				case ACCESS_TYPE_RECIPIENTS:
					if (spinnerItems.contains(recipients)) {
						selection = spinnerItems.indexOf(recipients);
					}
					break;
			}
		}
		// The listener is attached before the adapter and the selection, so the selection made
		// here reaches it once the spinner lays out.
		accessibleByView.setAdapter(arrayAdapter);
		accessibleByView.setSelection(selection);
	}

	boolean isPreviewOnly() {
	    // An identity comparison works because the adapter holds the enum constants themselves. It
	    // is false when the spinner was left without an adapter.
	    return spinnerAllowDownloads.getSelectedItem() == AllowDownloadsOption.NO;
    }

	@OnClick(R.id.send_btn_contacts)
	void onContactsClicked() {
		shareInteractor.pickContacts();
	}

	@OnClick(R.id.restrictions_loading_failure_retry)
	void onRestrictionsLoadingFailureRetryClicked() {
		shareInteractor.retryRestrictionsFetching();
	}

	@OnClick(R.id.restrictions_tooltip_close)
	void onRestrictionsTooltipCloseClicked() {
		restrictionsTooltipContainer.setVisibility(View.GONE);
	}

	/**
	 * These Boolean parameters are unboxed for the visibility choice.
	 */
	void restrictionsAllBlockedView(Boolean showBlockView) {
		restrictionsLoadingAllBlocked.setVisibility(showBlockView ? View.VISIBLE : View.GONE);
	}

	void restrictionsFetchingError(Boolean showRestrictionsLoadingError) {
		restrictionsFetchingErrorHolder.setVisibility(showRestrictionsLoadingError ? View.VISIBLE : View.GONE);
	}

	/**
	 * The restriction info and the bottom action bar show as opposites.
	 */
	void restrictionsHolder(Boolean showRestrictionsHolder) {
		restricitonsInfoViewHolder.setVisibility(showRestrictionsHolder ? View.VISIBLE : View.GONE);
		bottomBar.setVisibility(showRestrictionsHolder ? View.GONE : View.VISIBLE);
	}

	void restrictionsLoadingView(Boolean showLoader) {
		restrictionsLoadingViewHolder.setVisibility(showLoader ? View.VISIBLE : View.GONE);
	}

	public void setLinkAccessType(LinkAccessType accessType) {
		linkAccessType = accessType;
	}

	void showFolderShareWarning() {
		folderShareWarning.setVisibility(View.VISIBLE);
	}

	void showRestrictionsTooltip(String tooltip) {
		restrictionsTooltipContainer.setVisibility(View.VISIBLE);
		restrictionsTooltipMessage.setText(tooltip);
	}

	/**
	 * Inner class so toString can reach the view's context. ArrayAdapter renders each click-count
	 * entry through toString, which uses the plural resource with the count as both the quantity
	 * and the format argument.
	 */
	public class ClickCountItem {

		public final Integer value;

		ClickCountItem(int clicks) {
			value = clicks;
		}

		@Override
		public String toString() {
			return getContext().getResources().getQuantityString(R.plurals.click_name, value, value);
		}
	}
}
