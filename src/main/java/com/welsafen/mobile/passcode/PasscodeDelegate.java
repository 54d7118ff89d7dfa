/*
 * Runs a four-digit passcode keypad screen that either sets a new passcode (enter, then confirm)
 * or checks the stored one, with optional fingerprint unlock in the verifying modes. The screen
 * forwards key presses to pushPasscodeKeypad and fingerprint callbacks arrive through the listener
 * methods; every outcome goes back to the PasscodeView as a result code or message. State shared
 * across calls is the two digit buffers, the confirming flag, the fingerprint failure count and
 * the pending retry timer. The owner should call destroyDelegate when the screen goes away, and
 * signout performs the full logout and navigation after a failure result.
 */
package com.welsafen.mobile.passcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.hardware.fingerprint.FingerprintManager;

import androidx.core.app.TaskStackBuilder;

import com.welsafen.analytics.events.PasscodeEvents;
import com.welsafen.analytics.events.legacy.EventsLoggerFactory;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.NoDisplayActivity;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.services.WorkgroupService;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.domainswitching.LinkedDomainHelper;
import com.welsafen.mobile.CfsLogoutHelper;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.login.ui.activity.LoginActivity;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.mobile.utils.FingerprintCipherProvider;
import com.welsafen.settings.ui.passcode.PasscodeMode;
import com.welsafen.user.User2;
import com.welsafen.user.UserManagerExtensionsKt;
import com.welsafen.user.UserSessionStore;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

import app.holder.MessageHolder;
import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.subscriptions.Subscriptions;
import auth.UrlNormalizer;

public final class PasscodeDelegate implements FingerprintHandler.FingerprintAuthenticationListener {

    /**
     * Error codes received by authenticationError; only these two are handled, and only the
     * blocked one schedules a retry.
     */
    private static final int FINGERPRINT_SCANNER_DISABLED = 9;
    private static final int FINGERPRINT_SCANNER_BLOCKED = 7;
    /**
     * Keypad value meaning delete; any other value is appended to the active buffer as its decimal
     * text.
     */
    private static final int DELETE_KEY_CODE = 11;
    private static final int PASSCODE_SIZE = 4;
    /**
     * The attempt warning appears once the stored try count is above this, so from the seventh
     * wrong entry, with three attempts left.
     */
    static final int ATTEMPTS_TO_WARNING = 6;
    /**
     * Reaching this count ends the screen with result 134 or 135 instead of storing another
     * failure.
     */
    static final int MAX_ATTEMPTS = 10;
    /**
     * Seconds to wait after a blocked-scanner error before restarting fingerprint authentication.
     */
    public static final int FINGERPRINT_RETRY = 35;

    private final PasscodeMode passcodeType;
    private final UserSettings userSettings;
    private final PasscodeView passcodeViewControllerView;
    private final Context context;
    private final EventsLoggerFactory eventsLoggerFactory;
    private final FingerprintHandlerFactory fingerPrintHandlerFactory;
    private final LegacyUserProvider userInfoFactory;

    /**
     * Set once the first four digits are in while setting a passcode, so the confirm title and
     * indicator reset happen only on that transition.
     */
    private boolean isConfirmingPasscode;
    private StringBuilder passcode;
    private StringBuilder passcodeConfirm;
    /**
     * Counts failed fingerprint reads; it only chooses which error text authenticationError shows.
     */
    private int fingerprintTries;
    private FingerprintAuthenticator fingerprintHandler;
    /**
     * Starts as an empty subscription so destroyDelegate can unsubscribe even if no retry timer
     * was ever started.
     */
    private Subscription subscription = Subscriptions.empty();
    private Scheduler scheduler;

    public PasscodeDelegate(PasscodeMode passcodeType, UserSettings userSettings, PasscodeView passcodeViewControllerView, Context context, EventsLoggerFactory eventsLoggerFactory, FingerprintHandlerFactory fingerPrintHandlerFactory, Scheduler scheduler, LegacyUserProvider userInfoFactory) {
        this.passcodeType = passcodeType;
        this.userSettings = userSettings;
        this.passcodeViewControllerView = passcodeViewControllerView;
        this.context = context;
        this.eventsLoggerFactory = eventsLoggerFactory;
        this.fingerPrintHandlerFactory = fingerPrintHandlerFactory;
        this.scheduler = scheduler;
        this.userInfoFactory = userInfoFactory;
        this.fingerprintTries = 0;

        // initFingerprint must run before setupGeneralPasscodeMessage, which reads
        // fingerprintHandler to pick its text.
        clearpassCodes();
        initFingerprint();
        setupGeneralPasscodeMessage(passcodeType);
        setupUsername();
    }

