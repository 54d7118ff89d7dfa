/*
 * Collects credit card and billing details so a trial account can switch to a paid subscription,
 * then submits them with the base URL and access token passed in by the launching intent. A tap on
 * the pay button runs validateFields and then payAccount, which builds a request, runs it on a
 * background serial executor and delivers the outcome to mObserver on the main thread. The
 * Subscription is kept in a retained headless fragment, and a recreated activity shows the
 * progress dialog again when that fragment reports the work as ongoing. On success it returns
 * RESULT_OK with the same token and URL; errors and rejections show dialogs, and the form contents
 * go through the instance state bundle.
 */
package com.welsafen.mobile;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.welsafen.mobile.analytics.events.legacy.LegacyAnalytics;
import com.welsafen.mobile.common.j0.CustomDialog;
import com.welsafen.mobile.common.j0.DialogButton;
import com.welsafen.mobile.common.n0.SafeObserver;
import com.welsafen.mobile.common.ui.Dialogs;
import com.welsafen.mobile.docprovider.h.ServiceProvider;
import com.welsafen.mobile.n4.e.BaseFragment;
import com.welsafen.mobile.u3.PaymentService;
import com.welsafen.mobile.u3.ServerException;
import com.welsafen.mobile.u3.k.PaymentResult;
import com.welsafen.uicomponents.SnackbarUtils;
import com.welsafen.mobile.utils.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Request;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the CustomDialog.Callback for every Dialogs.show call here, so the result dialogs need
 * no click handling of their own.
 */
public class Trial2PaidViewController extends AppCompatActivity implements CustomDialog.Callback {

  /**
   * Both keys are used three ways: reading the launching intent, filling the result intent, and
   * writing the saved instance state.
   */
  public static final String EXTRA_BASE_URL = "baseUrl";
  public static final String EXTRA_ACCESS_TOKEN = "accessToken";

  /**
   * Stays null until the first payment starts or an ongoing one is detected in onCreate, and is
   * dismissed by the observer or onDestroy.
   */
  private ProgressDialog mProgress = null;
  private String mAccessToken;
  private String mBaseUrl;

  /**
   * Headless fragment under a fixed tag that holds the payment Subscription, so the subscription
   * lives beyond the activity instance that started it.
   */
  public static class ProcessPaymentOwner extends BaseFragment {

    private static String TAG = "ProcessPaymentOwner";

    /**
     * commitNow attaches the fragment at once, which lets find look it up by tag right after
     * adding it instead of getting null.
     */
    private static void add(FragmentManager fragmentManager) {
      fragmentManager.beginTransaction()
          .add(new ProcessPaymentOwner(), TAG)
          .commitNow();
    }

    /**
     * Adds the fragment only when none exists under TAG, so repeated calls return the same
     * instance from one fragment manager.
     */
    public static ProcessPaymentOwner find(FragmentManager fragmentManager) {
      if(fragmentManager.findFragmentByTag(TAG)==null) {
        add(fragmentManager);
      }
      return (ProcessPaymentOwner) fragmentManager.findFragmentByTag(TAG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // A retained instance is kept across configuration changes such as rotation, together with
      // the subscription stored in it.
      setRetainInstance(true);
    }

    /**
     * Replaces the stored subscription; no earlier one is unsubscribed here.
     */
    public void setSubscription(Subscription sub) {
      this.sub = sub;
    }
  }

  private View getSnackbarContainer() {
    return findViewById(R.id.snackbar_container);
  }

  /**
   * payAccount turns the selected position into a month number as position + 1, so the resource
   * array must start with January and stay in calendar order.
   */
  private SpinnerAdapter initMonthAdapter() {
    ArrayAdapter<CharSequence> monthAdapter = ArrayAdapter.createFromResource(this,
        R.array.months_array, android.R.layout.simple_spinner_item);
    monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    return monthAdapter;
  }

