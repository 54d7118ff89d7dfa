/*
 * Activity that hosts the passcode screen. It reads the mode from the intent and wires each keypad
 * button through PasscodeButtonListener. Every key press goes to a PasscodeDelegate, which calls
 * back through the PasscodeView methods to move the indicator, show messages and end the screen.
 * finishPasscodeView stores the result and a last-stop timestamp in UserSettings. Result codes 134
 * and 135 also delete the passcode and sign out through the delegate. The forgot-password link
 * appears only in verifying modes; it opens a reset dialog whose continue button finishes with
 * code 134.
 */
package com.welsafen.mobile.passcode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.PasscodeViewBinding;

import com.welsafen.analytics.events.legacy.EventsLoggerFactory;
import com.welsafen.mobile.R;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.common.dialog.WelsafenDialog;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.passlock.DialogVerification;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.settings.ui.passcode.PasscodeMode;
import com.welsafen.uicomponents.SnackbarUtils;

import com.welsafen.mobile.sidenav.DomainModel;

import rx.android.schedulers.AndroidSchedulers;

import java.util.Calendar;
import java.util.Objects;

public class PasscodeViewController extends AppCompatActivity implements WelsafenDialog.WelsafenDialogHost, PasscodeDelegate.PasscodeView
{
	/**
	 * Dialog ids are checked in onLeftBtnClicked and onRightBtnClicked to tell the reset dialog
	 * from the verification dialog.
	 */
	private static final int DIALOG_RESET = 2;
	private static final int DIALOG_VERIFICATION = 1;
	/**
	 * When this intent extra is true, finishPasscodeView skips setResult, so the caller receives
	 * no result code.
	 */
	public static final String FINISH_AFFINITY_ON_FAILURE = "FINISH_AFFINITY_ON_FAILURE";
	private PasscodeViewBinding binding;
	/**
	 * Set only when the launching intent carries the passlock extra; it is passed unchanged to the
	 * delegate's signout.
	 */
	private Intent cachedIntent;
	private PasscodeDelegate delegate;
	private PasscodeMode mPasscodeType;
	private UserSettings userSettings;

	private void hidePreviousLogin()
	{
		new LegacyUserProvider(getBaseContext()).get().setHidePreviousLogin(true);
	}

	void pressKey1(View v)
	{
		pushedButton(1);
	}

	void pressKey2(View v)
	{
		pushedButton(2);
	}

	void pressKey0(View v)
	{
		pushedButton(0);
	}

	void pressKey7(View v)
	{
		pushedButton(7);
	}

	void pressKey5(View v)
	{
		pushedButton(5);
	}

	void pressKey3(View v)
	{
		pushedButton(3);
	}

	void pressKey8(View v)
	{
		pushedButton(8);
	}

	/**
	 * Delete reaches the delegate as index 11, after the ten digit indexes 0 to 9.
	 */
	void pressDelete(View v)
	{
		pushedButton(11);
	}

	void forgotPasswordClicked(View v)
	{
		showCaptcha();
	}

	void pressKey9(View v)
	{
		pushedButton(9);
	}

	void pressKey6(View v)
	{
		pushedButton(6);
	}

	void pressKey4(View v)
	{
		pushedButton(4);
	}

	private void pushedButton(int index)
	{
		// The delegate receives whether this activity is already finishing along with the key
		// index.
		delegate.pushPasscodeKeypad(index, isFinishing());
	}

	private void setupActionBar(Toolbar toolbar, boolean displayHomeAsUp)
	{
		setSupportActionBar(toolbar);
		// setSupportActionBar has just installed the toolbar, which is why getSupportActionBar is
		// dereferenced here without a check.
		getSupportActionBar().setDisplayHomeAsUpEnabled(displayHomeAsUp);
	}

