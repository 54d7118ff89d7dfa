/*
 * Works out from a user-info JSON object whether the user's workgroup is disabled and why, then
 * shows a non-cancellable dialog matched to that reason and to whether the user is an admin. Both
 * handleWorkgroupDisabled overloads return true only when the workgroup is enabled. The JSON
 * overload gets the reason from getReason, while the SessionException overload uses the reason and
 * session fields already held by the exception. Each reason maps to a fixed dialog id from 193 to
 * 196 that also serves as the fragment tag, so a dialog already showing is not added again and
 * hideTrialExpiredDialog can find the trial dialog by 195.
 */
package com.welsafen.mobile.common;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welsafen.mobile.R;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

import auth.SessionException;

public final class WorkgroupDisabledUtils {

    private static final String TAG = "WorkgroupDisabledUtils";

    /**
     * Reasons a workgroup is disabled, listed in the order getReason tests for them.
     */
    public enum DisabledReason {
        CC_EXPIRED,
        WORKGROUP_DISABLED_MSG,
        TRIAL_EXPIRED,
        UNKNOWN
    }

    /**
     * Bundle keys under which the admin trial-expired dialog carries the session's base URL and
     * access token.
     */
    public static final String BASE_URL = "baseUrl";
    public static final String ACCESS_TOKEN = "accessToken";

    /**
     * Returns null when isWorkgroupEnabled is true. Otherwise it tests, in order, an expired card,
     * the presence of a disabled message, and an unpaid account with fewer than one day left. For
     * example, isCcExpired false, no message, isPaidAccount false and daysLeft 0 give
     * TRIAL_EXPIRED. Each boolean is read strictly, so a missing one throws, but isPaidAccount and
     * daysLeft are read only when the earlier checks fail.
     */
    public static DisabledReason getReason(JSONObject userInfo) throws JSONException {
        if (!userInfo.getBoolean("isWorkgroupEnabled")) {
            if (userInfo.getBoolean("isCcExpired")) {
                return DisabledReason.CC_EXPIRED;
            } else if (userInfo.has("workgroupDisabledMsg")) {
                return DisabledReason.WORKGROUP_DISABLED_MSG;
            } else if (userInfo.getBoolean("isPaidAccount") == false && userInfo.getInt("daysLeft") < 1) {
                return DisabledReason.TRIAL_EXPIRED;
            } else {
                return DisabledReason.UNKNOWN;
            }
        }
        return null;
    }

    public static void hideTrialExpiredDialog(FragmentManager manager) {
        // 195 is the tag showDialog gives the trial-expired dialog.
        Fragment frag = manager.findFragmentByTag(String.valueOf(195));
        if (frag != null) {
            // commitAllowingStateLoss lets the removal run even after the host's state was saved,
            // at the cost that it may not survive a state restore.
            manager.beginTransaction().remove(frag).commitAllowingStateLoss();
        }
    }

    public static boolean handleWorkgroupDisabled(
            JSONObject userInfo,
            Context context,
            FragmentManager manager,
            String baseUrl,
            String accessToken) {
        try {
            DisabledReason reason = getReason(userInfo);
            if (reason == null) {
                return true;
            } else {
                // userType is read strictly, so a missing value throws and is handled like any
                // other parse failure.
                showDialog(
                        reason,
                        userInfo.getString("userType").equals("admin"),
                        context,
                        manager,
                        accessToken,
                        baseUrl);
                return false;
            }
        } catch (JSONException e) {
            // Any parse failure is logged and reported as false, and no dialog is shown.
            AppUtils.logException(TAG, "JSONException", e, context);
            return false;
        }
    }

    public static boolean handleWorkgroupDisabled(SessionException e, FragmentManager manager, Context context) {
        // Always shows the dialog for the exception's reason and returns false.
        showDialog(
                e.reason,
                e.isAdmin,
                context,
                manager,
                e.accessToken,
                e.baseUrl);
        return false;
    }