  /**
   * Position order matters: index 1 is read as annual both in the click handler and in payAccount,
   * and every other index as monthly.
   */
  private SpinnerAdapter initPayBySpinner() {
    List<String> payByList = new ArrayList<>();

    payByList.add("monthly");
    payByList.add("annually");
    ArrayAdapter<String> payBySpinner = new ArrayAdapter<String>(this,
        android.R.layout.simple_spinner_item, payByList);
    payBySpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    return payBySpinner;
  }

  private SpinnerAdapter initYearAdapter() {
    List<String> years = new ArrayList<>();

    int currYear = Calendar.getInstance().get(Calendar.YEAR);

    // The inclusive bound gives 21 entries, from the current year Y up to Y + 20; payAccount
    // parses the selected string back into an int.
    for (int i = 0; i <= 20; i++) {
      years.add("" + (currYear + i));
    }
    ArrayAdapter<String> yearAdapter = new ArrayAdapter<String>(this,
        android.R.layout.simple_spinner_item, years);

    yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    return yearAdapter;
  }

  /**
   * Both callbacks return early while the activity is finishing and dismiss the progress dialog
   * before showing any result.
   */
  private Observer<PaymentResult> mObserver = new SafeObserver<PaymentResult>() {
    @Override
    public void onError(Throwable e) {
      if(isFinishing()) return;
      if (mProgress != null && mProgress.isShowing()) {
        mProgress.dismiss();
      }
      // A ServerException shows the message the server sent; any other error falls back to the
      // generic try-later text.
      if (e instanceof ServerException) {
        ServerException se = (ServerException) e;

        Dialogs.show(getString(R.string.action_fail), se.getServerMsg(),
            813, Trial2PaidViewController.this);
      } else {
        Dialogs.show(R.string.action_fail, R.string.try_later_msg,
            813, Trial2PaidViewController.this);
      }

    }

    @Override
    public void safeOnNext(PaymentResult payResult) {
      if(isFinishing()) return;
      if (mProgress != null && mProgress.isShowing()) {
        mProgress.dismiss();
      }
      // A result that arrives but is not a success counts as a rejection, which is kept apart from
      // the transport or server errors handled in onError.
      if (payResult.isSuccess()) {
        processPaymentSuccess();
      } else {
        processPaymentError();
      }
    }
  };

  private void processPaymentError() {
    Dialogs.show(R.string.pay_rejected_title, R.string.pay_rejected_msg,
        813, this);
  }

  /**
   * The snackbar is shown just before finish, and the result intent hands back the same access
   * token and base URL that came in.
   */
  private void processPaymentSuccess() {

    SnackbarUtils.showMessage(getSnackbarContainer(),R.string.payment_successfully_processed_thank_you_);
    Intent out = new Intent();
    out.putExtra(Trial2PaidViewController.EXTRA_ACCESS_TOKEN, mAccessToken);
    out.putExtra(Trial2PaidViewController.EXTRA_BASE_URL, mBaseUrl);
    setResult(RESULT_OK, out);
    finish();
  }

  /**
   * The last argument makes the dialog cancelable; cancelling it only closes the dialog and leaves
   * the subscription running.
   */
  private void showProgressIndicator() {
    // display a progressdialog
    mProgress = ProgressDialog
        .show(this, null, getString(R.string.verfying), true, true);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.trial2paid_view);

    // The intent's values win; the saved bundle is read only when there is no intent.
    Intent args = getIntent();
    if (args != null) {
      mBaseUrl = getIntent().getStringExtra(EXTRA_BASE_URL);
      mAccessToken = getIntent().getStringExtra(EXTRA_ACCESS_TOKEN);
    } else {
      if (savedInstanceState != null) {
        mBaseUrl = savedInstanceState.getString(EXTRA_BASE_URL);
        mAccessToken = savedInstanceState.getString(EXTRA_ACCESS_TOKEN);
      }
    }
    // The expired-card alert takes priority, so at most one of the two alerts is shown.
    boolean isCcExp = args.getBooleanExtra("isCcExpired", false);
    if (isCcExp) {
      AppUtils.alertbox(getString(R.string.account_disabled_title),
          getString(R.string.account_pay_problem), this);
    } else {
      boolean isTrialExp = args.getBooleanExtra("isTrialExpired", false);
      if (isTrialExp)
        AppUtils.alertbox(getString(R.string.trial_expired_title), getString(R.string.trial_ended_msg), this);
    }

    Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(myToolbar);
    getSupportActionBar().setTitle(getString(R.string.trial2paid_activity_title));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    final Spinner paySpinner = (Spinner) findViewById(R.id.pay_by_spinner);