    private boolean isSettingPasscode() {
        return passcodeType == PasscodeMode.SETTING_OPTIONAL || passcodeType == PasscodeMode.SETTING_REQUIRED;
    }

    /**
     * Timer callback; the emitted tick value is ignored and fingerprint authentication simply
     * restarts.
     */
    private void onRetryTimeout(Long aLong) {
        startFingerprintAuth();
    }

    // Result codes: 133 passcode set, 134 erase data and sign out, 135 sign out only.
    private void processWithPasscodeFailures(int attempts) {

        // Called with the stored count plus one, so this branch is the tenth wrong entry; the
        // count is not stored on this path.
        if (attempts == MAX_ATTEMPTS) {
            boolean lockEraseData = userSettings.getEraseDataAfter10Times();
            PasscodeEvents.lockLastAttemptFail().log();
            if (lockEraseData) {
                passcodeViewControllerView.finishPasscodeView(134);
            } else {
                passcodeViewControllerView.finishPasscodeView(135);
            }
        } else {
            // The count is stored before attemptsLeft is computed; for example attempts 7 stores
            // 7, gives 3 left, and since 7 is above 6 the plural warning shows 3, while attempts 6
            // shows nothing.
            userSettings.setPasscodeTryCnt(attempts);

            int attemptsLeft = MAX_ATTEMPTS - userSettings.getPasscodeTryCount();

            if (userSettings.getPasscodeTryCount() > ATTEMPTS_TO_WARNING) {
                passcodeViewControllerView.showSnackbarError(context.getResources().getQuantityString(R.plurals.passcode_attempt_warning, attemptsLeft, attemptsLeft));
            }

            // Both buffers are emptied so the next key press starts a fresh entry.
            this.passcode = new StringBuilder();
            this.passcodeConfirm = new StringBuilder();
            passcodeViewControllerView.resetIndicator();

            passcodeViewControllerView.shakeIndicator();
        }

    }

    private void setupUsername() {
        // The full name of the current user is shown in the "accessing as" line.
        String username = userInfoFactory.get().getFullName();
        String loggedAs = context.getString(R.string.passcode_accessing_as, username);

        passcodeViewControllerView.setUsername(loggedAs);
    }

    private void showFailure() {
        passcodeViewControllerView.shakeIndicator();
    }

    private void updatePasscodeConfirmUI(int digit) {
        // Delete on an empty buffer is ignored, so the indicator and buffer length stay in step.
        if (digit == DELETE_KEY_CODE) {
            if (this.passcodeConfirm.length() > 0) {
                passcodeViewControllerView.deleteEntered();
                passcodeConfirm.deleteCharAt(passcodeConfirm.length() - 1);
            }
        } else {
            passcodeViewControllerView.keyEntered();
            passcodeConfirm.append(digit);
        }
    }

    private void updatePasscodeUI(int digit) {
        if (digit == DELETE_KEY_CODE) {
            if (this.passcode.length() > 0) {
                passcodeViewControllerView.deleteEntered();
                passcode.deleteCharAt(passcode.length() - 1);
            }
        } else {
            passcodeViewControllerView.keyEntered();
            passcode.append(digit);
        }
    }

    @Override
    public void authenticationError(int code) {
        switch (code) {
            case FINGERPRINT_SCANNER_DISABLED:
            case FINGERPRINT_SCANNER_BLOCKED:
                // A nonzero failure count means the scanner locked after reads in this session;
                // otherwise it was already unavailable when the screen opened.
                if (this.fingerprintTries > 0) {
                    passcodeViewControllerView.showSnackbarError(context.getString(R.string.too_many_fingerprint_attempts));
                    setupGeneralPasscodeMessage(passcodeType);
                } else {
                    passcodeViewControllerView.showSnackbarError(context.getString(R.string.fingerprint_still_disabled));
                    setupGeneralPasscodeMessage(passcodeType);
                }

                // Authentication is stopped for both codes, but the timer restarts it only for the
                // blocked code; the disabled code leaves passcode entry as the only way in.
                stopFingerprintAuth();
                if (code != FINGERPRINT_SCANNER_DISABLED) {
                    this.subscription = Observable.timer(FINGERPRINT_RETRY, TimeUnit.SECONDS, scheduler).subscribe(this::onRetryTimeout);
                }
                break;
        }
    }

    @Override
    public void authenticationFailed() {
        // Fingerprint failures only shake the indicator; they do not count toward the passcode
        // attempt limit.
        this.fingerprintTries++;
        showFailure();
    }