	private void setupForgotPassword()
	{
		// In the setting modes the link keeps whatever visibility and listener the layout gives
		// it.
		if (mPasscodeType.equals(PasscodeMode.VERIFYING_OPTIONAL) || mPasscodeType.equals(PasscodeMode.VERIFYING_REQUIRED))
		{
			binding.forgotYourPassword.setOnClickListener(new PasscodeButtonListener(this, 11));
			binding.forgotYourPassword.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Ids follow PasscodeButtonListener's table: each digit button gets its digit plus one, except
	 * 0, and delete gets 1.
	 */
	private void setupPasscodeKeypad()
	{
		binding.btn0.setOnClickListener(new PasscodeButtonListener(this, 0));
		binding.btn1.setOnClickListener(new PasscodeButtonListener(this, 2));
		binding.btn2.setOnClickListener(new PasscodeButtonListener(this, 3));
		binding.btn3.setOnClickListener(new PasscodeButtonListener(this, 4));
		binding.btn4.setOnClickListener(new PasscodeButtonListener(this, 5));
		binding.btn5.setOnClickListener(new PasscodeButtonListener(this, 6));
		binding.btn6.setOnClickListener(new PasscodeButtonListener(this, 7));
		binding.btn7.setOnClickListener(new PasscodeButtonListener(this, 8));
		binding.btn8.setOnClickListener(new PasscodeButtonListener(this, 9));
		binding.btn9.setOnClickListener(new PasscodeButtonListener(this, 10));
		binding.deleteBtn.setOnClickListener(new PasscodeButtonListener(this, 1));
	}

	private void showCaptcha()
	{
		WelsafenBottomButtonsDialog.Builder builder = new WelsafenBottomButtonsDialog.Builder();
		builder.setTitle(delegate.getCaptchaTitle(getResources()));
		builder.setMessage(getString(R.string.passcode_reset_warning_message));
		builder.setCancelable(false);
		builder.setLeftBtnTxt(getString(R.string.cancel));
		builder.setRightBtnTxt(getString(R.string.continue_text));
		builder.setId(DIALOG_RESET);
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// The dialog is attached as a fragment tagged with the reset id, and the host's button
		// callbacks later match that id.
		ft.add(DialogVerification.getInstance(builder.build(), "reset"), String.valueOf(DIALOG_RESET));
		ft.commit();
	}

	@Override public void deleteEntered()
	{
		binding.newPasscodeIndicator.decrement();
	}

	@Override public void finishPasscode()
	{
		finishAffinity();
	}

	@Override public void finishPasscodeView(final int resultCode)
	{
		// The try counter is cleared on every finish, whatever the result code is.
		userSettings.setPasscodeTryCnt(0);
		Intent intent = getIntent();
		boolean finish = intent.getBooleanExtra(FINISH_AFFINITY_ON_FAILURE, false);
		if (!finish)
		{
			setResult(resultCode);
		}
		// RESULT_OK and 133 record the current time as the last stop; every other code stores 0.
		if (resultCode == RESULT_OK || resultCode == 133)
		{
			userSettings.setLastOnStopTimestampPasscode(Calendar.getInstance().getTimeInMillis());
		}
		else
		{
			userSettings.setLastOnStopTimestampPasscode(0);
		}
		// 135 also hides the previous login and signs out with false. 134 skips hiding the login
		// and signs out with true.
		if (resultCode == 135)
		{
			AppUtils.deletePasscode(getBaseContext());
			hidePreviousLogin();
			delegate.signout(false, getIntent(), cachedIntent);

		}
		else if (resultCode == 134)
		{
			AppUtils.deletePasscode(getBaseContext());
			delegate.signout(true, getIntent(), cachedIntent);
		}
		// finish runs after any signout, on every path.
		finish();
	}

	@Override
	public Context getContext()
	{
		return this;
	}

	public void initPasscodeView()
	{
		// There is no default branch, so any mode not listed leaves the toolbar and message as the
		// layout sets them.
		switch(mPasscodeType)
		{
			case VERIFYING_REQUIRED:
				binding.toolbar.setTitleMarginStart((int) getResources().getDimension(R.dimen.app_margin));
				setupActionBar(binding.toolbar, false);
				break;
			case SETTING_OPTIONAL:
				binding.passcodeInputMsg.setText(getString(R.string.set_passcode_title));
				setupActionBar(binding.toolbar, true);
				break;
			case SETTING_REQUIRED:
				binding.passcodeInputMsg.setText(getString(R.string.set_passcode_title));
				binding.toolbar.setTitleMarginStart((int) getResources().getDimension(R.dimen.actionBarHeight));
				setupActionBar(binding.toolbar, false);
				break;
			case VERIFYING_OPTIONAL:
				setupActionBar(binding.toolbar, true);
				break;
		}
	}

	@Override public void keyEntered()
	{
		binding.newPasscodeIndicator.increment();
	}

	@Override
	public void onBackPressed()
	{
		// Back is handled only in the optional modes; in the required modes it is consumed and the
		// screen stays.
		if (mPasscodeType == PasscodeMode.SETTING_OPTIONAL || mPasscodeType == PasscodeMode.VERIFYING_OPTIONAL)
		{
			UserSettings.get().setLastOnStopTimestampPasscode(Calendar.getInstance().getTimeInMillis());
			super.onBackPressed();

		}
	}

	@Override
	public void onCancelled(WelsafenDialog dialog)
	{
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		binding = PasscodeViewBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		setSupportActionBar(binding.toolbar);

		if (getIntent().hasExtra("com.welsafen.mobile.extra_intent_passlock"))
		{
			cachedIntent = getIntent().getParcelableExtra("com.welsafen.mobile.extra_intent_passlock");
		}

		userSettings = UserSettings.get();
		// A missing extra gives index 0, the first PasscodeMode. An index outside the enum's range
		// throws ArrayIndexOutOfBoundsException.
		int passcodeIndex = getIntent().getIntExtra("passcodeType", 0);
		mPasscodeType = PasscodeMode.values()[passcodeIndex];
		// This activity is both the view and the context for the delegate, which handles key
		// presses and fingerprint callbacks.
		delegate = new PasscodeDelegate(mPasscodeType, userSettings, this, this, new EventsLoggerFactory(), new FingerprintHandlerFactory(),
				AndroidSchedulers.mainThread(), new LegacyUserProvider(this));

		initPasscodeView();
		setupPasscodeKeypad();
		setupForgotPassword();

		binding.keypad.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{
			@Override
			public void onGlobalLayout()
			{
				int keypadHeight, keypadWidth, elementHeight, elementWidth, desiredWidth;
				keypadHeight = binding.keypad.getMeasuredHeight();
				keypadWidth = binding.keypad.getMeasuredWidth();
				elementHeight = binding.btn1.getMeasuredHeight();
				elementWidth = binding.btn1.getMeasuredWidth();
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)binding.btn1.getLayoutParams();
				// Shrink all keypad buttons when 3 columns or 4 rows don't fit into the keypad
				if ((elementWidth + lp.rightMargin + lp.leftMargin) * 3 > keypadWidth || (elementHeight + lp.topMargin + lp.bottomMargin) * 4 > keypadHeight)
				{
					// Example: a 300x360 keypad with 100-wide buttons and 5 on each side fails,
					// since 110*3=330>300. The size becomes min(100-10, 90-10)=80, and every
					// button gets 80x80.
					desiredWidth = Math.min(keypadWidth / 3 - (lp.leftMargin + lp.rightMargin), keypadHeight / 4 - (lp.topMargin + lp.bottomMargin));
					for (int i = 0; i < binding.keypad.getChildCount(); i++)
					{
						ViewGroup row = (ViewGroup)binding.keypad.getChildAt(i);
						for (int j = 0; j < row.getChildCount(); j++)
						{
							View child = row.getChildAt(j);
							LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams)child.getLayoutParams();
							lp1.width = desiredWidth;
							lp1.height = desiredWidth;
							child.setLayoutParams(lp1);
						}
					}
				}
				// The listener removes itself after its first layout pass, so buttons are resized
				// at most once.
				binding.keypad.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
		});

		// The warning appears from the seventh failed try onward. Remaining attempts are 10 minus
		// the count, so 7 tries shows 3 left.
		if (userSettings.getPasscodeTryCount() > 6)
		{
			int attempts = 10 - userSettings.getPasscodeTryCount();
			showSnackbarError(getResources().getQuantityString(R.plurals.passcode_attempt_warning, attempts, attempts));
		}

		AppUtils appUtils = new AppUtils();
		DomainModel root = appUtils.getCurrentDomain(new LegacyUserProvider(this).get());
		// requireNonNull makes a missing action bar fail here with NullPointerException.
		Objects.requireNonNull(getSupportActionBar()).setTitle(root.getDisplayName());
	}