    // The analytics event uses the same position-to-plan mapping as payAccount and is logged only
    // after validation passes.
    findViewById(R.id.pay_account).setOnClickListener((View v) -> {
        if (validateFields()) {
          String payType = paySpinner.getSelectedItemPosition() == 1 ? "annually" : "monthly";
          new LegacyAnalytics(this).logTrialSubscribe(payType);
          payAccount();
        }
    });

    //---------- Initialize spinners
    Spinner monthSpinner = (Spinner) findViewById(R.id.cc_expires_layout_month_spinner);
    monthSpinner.setAdapter(initMonthAdapter());

    //---------- Initialize spinners
    Spinner yearSpinner = (Spinner) findViewById(R.id.cc_expires_layout_year_spinner);
    yearSpinner.setAdapter(initYearAdapter());

    //---------- Initialize spinners
    paySpinner.setAdapter(initPayBySpinner());

    // find creates the fragment on first launch; after recreation the old progress dialog is gone
    // with the old activity, so an ongoing payment needs a new one.
    ProcessPaymentOwner owner = ProcessPaymentOwner.find(getSupportFragmentManager());
    if(owner.isOngoing()) {
      showProgressIndicator();
    }

    TextView legal = (TextView) findViewById(R.id.legal);
    // The link movement method is needed so that links in the HTML notice respond to taps.
    legal.setMovementMethod(LinkMovementMethod.getInstance());
    legal.setText(Html.fromHtml(getString(R.string.subscription_legal_notice)));
  }