    @Override
    public void authenticationSuccess() {
        // A fingerprint match ends the screen with the same RESULT_OK as a correct passcode.
        passcodeViewControllerView.finishPasscodeView(Activity.RESULT_OK);
    }

    public void clearpassCodes() {
        this.passcode = new StringBuilder();
        this.passcodeConfirm = new StringBuilder();
    }

    public void destroyDelegate() {
        // Also cancels any pending retry timer so it cannot restart authentication after the
        // screen is gone.
        stopFingerprintAuth();
        subscription.unsubscribe();
    }

    public String getCaptchaTitle(Resources resources) {
        return resources.getString(R.string.reset_welsafen_device_data, userInfoFactory.get().getFullName());
    }

    public void initFingerprint() {
        // Fingerprint is used only in the verifying modes and when the user enabled it; otherwise
        // the EMPTY authenticator stands in, so start, stop and availability calls need no null
        // checks.
        if ((passcodeType.equals(PasscodeMode.VERIFYING_REQUIRED) || passcodeType.equals(PasscodeMode.VERIFYING_OPTIONAL)) && userSettings.getFingerprintEnabled()) {

            FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
            fingerprintHandler = fingerPrintHandlerFactory.create(this, fingerprintManager, new FingerprintCipherProvider());
            fingerprintHandler.initializeHandler();
        } else {
            fingerprintHandler = FingerprintAuthenticator.EMPTY;
        }
    }

    public void postStickyMessage(String message) {
        // Posted sticky so a subscriber that registers after this screen closes still receives the
        // message.
        EventBus.getDefault().postSticky(new MessageHolder(message));
    }

    /**
     * Keys fill the first buffer until it holds four digits; after that they go to the
     * confirmation buffer only in setting modes, so delete then acts on the confirmation and
     * cannot edit the first entry. For example, setting 1234 then 1234 saves and returns 133,
     * while 1234 then 1243 clears both and starts over.
     */
    public void pushPasscodeKeypad(int digit, boolean disableKeypad) {
        if(disableKeypad){
            return;
        }

        // Disabled presses return early, before any buffer or indicator change.
        if (this.passcode.length() != PASSCODE_SIZE) {
            updatePasscodeUI(digit);
        } else {
            if (this.passcodeConfirm.length() != PASSCODE_SIZE && isSettingPasscode()) {
                updatePasscodeConfirmUI(digit);
            }
        }

        // This check runs after every key once four digits are in, whatever the mode.
        if (this.passcode.length() == PASSCODE_SIZE) {
            if (isSettingPasscode()) {
                if (this.passcodeConfirm.length() == PASSCODE_SIZE) {
                    if (passcode.toString().equals(this.passcodeConfirm.toString())) {
                        userSettings.setPasscode(passcode.toString());
                        postStickyMessage(context.getString(R.string.passcode_saved_msg));
                        passcodeViewControllerView.finishPasscodeView(133);

                    } else {
                        // A mismatch discards both entries and returns to the set-passcode title
                        // rather than asking only for the confirmation again.
                        this.passcode = new StringBuilder();
                        this.passcodeConfirm = new StringBuilder();
                        passcodeViewControllerView.setPasscodeMessage(context.getString(R.string.set_passcode_title));
                        passcodeViewControllerView.showMessage(context.getString(R.string.passcode_mismatch_msg));
                        passcodeViewControllerView.resetIndicator();

                        isConfirmingPasscode = false;
                    }
                } else {
                    // Without the flag, each later key press would reset the indicator again.
                    if (!isConfirmingPasscode) {
                        passcodeViewControllerView.setPasscodeMessage(context.getString(R.string.confirm_passcode_title));
                        passcodeViewControllerView.resetIndicator();

                        isConfirmingPasscode = true;
                    }
                }
            } else {

                // With no stored passcode there is nothing to verify against, so the screen ends
                // with the sign-out-only result 135.
                if (!this.userSettings.hasPasscode()) {
                    postStickyMessage(context.getString(R.string.passcode_accident));
                    passcodeViewControllerView.finishPasscodeView(135);
                } else if (passcode.toString().equals(this.userSettings.getPasscode())) {
                    passcodeViewControllerView.finishPasscodeView(Activity.RESULT_OK);

                    PasscodeEvents.lockAttemptSuccess().log();
                } else {
                    // The try count is read from userSettings, so failures carry over between
                    // instances of this screen.
                    processWithPasscodeFailures(userSettings.getPasscodeTryCount() + 1);
                }
            }
        }
    }