    private static void showDialog(
            DisabledReason reason,
            boolean isAdmin,
            Context context,
            FragmentManager manager,
            String accessToken,
            String baseUrl) {
        // Defaults give no right button and an OK left button unless a case below overrides them.
        String title = null;
        String message = null;
        String rightBtnTxt = null;
        String leftBtnTxt = context.getString(R.string.ok);
        int dialogId = -1;
        // Only the admin's trial-expired dialog carries the session data for the payment action
        String dialogBaseUrl = null;
        String dialogAccessToken = null;

        // Admins are told to contact customer service, while other users get text about the
        // account state or are pointed to their admin.
        if (isAdmin) {
            switch (reason) {
                case CC_EXPIRED:
                    title = context.getString(R.string.account_disabled_title);
                    message = context.getString(R.string.contact_customer_service_msg);
                    dialogId = 193;
                    break;
                case WORKGROUP_DISABLED_MSG:
                    title = context.getString(R.string.account_locked_title);
                    message = context.getString(R.string.contact_customer_service_msg);
                    dialogId = 194;
                    break;
                // Only this case adds a right button and session values, which turns the dialog
                // into a choice between Pay and Ask Later.
                case TRIAL_EXPIRED: {
                    title = context.getString(R.string.trial_expired_title);
                    message = context.getString(R.string.contact_customer_service_msg);
                    rightBtnTxt = "Pay";
                    leftBtnTxt = "Ask Later";
                    dialogId = 195;
                    dialogBaseUrl = baseUrl;
                    dialogAccessToken = accessToken;

                    break;
                }
                case UNKNOWN:
                    title = context.getString(R.string.account_locked_title);
                    message = context.getString(R.string.contact_customer_service_msg);
                    dialogId = 196;
            }
        } else {
            switch (reason) {
                case CC_EXPIRED:
                    title = context.getString(R.string.account_disabled_title);
                    message = context.getString(R.string.account_disabled_msg);
                    dialogId = 193;
                    break;
                case WORKGROUP_DISABLED_MSG:
                    title = context.getString(R.string.account_disabled_title);
                    message = context.getString(R.string.contact_admin_msg);
                    dialogId = 194;
                    break;
                case TRIAL_EXPIRED: {
                    title = context.getString(R.string.trial_expired_title);
                    message = context.getString(R.string.trial_ended_msg);
                    dialogId = 195;
                    break;
                }
                case UNKNOWN:
                    title = context.getString(R.string.account_disabled_title);
                    message = context.getString(R.string.contact_admin_msg);
                    dialogId = 196;
            }
        }

        // A fragment already holding this id's tag means the same dialog is showing, so nothing is
        // added and repeated checks do not stack dialogs.
        Fragment existingFragment = manager.findFragmentByTag("" + dialogId);
        if (existingFragment != null) {
            return;
        }

        WelsafenBottomButtonsDialog.Builder builder =
                new WelsafenBottomButtonsDialog.Builder();

        builder.setTitle(title);
        builder.setMessage(message);
        // Not cancellable, so the user has to press a button to close it.
        builder.setCancelable(false);
        builder.setRightBtnTxt(rightBtnTxt);
        builder.setLeftBtnTxt(leftBtnTxt);
        builder.setId(dialogId);

        Bundle bundleDialog = builder.build();
        // Only the admin trial-expired case sets these values, so every other dialog's bundle
        // lacks both keys.
        if (dialogBaseUrl != null) {
            bundleDialog.putString(BASE_URL, dialogBaseUrl);
        }
        if (dialogAccessToken != null) {
            bundleDialog.putString(ACCESS_TOKEN, dialogAccessToken);
        }

        FragmentTransaction fragmentTransaction = manager.
                beginTransaction();
        fragmentTransaction.add(WelsafenBottomButtonsDialog.getInstance(bundleDialog), "" + dialogId);
        // Unlike the removal in hideTrialExpiredDialog, commit throws if it is called after the
        // host's state was saved.
        fragmentTransaction.commit();
    }

}