  @Override
  protected void onDestroy() {
    // Dismissing here avoids leaving a dialog window attached to a destroyed activity.
    if (mProgress != null && mProgress.isShowing()) {
      mProgress.dismiss();
    }
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    // The toolbar up arrow acts the same as the back button.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);

    EditText ccName = (EditText) findViewById(R.id.cc_name);
    EditText ccAddress = (EditText) findViewById(R.id.cc_billing_addy);
    EditText ccNum = (EditText) findViewById(R.id.cc_number);
    EditText ccZip = (EditText) findViewById(R.id.cc_zipcode);
    EditText ccCVV = (EditText) findViewById(R.id.cc_cvv);

    // Name and address are set even when their keys are absent, which leaves those fields empty;
    // the other three are set only when a value was saved.
    ccName.setText(savedInstanceState.getString("ccName"));
    ccAddress.setText(savedInstanceState.getString("ccAddy"));

    if (savedInstanceState.getString("ccNumber") != null)
      ccNum.setText(savedInstanceState.getString("ccNumber"));
    if (savedInstanceState.getString("ccZip") != null)
      ccZip.setText(savedInstanceState.getString("ccZip"));
    if (savedInstanceState.getString("ccCVV") != null)
      ccCVV.setText(savedInstanceState.getString("ccCVV"));

    Spinner monthSpinner = (Spinner) findViewById(R.id
        .cc_expires_layout_month_spinner);
    // getInt returns 0 for a missing key, so spinners without a saved index go back to their first
    // entry.
    monthSpinner.setSelection(savedInstanceState.getInt("monthIndex"));

    Spinner yearSpinner = (Spinner) findViewById(R.id.cc_expires_layout_year_spinner);
    yearSpinner.setSelection(savedInstanceState.getInt("yearIndex"));

    Spinner paySpinner = (Spinner) findViewById(R.id.pay_by_spinner);
    paySpinner.setSelection(savedInstanceState.getInt("payTypeIndex"));

  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saved so that onCreate can still find them when it has no intent.
    outState.putString(EXTRA_ACCESS_TOKEN, mAccessToken);
    outState.putString(EXTRA_BASE_URL, mBaseUrl);
    EditText ccName = (EditText) findViewById(R.id.cc_name);
    EditText ccAddress = (EditText) findViewById(R.id.cc_billing_addy);
    EditText ccNum = (EditText) findViewById(R.id.cc_number);
    EditText ccZip = (EditText) findViewById(R.id.cc_zipcode);
    EditText ccCVV = (EditText) findViewById(R.id.cc_cvv);

    Spinner paySpinner = (Spinner) findViewById(R.id.pay_by_spinner);
    outState.putInt("payTypeIndex", paySpinner.getSelectedItemPosition());

    Spinner monthSpinner = (Spinner) findViewById(R.id.cc_expires_layout_month_spinner);
    outState.putInt("monthIndex", monthSpinner.getSelectedItemPosition());

    Spinner yearSpinner = (Spinner) findViewById(R.id.cc_expires_layout_year_spinner);
    outState.putInt("yearIndex", yearSpinner.getSelectedItemPosition());

    // Only non-empty values are stored, and they are stored trimmed, so restored fields lose
    // leading and trailing spaces.
    if (!ccName.getText().toString().trim().equals("")) {
      outState.putString("ccName", ccName.getText().toString().trim());
    }
    if (!ccAddress.getText().toString().trim().equals("")) {
      outState.putString("ccAddy", ccAddress.getText().toString().trim());
    }
    if (!ccNum.getText().toString().trim().equals("")) {
      outState.putString("ccNumber", ccNum.getText().toString().trim());
    }
    if (!ccZip.getText().toString().trim().equals("")) {
      outState.putString("ccZip", ccZip.getText().toString().trim());
    }
    if (!ccCVV.getText().toString().trim().equals("")) {
      outState.putString("ccCVV", ccCVV.getText().toString().trim());
    }
  }

  @Override
  public void onCancelled(CustomDialog dialog) {
    // do nothing
  }

  /**
   * Used by CustomDialog and by payAccount to reach the input method service.
   */
  @Override
  public Context getContext() {
    return this;
  }

  @Override
  public void onRightBtnClicked(DialogButton buttons) {
    // do nothing, no click action associated with dialog buttons
  }

  @Override
  public void onLeftBtnClicked(DialogButton buttons) {
    // do nothing, no click action associated with dialog buttons
  }

  /**
   * Reads the fields untrimmed, while validateFields checks trimmed text, so surrounding spaces
   * are sent as typed.
   */
  public void payAccount() {
    EditText ccName = (EditText) findViewById(R.id.cc_name);
    EditText ccAddy = (EditText) findViewById(R.id.cc_billing_addy);
    EditText ccNum = (EditText) findViewById(R.id.cc_number);
    EditText ccZip = (EditText) findViewById(R.id.cc_zipcode);
    EditText ccCVV = (EditText) findViewById(R.id.cc_cvv);

    Spinner expMon = (Spinner) findViewById(R.id
        .cc_expires_layout_month_spinner);
    Spinner expYear = (Spinner) findViewById(R.id
        .cc_expires_layout_year_spinner);
    Spinner paySpinner = (Spinner) findViewById(R.id.pay_by_spinner);
    String paymentType;
    if (paySpinner.getSelectedItemPosition() == 1) {
      paymentType = "12"; //one time annual payment
    } else {
      paymentType = "1"; // monthly pay
    }

    // The year is parsed from the selected label and the month comes from its position, so
    // position 0 gives month 1 and position 11 gives month 12.
    Integer expYearInt = Integer.parseInt((String) expYear.getSelectedItem());
    Integer expMonInt = expMon.getSelectedItemPosition() + 1;

    PaymentResult.Builder builder = new PaymentResult.Builder(mBaseUrl, mAccessToken);
    Request request = builder
        .setCcName(ccName.getText().toString())
        .setCcAddress(ccAddy.getText().toString())
        .setCcNumber(ccNum.getText().toString())
        .setCcZip(ccZip.getText().toString())
        .setCcCVV(ccCVV.getText().toString())
        .setExpireYear(expYearInt)
        .setCcMonth(expMonInt)
        .setPayType(paymentType)
        .build();

    // cache makes later subscribers share the single result instead of running the payment request
    // again.
    Observable<PaymentResult> paymentResult = PaymentService.processPayment(ServiceProvider.get(), request).cache();

    showProgressIndicator();

    // The serial executor runs this work one task at a time alongside other serial AsyncTask work,
    // and results come back on the main thread so the observer can update the UI.
    Subscription sub = paymentResult
        .subscribeOn(Schedulers.from(AsyncTask.SERIAL_EXECUTOR))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mObserver);

