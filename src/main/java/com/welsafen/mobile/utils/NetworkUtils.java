/*
 * Network helpers: one builds an HTTP Basic Authorization value. The others wrap
 * NetworkStatus.isAvailable and differ only in how they tell the user about a missing connection:
 * an event-bus post, a container or view snackbar, a fragment or activity snackbar, or a toast.
 * Each check returns true when the network is available, and false after showing need_network_msg
 * when it is not.
 */
package com.welsafen.mobile.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.welsafen.mobile.R;
import com.welsafen.uicomponents.SnackbarUtils;

import java.nio.charset.StandardCharsets;

import me.drakeet.support.toast.ToastCompat;
import okio.ByteString;
import org.greenrobot.eventbus.EventBus;

import app.common.util.NetworkStatus;
import app.holder.MessageHolder;

public final class NetworkUtils {
    /**
     * Joins login and password with a colon, encodes the result as UTF-8 and Base64, then prefixes
     * "Basic ". E.g. login "a" and password "b" give "Basic YTpi".
     */
    public static String getCredentials(String login, String password) {
        String unencodedCredentials = login + ":" + password;
        final ByteString credentialsByteString = ByteString.of(unencodedCredentials.getBytes(StandardCharsets.UTF_8));
        return "Basic " + credentialsByteString.base64();
    }

    /**
     * Plain check with no user message, for callers that report the failure themselves.
     */
    public static boolean validateNetwork(Context context) {
        return NetworkStatus.isAvailable(context);
    }

    public static boolean validateNetworkWithDefaultBroadcastedMessage(Activity activity) {
        if (!NetworkStatus.isAvailable(activity)) {
            // Nothing is displayed here; the text reaches the user only if some EventBus
            // subscriber handles MessageHolder.
            EventBus.getDefault().post(new MessageHolder(activity.getString(R.string.need_network_msg)));
            return false;
        } else {
            return true;
        }
    }
    public static boolean validateNetworkWithDefaultContainerMessage(Fragment fragment) {
        if (!NetworkStatus.isAvailable(fragment.getActivity())) {
            SnackbarUtils.showMessageInContainer(fragment, R.string.need_network_msg);
            return false;
        } else {
            return true;
        }
    }
    public static boolean validateNetworkWithDefaultMessage(Context context, View snackBarView) {
        if (!NetworkStatus.isAvailable(context)) {
            SnackbarUtils.showMessage(snackBarView, context.getString(R.string.need_network_msg));
            return false;
        } else {
            return true;
        }
    }
    public static boolean validateNetworkWithDefaultToastMessage(Context context) {
        if (!NetworkStatus.isAvailable(context)) {
            // The duration argument 1 is the value of Toast.LENGTH_LONG.
            ToastCompat.makeText(context, R.string.need_network_msg, 1).show();
            return false;
        } else {
            return true;
        }
    }
    /**
     * Tolerates a null view: the snackbar is skipped but the result is still false.
     */
    public static boolean validateNetworkWithNullableDefaultContainerMessage(Context context, View snackBarView) {
        if (!NetworkStatus.isAvailable(context)) {
            if (snackBarView != null) {
                SnackbarUtils.showMessage(snackBarView, R.string.need_network_msg);
            }

            return false;
        } else {
            return true;
        }
    }
    /**
     * Unlike the nullable variant above, this overload needs a non-null snackBarView.
     */
    public static boolean validateNetworkWithDefaultContainerMessage(Context context, View snackBarView) {
        if (!NetworkStatus.isAvailable(context)) {
            SnackbarUtils.showMessage(snackBarView, R.string.need_network_msg);
            return false;
        } else {
            return true;
        }
    }
    public static boolean validateNetworkWithDefaultMessage(Fragment fragment) {
        // The context comes from the fragment, so the fragment must be attached for getString to
        // work on the offline path.
        final Context context = fragment.getContext();
        if (!NetworkStatus.isAvailable(context)) {
            SnackbarUtils.showMessage(fragment, context.getString(R.string.need_network_msg));
            return false;
        } else {
            return true;
        }
    }

    public static boolean validateNetworkWithDefaultMessage(Activity activity) {
        final Context context = activity;
        if (!NetworkStatus.isAvailable(context)) {
            SnackbarUtils.showMessage(activity, context.getString(R.string.need_network_msg));
            return false;
        } else {
            return true;
        }
    }

}