    public void setupGeneralPasscodeMessage(PasscodeMode passcodeType) {
        // Any mode other than VERIFYING_OPTIONAL, including both setting modes, gets the
        // required-entry text; each text has a fingerprint variant when the handler reports it
        // available.
        if (passcodeType.equals(PasscodeMode.VERIFYING_OPTIONAL)) {
            if (this.fingerprintHandler.getFingerprintAvailable()) {
                passcodeViewControllerView.setPasscodeMessage(context.getString(R.string.passcode_enter_optional_text_fingerprint));
            } else {
                passcodeViewControllerView.setPasscodeMessage(context.getString(R.string.passcode_enter_optional_text));
            }
        } else {
            if (this.fingerprintHandler.getFingerprintAvailable()) {
                passcodeViewControllerView.setPasscodeMessage(context.getString(R.string.passcode_enter_text_fingerprint));
            } else {
                passcodeViewControllerView.setPasscodeMessage(context.getString(R.string.passcode_enter_text));
            }
        }
    }

    public void signout(boolean erase, Intent intent, Intent loginIntent) {
        // Does nothing unless a user is logged in.
        if (!UrlNormalizer.isLoggedIn(context)) {
            return;
        }
        UserSessionStore userManager = ServiceLocator.getLegacyUserManager();

        // Linked domains, remote sessions and scheduled jobs are ended while the session still
        // exists, before local data is cleared and AppUtils.signout runs.
        new LinkedDomainHelper(new WorkgroupService(context)).logoutConnectedDomains(context);

        CfsLogoutHelper.cfsLogout(context);

        WelsafenAppObj.get(context).getJobScheduler().cancelAll("signoutFromPasscodeView");

        if (erase) {
            AppUtils.clearAllUserData(context);
        }

        AppUtils.signout(context);
        User2 currentUser = ServiceLocator.getLegacyUserManager().current();

        if (currentUser != null) {
            // With erase the current user is wiped and removed from the store; otherwise the user
            // is only logged out and kept.
            if (erase) {
                userManager.wipe(currentUser);
                userManager.removeLast();
            } else {
                userManager.logout(currentUser);
            }
        }

        WelsafenAppObj.get(context).closeDbHelper();

        // If other accounts remain, the first one is logged in and the task is rebuilt with the
        // main screen at the bottom and the add-account login screen on top.
        if (!userManager.users().isEmpty()) {
            UserManagerExtensionsKt.loginToFirstUser(ServiceLocator.getLegacyUserManager());
            Intent homePageIntent = new Intent(context, MainActivity.class);
            homePageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Intent addAccountIntent = LoginActivity.getCallingIntent(context, "LoginActivity.ACTION_ADD_NEW_ACCOUNT");
            TaskStackBuilder.create(context).addNextIntent(homePageIntent)
                    .addNextIntentWithParentStack(addAccountIntent)
                    .startActivities();

        } else {
            // With no accounts left, this extra chooses between clearing the stack and just
            // finishing, or opening a fresh login task.
            if (intent.getBooleanExtra("FINISH_AFFINITY_ON_FAILURE", false)) {
                NoDisplayActivity.cleanupStack(context);
                passcodeViewControllerView.finishPasscode();
            } else {
                Intent newIntent = new Intent(context, LoginActivity.class);

                newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

                // Only send, send-multiple and view actions are forwarded to the login screen
                // under the share extra; other actions are dropped.
                if (loginIntent != null && (loginIntent.getAction() != null)) {
                    String action = loginIntent.getAction();
                    if (action.equals(Intent.ACTION_SEND) || action.equals(Intent.ACTION_SEND_MULTIPLE) || action.equals(Intent.ACTION_VIEW)) {
                        newIntent.putExtra("com.welsafen.mobile.extra_share", loginIntent);
                    }
                }

                passcodeViewControllerView.startView(newIntent);
            }
        }
    }

    public void startFingerprintAuth() {
        fingerprintHandler.startAuth();
    }

    public void stopFingerprintAuth() {
        fingerprintHandler.stopAuthentication();
    }

    /**
     * Implemented by the screen; finishPasscodeView receives RESULT_OK, 133, 134 or 135, while
     * finishPasscode closes the screen after the stack cleanup in signout.
     */
    @SuppressWarnings("UnusedParameters")
    public interface PasscodeView {
        void deleteEntered();

        void finishPasscode();

        void finishPasscodeView(int activityResult);

        void keyEntered();

        void resetIndicator();

        void setPasscodeMessage(String message);

        void setUsername(String username);

        void shakeIndicator();

        void showMessage(String message);

        void showSnackbarError(String message);

        void startView(Intent intent);
    }
}
