/*
 * Activity that collects card details and a monthly or annual plan, then sends a trial-to-paid
 * conversion request. onCreate reads the base URL and access token, builds the three spinners and
 * wires the pay button. onPayClick runs validateFields and then payAccount, which builds the
 * request, caches the network Observable and subscribes mObserver. A retained ProcessPaymentOwner
 * fragment holds the Subscription across recreation. mObserver dismisses the progress dialog and
 * either finishes with the token and URL as result data or shows a failure dialog. Form fields and
 * spinner positions survive through onSaveInstanceState and onRestoreInstanceState.
 */
package com.welsafen.mobile.trial;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.text.CharSequenceKt;
import androidx.fragment.app.FragmentManager;

import com.welsafen.analytics.events.legacy.LegacyEventsLogger;
import com.welsafen.commons.exeptions.ResponseErrorException;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.ApiCalls;
import com.welsafen.mobile.api.call.SuccessResponse;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.common.dialog.WelsafenDialog;
import com.welsafen.mobile.common.ui.InfoIndepententDialog;
import com.welsafen.mobile.login.viewmodel.OngoingProcessOwner;
import com.welsafen.uicomponents.SnackbarUtils;

import app.network.calls.HttpClientHolder;
import subscribers.SafeSubscriber;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Request;

import rx.Observable;
import rx.Subscription;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Trial2PaidViewController extends AppCompatActivity implements WelsafenDialog.WelsafenDialogHost {

	/**
	 * Extra keys for the base URL and access token. onCreate, onSaveInstanceState and
	 * processPaymentSuccess use the same literal strings, so these constants must keep matching
	 * values.
	 */
	public static final String EXTRA_BASE_URL = "baseUrl";
	public static final String EXTRA_ACCESS_TOKEN = "accessToken";
	private String mBaseUrl;
	private String mAccessToken;
	/**
	 * Progress dialog shown while a payment request runs. It stays null until
	 * showProgressIndicator first runs, and every dismissal checks both null and isShowing.
	 */
	private ProgressDialog mProgress = null;
	/**
	 * Shared observer for payment results, which payAccount's chain delivers on the main thread.
	 * Both callbacks return early once the activity is finishing, so no dialog is shown on a
	 * closing screen.
	 */
	private Observer<SuccessResponse> mObserver = new SafeSubscriber<SuccessResponse>() {

		@Override
		public void onError(Throwable e) {
			if (isFinishing()) return;
			if (mProgress != null && mProgress.isShowing()) {
				mProgress.dismiss();
			}
			// A ResponseErrorException shows the server's own message; any other throwable gets
			// the generic try-later text.
			if (e instanceof ResponseErrorException) {
				ResponseErrorException exception = (ResponseErrorException) e;
				InfoIndepententDialog.show(getString(R.string.action_fail),
						exception.getServerMsg(), 813, Trial2PaidViewController.this);
			} else {
				InfoIndepententDialog.show(R.string.action_fail,
						R.string.try_later_msg, 813, Trial2PaidViewController.this);
			}
		}

		@Override
		public void safeOnNext(SuccessResponse response) {
			if (isFinishing()) return;
			if (mProgress != null && mProgress.isShowing()) {
				mProgress.dismiss();
			}
			// A response can arrive without an exception yet report failure; that case leads to
			// the rejection dialog instead of finishing.
			if (response.isSuccess()) {
				processPaymentSuccess();
			} else {
				processPaymentError();
			}
		}
	};

	public Trial2PaidViewController() {
	}

	/**
	 * Entry point used by the pay button's click listener.
	 */
	public static void dispatchPayClick(Trial2PaidViewController controller, Spinner paySpinner, View view) {
		controller.onPayClick(paySpinner, view);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trial2paid_view);
		Intent intent = getIntent();
		// Intent extras take priority; the saved bundle is read only when there is no intent.
		if (intent != null) {
			this.mBaseUrl = getIntent().getStringExtra("baseUrl");
			this.mAccessToken = getIntent().getStringExtra("accessToken");
		} else if (savedInstanceState != null) {
			this.mBaseUrl = savedInstanceState.getString("baseUrl");
			this.mAccessToken = savedInstanceState.getString("accessToken");
		}
		// Card-expired is tested before trial-expired, so at most one of the two info dialogs is
		// shown.
		if (intent.getBooleanExtra("isCcExpired", false)) {
			InfoIndepententDialog.show(R.string.account_disabled_title,
					R.string.account_pay_problem, 813, this);
		} else if (intent.getBooleanExtra("isTrialExpired", false)) {
			InfoIndepententDialog.show(R.string.trial_expired_title, R.string.trial_ended_msg, 813, this);
		}
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle(getString(R.string.trial2paid_activity_title));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		Spinner paySpinner = (Spinner) findViewById(R.id.pay_by_spinner);
		// The lambda captures paySpinner, so the click handler reads the plan selected at click
		// time.
		findViewById(R.id.pay_account).setOnClickListener(
				v -> dispatchPayClick(this, paySpinner, v));
		((Spinner) findViewById(R.id.cc_expires_layout_month_spinner)).setAdapter(
				initMonthAdapter());
		((Spinner) findViewById(R.id.cc_expires_layout_year_spinner)).setAdapter(
				initYearAdapter());
		paySpinner.setAdapter(initPayBySpinner());
		// find creates and attaches the owner when it is absent. If a payment started before a
		// configuration change is still running in the retained owner, the progress dialog is
		// shown again for this new activity instance.
		if (ProcessPaymentOwner.find(getSupportFragmentManager()).isOngoing()) {
			showProgressIndicator();
		}
		TextView txtEula = (TextView) findViewById(R.id.legal);
		txtEula.setMovementMethod(LinkMovementMethod.getInstance());
		txtEula.setText(Html.fromHtml(getString(R.string.subscription_legal_notice)));
	}

	/**
	 * Retained headless fragment that keeps the payment Subscription across activity recreation;
	 * isOngoing and the sub field are inherited from OngoingProcessOwner.
	 */
	public static class ProcessPaymentOwner extends OngoingProcessOwner {
		private static String TAG = "ProcessPaymentOwner";

		public ProcessPaymentOwner() {
		}

		private static void add(FragmentManager fm) {
			// commitNow adds the fragment synchronously, so the lookup that follows in find
			// already sees it.
			fm.beginTransaction().add(new ProcessPaymentOwner(), TAG).commitNow();
		}

		/**
		 * Returns the single owner stored under TAG, creating it first if missing. The second
		 * lookup is the one returned, after add has run.
		 */
		public static ProcessPaymentOwner find(FragmentManager fm) {
			if (fm.findFragmentByTag(TAG) == null) {
				add(fm);
			}
			return (ProcessPaymentOwner) fm.findFragmentByTag(TAG);
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Retained, so this instance and the subscription it holds outlive configuration
			// changes of the host activity.
			setRetainInstance(true);
		}

		public void setSubscription(Subscription s) {
			this.sub = s;
		}
	}

	/**
	 * Position 0 is monthly and position 1 is annually. onPayClick and payAccount depend on this
	 * order when they test for position 1.
	 */
	private SpinnerAdapter initPayBySpinner() {
		List<String> payTypeArray = new ArrayList<>();
		payTypeArray.add("monthly");
		payTypeArray.add("annually");
		ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
				android.R.layout.simple_spinner_item, payTypeArray);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		return adapter;
	}

	/**
	 * Month positions are 0-based; payAccount adds 1 to turn a position into the month value, so
	 * position 0 sends 1.
	 */
	private SpinnerAdapter initMonthAdapter() {
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
				R.array.months_array, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		return adapter;
	}

	private SpinnerAdapter initYearAdapter() {
		List<String> yearArray = new ArrayList<>();
		// Builds 21 entries: the value of Calendar field 1 and the 20 values after it, so a
		// reading of N gives N through N+20. payAccount parses the selected entry back to an
		// integer as the expiry year.
		int currentYear = Calendar.getInstance().get(1);
		for (int i = 0; i <= 20; i++) {
			yearArray.add((currentYear + i) + "");
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
				android.R.layout.simple_spinner_item, yearArray);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		return adapter;
	}

	private View getSnackbarContainer() {
		return findViewById(R.id.snackbar_container);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Any other menu item gets the default handling; the matched item acts like the back
		// button.
		if (item.getItemId() != 16908332) {
			return super.onOptionsItemSelected(item);
		}
		onBackPressed();
		return true;
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Reads back the strings onSaveInstanceState stored. Name and address are set even when
		// their keys are absent, while number, zip and CVV are set only when present.
		TextView ccNamevalue = (EditText) findViewById(R.id.cc_name);
		TextView billingAddyValue = (EditText) findViewById(R.id.cc_billing_addy);
		TextView ccNumValue = (EditText) findViewById(R.id.cc_number);
		TextView ccZipValue = (EditText) findViewById(R.id.cc_zipcode);
		TextView ccCVVValue = (EditText) findViewById(R.id.cc_cvv);
		ccNamevalue.setText(savedInstanceState.getString("ccName"));
		billingAddyValue.setText(savedInstanceState.getString("ccAddy"));
		if (savedInstanceState.getString("ccNumber") != null) {
			ccNumValue.setText(savedInstanceState.getString("ccNumber"));
		}
		if (savedInstanceState.getString("ccZip") != null) {
			ccZipValue.setText(savedInstanceState.getString("ccZip"));
		}
		if (savedInstanceState.getString("ccCVV") != null) {
			ccCVVValue.setText(savedInstanceState.getString("ccCVV"));
		}
		((Spinner) findViewById(R.id.cc_expires_layout_month_spinner)).setSelection(
				savedInstanceState.getInt("monthIndex"));
		((Spinner) findViewById(R.id.cc_expires_layout_year_spinner)).setSelection(
				savedInstanceState.getInt("yearIndex"));
		((Spinner) findViewById(R.id.pay_by_spinner)).setSelection(
				savedInstanceState.getInt("payTypeIndex"));
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		// Token and URL are stored so onCreate can fall back to them when there is no intent.
		savedInstanceState.putString("accessToken", this.mAccessToken);
		savedInstanceState.putString("baseUrl", this.mBaseUrl);
		EditText ccNamevalue = (EditText) findViewById(R.id.cc_name);
		EditText billingAddyValue = (EditText) findViewById(R.id.cc_billing_addy);
		EditText ccNumValue = (EditText) findViewById(R.id.cc_number);
		EditText ccZipValue = (EditText) findViewById(R.id.cc_zipcode);
		EditText ccCVVValue = (EditText) findViewById(R.id.cc_cvv);
		savedInstanceState.putInt("payTypeIndex", ((Spinner) findViewById(R.id.pay_by_spinner)).getSelectedItemPosition());
		savedInstanceState.putInt("monthIndex", ((Spinner) findViewById(R.id.cc_expires_layout_month_spinner)).getSelectedItemPosition());
		savedInstanceState.putInt("yearIndex", ((Spinner) findViewById(R.id.cc_expires_layout_year_spinner)).getSelectedItemPosition());
		// Only non-empty trimmed values are stored. A blank field leaves its key absent, and
		// onRestoreInstanceState then gets null for it.
		if (!ccNamevalue.getText().toString().trim().equals("")) {
			savedInstanceState.putString("ccName", ccNamevalue.getText().toString().trim());
		}
		if (!billingAddyValue.getText().toString().trim().equals("")) {
			savedInstanceState.putString("ccAddy", billingAddyValue.getText().toString().trim());
		}
		if (!ccNumValue.getText().toString().trim().equals("")) {
			savedInstanceState.putString("ccNumber", ccNumValue.getText().toString().trim());
		}
		if (!ccZipValue.getText().toString().trim().equals("")) {
			savedInstanceState.putString("ccZip", ccZipValue.getText().toString().trim());
		}
		if (!ccCVVValue.getText().toString().trim().equals("")) {
			savedInstanceState.putString("ccCVV", ccCVVValue.getText().toString().trim());
		}
	}

	@Override
	public void onDestroy() {
		// Dismissing here keeps the progress dialog from outliving the activity window.
		Dialog dialog = this.mProgress;
		if (dialog != null && dialog.isShowing()) {
			this.mProgress.dismiss();
		}
		super.onDestroy();
	}

	private void onPayClick(Spinner paySpinner, View view) {
		// Nothing is logged or sent unless every field check passes; validateFields shows its own
		// message on failure.
		if (validateFields()) {
			String payType = "monthly";
			// Position 1 of the plan spinner is logged as annually; any other position is logged
			// as monthly.
			if (paySpinner.getSelectedItemPosition() == 1) {
				payType = "annually";
			}
			new LegacyEventsLogger(this).logTrialSubscribe(payType);
			payAccount();
		}
	}

	public void payAccount() {
		EditText ccNamevalue = (EditText) findViewById(R.id.cc_name);
		EditText billingAddyValue = (EditText) findViewById(R.id.cc_billing_addy);
		EditText ccNumValue = (EditText) findViewById(R.id.cc_number);
		EditText ccZipValue = (EditText) findViewById(R.id.cc_zipcode);
		EditText ccCVVValue = (EditText) findViewById(R.id.cc_cvv);
		Spinner expMonths = (Spinner) findViewById(R.id.cc_expires_layout_month_spinner);
		Spinner expYears = (Spinner) findViewById(R.id.cc_expires_layout_year_spinner);
		// The plan code is "1" by default and "12" when position 1, annually, is selected.
		String payPlan = "1";
		if (((Spinner) findViewById(R.id.pay_by_spinner)).getSelectedItemPosition() == 1) {
			payPlan = "12";
		}
		// The year spinner holds strings, so the selected text is parsed back to a number. The
		// month is the 0-based position plus 1; for example, the third entry sends 3.
		Integer year = Integer.parseInt((String) expYears.getSelectedItem());
		Integer month = Integer.valueOf(expMonths.getSelectedItemPosition() + 1);
		Request req =
				new SuccessResponse.ConvertTrialToPaidRequest(mBaseUrl, mAccessToken)
						.setCcName(ccNamevalue.getText().toString())
						.setCcAddress(billingAddyValue.getText().toString())
						.setCcNumber(ccNumValue.getText().toString())
						.setCcZip(ccZipValue.getText().toString())
						.setCcCVV(ccCVVValue.getText().toString())
						.setExpireYear(year).setCcMonth(month).setPayType(payPlan)
						.build();
		// cache makes later subscribers share the one request and replay its result, rather than
		// starting a second request.
		Observable<SuccessResponse> s = ApiCalls.processPayment(
				HttpClientHolder.get(), req).cache();
		// The progress dialog is shown before subscribing, so it is already up when results arrive
		// on the main thread.
		showProgressIndicator();
		// Work runs on the serial AsyncTask executor and results return on the main thread. The
		// Subscription is handed to the retained owner, which the next onCreate checks through
		// isOngoing.
		ProcessPaymentOwner.find(getSupportFragmentManager()).setSubscription(
				s.subscribeOn(Schedulers.from(AsyncTask.SERIAL_EXECUTOR))
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(mObserver));
		// Hides the soft keyboard through the focused view's window token; when no view has focus,
		// this step is skipped.
		View view = getCurrentFocus();
		if (view != null) {
			InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(
					Context.INPUT_METHOD_SERVICE
			);
			inputManager.hideSoftInputFromWindow(
					view.getWindowToken(), 0);
		}
	}

	private void showProgressIndicator() {
		// Indeterminate and cancelable. Each call creates a new dialog and replaces the reference
		// held in mProgress.
		this.mProgress = ProgressDialog.show(this, null, getString(R.string.verfying), true, true);
	}

	@Override
	public void onLeftBtnClicked(WelsafenBottomButtonsDialog dialog) {
	}

	@Override
	public void onRightBtnClicked(WelsafenBottomButtonsDialog dialog) {
	}

	private void processPaymentSuccess() {
		SnackbarUtils.showMessage(getSnackbarContainer(), R.string.payment_successfully_processed_thank_you_);
		Intent data = new Intent();
		data.putExtra("accessToken", this.mAccessToken);
		data.putExtra("baseUrl", this.mBaseUrl);
		// Hands back result code -1 with the token and URL as extras, then closes this screen.
		setResult(-1, data);
		finish();
	}

	private void processPaymentError() {
		// Unlike the success path, the activity stays open after this dialog.
		InfoIndepententDialog.show(R.string.pay_rejected_title,
				R.string.pay_rejected_msg, 813, this);
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public void onCancelled(WelsafenDialog dialog) {
	}

	/**
	 * Checks fields in a fixed order and stops at the first failure, showing one snackbar: name,
	 * card number present, card number exactly 16 characters, zip, CVV, then billing address. Only
	 * when the address is filled are number, zip and CVV checked to be digits only. For example, a
	 * 16-character number containing a letter passes the length check and fails at the digit
	 * check.
	 */
	public boolean validateFields() {
		EditText ccNamevalue = (EditText) findViewById(R.id.cc_name);
		EditText billingAddyValue = (EditText) findViewById(R.id.cc_billing_addy);
		EditText ccNumValue = (EditText) findViewById(R.id.cc_number);
		EditText ccZipValue = (EditText) findViewById(R.id.cc_zipcode);
		EditText ccCVVValue = (EditText) findViewById(R.id.cc_cvv);
		if (ccNamevalue.getText().toString().trim().isEmpty()) {
			SnackbarUtils.showMessage(getSnackbarContainer(), getString(R.string.cc_name_empty));
			return false;
		} else if (ccNumValue.getText().toString().trim().isEmpty()) {
			SnackbarUtils.showMessage(getSnackbarContainer(), getString(R.string.cc_num_empty));
			return false;
		} else if (ccNumValue.getText().toString().trim().length() != 16) {
			SnackbarUtils.showMessage(getSnackbarContainer(), getString(R.string.cc_invalid_num));
			return false;
		} else if (ccZipValue.getText().toString().trim().isEmpty()) {
			SnackbarUtils.showMessage(getSnackbarContainer(), getString(R.string.cc_zip_empty));
			return false;
		} else if (ccCVVValue.getText().toString().trim().isEmpty()) {
			SnackbarUtils.showMessage(getSnackbarContainer(), getString(R.string.cc_cvv_empty));
			return false;
		} else if (!billingAddyValue.getText().toString().trim().isEmpty()) {
			if (!CharSequenceKt.isDigitsOnly(ccNumValue.getText().toString().trim())) {
				SnackbarUtils.showMessage(getSnackbarContainer(),
						getString(R.string.invalid_characters_found));
				return false;
			} else if (!CharSequenceKt.isDigitsOnly(ccZipValue.getText().toString().trim())) {
				SnackbarUtils.showMessage(getSnackbarContainer(),
						getString(R.string.invalid_characters_found));
				return false;
			} else if (CharSequenceKt.isDigitsOnly(ccCVVValue.getText().toString().trim())) {
				return true;
			} else {
				SnackbarUtils.showMessage(getSnackbarContainer(),
						getString(R.string.invalid_characters_found));
				return false;
			}
		} else {
			SnackbarUtils.showMessage(getSnackbarContainer(), getString(R.string.cc_addy_empty));
			return false;
		}
	}
}
