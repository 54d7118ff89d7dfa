/*
 * Turns account-lock details sent in response headers into a login failure with a localized title
 * and message. The public getIfPossible reads three headers, and its private overload builds an
 * exception only for the two known lock reasons. The constructor passes the reason, duration and
 * admin flag to buildTitle and buildMessage, which fetch their text from the given Context.
 */
package com.welsafen.commons.exeptions;

import android.content.Context;
import android.text.TextUtils;

import okhttp3.Headers;

import com.welsafen.commons.StringResources;

public final class AccountLockedException extends LoginFailedException {
    private static final String TYPE_PASSWORD_EXPIRED = "USER_PASSWORD_EXPIRED";
    private static final String TYPE_TOO_MANY_ATTEMPTS = "USER_LOCKED";

    private AccountLockedException(Context context, String lockReason,
            String lockDuration, boolean isAdmin) {
        super(buildTitle(context, lockReason), buildMessage(context, lockReason, lockDuration, isAdmin));
    }

    private static String buildMessage(Context context, String lockReason,
            String lockDuration, boolean isAdmin) {
        // For too many attempts, the exact duration "1001001" selects the permanent-lock text, and
        // any other value is formatted into the temporary-lock text; a sentence picked by isAdmin
        // follows after a space.
        if (TYPE_TOO_MANY_ATTEMPTS.equals(lockReason)) {
            if ("1001001".equals(lockDuration)) {
                return context.getString(StringResources.account_locked_perm) + " " +
                        (isAdmin ? context.getString(StringResources.account_locked_perm_is_admin)
                                : context.getString(StringResources.account_locked_perm_not_admin));
            } else {
                return context.getString(StringResources.account_locked_temp, lockDuration) + " " +
                        (isAdmin ? context.getString(StringResources.account_locked_temp_is_admin)
                                : context.getString(StringResources.account_locked_temp_not_admin));
            }
        } else if (TYPE_PASSWORD_EXPIRED.equals(lockReason)) {
            // An expired password with an empty duration, such as a blank header, gets the
            // forced-rotation text; otherwise the duration fills in the rotation text.
            if (TextUtils.isEmpty(lockDuration)) {
                return context.getString(StringResources.force_pwd_rotation_msg);
            } else {
                return context.getString(StringResources.pwd_rotation_msg, lockDuration);
            }
        } else {
            return context.getString(StringResources.account_locked_contact_administrator);
        }
    }

    private static String buildTitle(Context context, String lockReason) {
        if (TYPE_TOO_MANY_ATTEMPTS.equals(lockReason)) {
            return context.getString(StringResources.account_locked_title);
        } else if (TYPE_PASSWORD_EXPIRED.equals(lockReason)) {
            return context.getString(StringResources.pwd_rotation_title);
        } else {
            return context.getString(StringResources.account_locked_title);
        }
    }

    /**
     * Null headers give null, and a header missing from the set reaches the overload as null.
     */
    public static AccountLockedException getIfPossible(Context context, Headers headers) {
        if (headers == null)
            return null;
        return getIfPossible(context, headers.get("X-WELSAFEN-LOCK-REASON"), headers.get("X-WELSAFEN-LOCK-DURATION"), headers.get("X-WELSAFEN-LOCK-ISADMIN"));
    }

    private static AccountLockedException getIfPossible(Context context, String lockReason,
            String lockDuration, String isAdmin) {

        // Reason and duration must both be present. For the admin flag only the exact value "true"
        // counts, so null or "TRUE" mean not admin. Any other reason returns null.
        if (lockReason == null || lockDuration == null) {
            return null;
        } else if (TYPE_TOO_MANY_ATTEMPTS.equals(lockReason)) {
            return new AccountLockedException(context, lockReason, lockDuration, "true".equals(isAdmin));
        } else if (TYPE_PASSWORD_EXPIRED.equals(lockReason)) {
            return new AccountLockedException(context, lockReason, lockDuration, "true".equals(isAdmin));
        } else {
            return null;
        }
    }

}