	@Override
	public void onLeftBtnClicked(WelsafenBottomButtonsDialog dialog)
	{
		// Cancel on the verification dialog brings up the reset dialog again; cancel on the reset
		// dialog just dismisses it.
		if (dialog.getDialogId() == DIALOG_VERIFICATION)
		{
			showCaptcha();
		}
		else if (dialog.getDialogId() == DIALOG_RESET)
		{
			dialog.dismiss();
		}
	}

	@Override
	public void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		setIntent(intent);
		// Only the mode and the toolbar setup are refreshed from the new intent; the delegate
		// built in onCreate is kept.
		int passcodeIndex = getIntent().getIntExtra("passcodeType", 0);
		mPasscodeType = PasscodeMode.values()[passcodeIndex];
		initPasscodeView();

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == android.R.id.home)
		{
			// In the required modes the home tap is still reported as handled, but nothing
			// happens.
			if (mPasscodeType == PasscodeMode.SETTING_OPTIONAL || mPasscodeType == PasscodeMode.VERIFYING_OPTIONAL)
			{
				onBackPressed();
			}
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override public void onResume()
	{
		super.onResume();
		// The last-stop timestamp is zeroed while the screen is visible, then fingerprint
		// authentication is started through the delegate.
		userSettings.setLastOnStopTimestampPasscode(0);
		delegate.startFingerprintAuth();
	}

	@Override
	public void onRightBtnClicked(WelsafenBottomButtonsDialog dialog)
	{
		if (dialog.getDialogId() == DIALOG_VERIFICATION)
		{
			dialog.dismiss();
			// Continue on the verification dialog clears the entered codes in the delegate and
			// empties the indicator so entry restarts.
			delegate.clearpassCodes();
			resetIndicator();
		}
		else if (dialog.getDialogId() == DIALOG_RESET)
		{
			dialog.dismiss();
			// Continue on the reset dialog ends the screen with 134, which deletes the passcode
			// and signs out.
			finishPasscodeView(134);
		}
	}

	@Override
	public void onStop()
	{
		super.onStop();
		// The timestamp is zeroed on stop as well, and the delegate is then torn down.
		userSettings.setLastOnStopTimestampPasscode(0);
		delegate.destroyDelegate();
	}

	@Override
	public void resetIndicator()
	{
		binding.newPasscodeIndicator.reset();
	}

	@Override
	public void setPasscodeMessage(String passcodeMessage)
	{
		binding.passcodeInputMsg.setText(passcodeMessage);
	}

	@Override
	public void setUsername(String userName)
	{
		binding.passcodeInputUsername.setText(userName);
		binding.passcodeInputUsername.setVisibility(View.VISIBLE);
	}

	@Override
	public void shakeIndicator()
	{
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.shake);
		binding.newPasscodeIndicator.startAnimation(anim);
	}

	@Override
	public void showMessage(String message)
	{
		SnackbarUtils.showMessage(binding.passcodeBackground, message);
	}

	@Override
	public void showSnackbarError(String message)
	{
		// The error snackbar uses a red background with white text, both taken from colour
		// resources.
		SnackbarUtils.showMessageWithColor(binding.passcodeBackground, message, getResources().getColor(R.color.background_color_red), getResources().getColor(R.color.text_color_white));
	}

	@Override
	public void startView(Intent intent)
	{
		startActivity(intent);
	}
}