    // Storing the subscription in the retained fragment keeps it past a configuration change of
    // this activity.
    ProcessPaymentOwner.find(getSupportFragmentManager()).setSubscription(sub);

    // Hide the keyboard if a view has focus
    View view = this.getCurrentFocus();
    // getCurrentFocus returns null when no view has focus, and then there is no keyboard to hide.
    if (view != null) {
      InputMethodManager inputManager = (InputMethodManager) this
          .getContext().getSystemService(INPUT_METHOD_SERVICE);
      inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  /**
   * Checks run in a fixed order and only the first failure is reported: every emptiness check
   * comes before the digit checks, so a name of only spaces shows cc_name_empty even when other
   * fields are also wrong.
   */
  public boolean validateFields() {

    EditText ccName = (EditText) findViewById(R.id.cc_name);
    EditText ccAddy = (EditText) findViewById(R.id.cc_billing_addy);
    EditText ccNum = (EditText) findViewById(R.id.cc_number);
    EditText ccZip = (EditText) findViewById(R.id.cc_zipcode);
    EditText ccCVV = (EditText) findViewById(R.id.cc_cvv);

    // check if empty
    if (ccName.getText().toString().trim().equals("")) {
      SnackbarUtils.showMessage(getSnackbarContainer(), getString(R.string.cc_name_empty));
      return false;
    } else if (ccNum.getText().toString().trim().equals("")) {
      SnackbarUtils.showMessage(getSnackbarContainer(), getString(R.string.cc_num_empty));
      return false;
    } else if (ccNum.getText().toString().trim().isEmpty()) {
      SnackbarUtils.showMessage(getSnackbarContainer(), getString(R.string.cc_invalid_num));
      return false;
    } else if (ccZip.getText().toString().trim().equals("")) {
      SnackbarUtils.showMessage(getSnackbarContainer(), getString(R.string.cc_zip_empty));
      return false;
    } else if (ccCVV.getText().toString().trim().equals("")) {
      SnackbarUtils.showMessage(getSnackbarContainer(), getString(R.string.cc_cvv_empty));
      return false;
    } else if (ccAddy.getText().toString().trim().equals("")) {
      SnackbarUtils.showMessage(getSnackbarContainer(), getString(R.string.cc_addy_empty));
      return false;
    }else if (!AppUtils.isNumbersOnly(ccNum.getText().toString().trim())) {
      SnackbarUtils.showMessage(getSnackbarContainer(), getString(R.string.invalid_characters_found));
      return false;
    }else if (!AppUtils.isNumbersOnly(ccZip.getText().toString().trim())) {
      SnackbarUtils.showMessage(getSnackbarContainer(), getString(R.string.invalid_characters_found));
      return false;
    }else if (!AppUtils.isNumbersOnly(ccCVV.getText().toString().trim())) {
      SnackbarUtils.showMessage(getSnackbarContainer(), getString(R.string.invalid_characters_found));
      return false;
    }
    return true;
  }

}
