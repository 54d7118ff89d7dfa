/*
 * Creates Material snackbars, styles them and shows them, anchored on a given view, an activity's
 * content root or a fragment's snackbar container. The Fragment overloads resolve the activity,
 * the Activity overloads look up android.R.id.content or a given id, and the container overloads
 * call getDefaultContainer, so every path ends in a View overload. Those call Snackbar.make, then
 * one of two setUp methods recolors the message and action text, caps the message at five lines
 * and, in the two-argument form, sets the background; showMessageWithColor styles on its own.
 * setCustomDismissTime swaps the fixed duration for a timer started when the snackbar appears.
 */
package com.welsafen.uicomponents;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.util.concurrent.TimeUnit;

/**
 * Helpers that create, style and show snackbars. Every Snackbar.make call here passes duration
 * Snackbar.LENGTH_LONG.
 */
public final class SnackbarUtils {
    /**
     * Looks up ViewIds.snackbar_container inside the fragment's own view. It throws
     * RuntimeException if the fragment has no view, as before onCreateView or after onDestroyView,
     * or if the layout lacks that id, so a container call fails at once instead of anchoring
     * elsewhere.
     */
    private static View getDefaultContainer(Fragment fragment) {
        View view = fragment.getView();
        if (view != null) {
            View container = view.findViewById(ViewIds.snackbar_container);
            if (container != null) {
                return container;
            }
            throw new RuntimeException("no view with default container id");
        }
        throw new RuntimeException("fragment view cannot be null");
    }

    /**
     * Returns the styled snackbar without showing it, so a caller can adjust it, for example with
     * setCustomDismissTime, before calling show.
     */
    public static Snackbar getMessageWithAction(View view, String message, String actionText, View.OnClickListener onClickListener) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        snackbar.setAction(actionText, onClickListener);
        setUp(snackbar);
        return snackbar;
    }

    private static void setSnackbarActionTextColor(View view) {
        // The result of findViewById is cast and used without a null check, so the snackbar layout
        // must contain ViewIds.snackbar_action or the next line throws NullPointerException.
        TextView textView = (TextView) view.findViewById(ViewIds.snackbar_action);
        textView.setTextColor(ContextCompat.getColor(view.getContext(), ColorRes.colorAccent));
        textView.setAllCaps(true);
    }

    /**
     * Caps the message TextView at five lines; text beyond that is not shown.
     */
    private static void setSnackbarMaxLines(View view) {
        ((TextView) view.findViewById(ViewIds.snackbar_text)).setMaxLines(5);
    }

    private static void setSnackbarTextColor(View view) {
        setSnackbarTextColor(view, ContextCompat.getColor(view.getContext(), ColorRes.colorSurface));
    }

    /**
     * Applies the shared styling in place and returns the same snackbar so the call can chain into
     * show(); the Material default background is kept, unlike in the two-argument overload.
     */
    private static Snackbar setUp(Snackbar snackbar) {
        View view = snackbar.getView();
        setSnackbarTextColor(view);
        setSnackbarActionTextColor(view);
        setSnackbarMaxLines(view);
        return snackbar;
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so this
     * overload only works while the fragment has an activity.
     */
    public static void showMessage(Fragment fragment, String message) {
        showMessage(fragment.requireActivity(), message);
    }

    public static void showMessageForId(Activity activity, int viewId, String message) {
        showMessage(activity.findViewById(viewId), message);
    }

    /**
     * Anchors on getDefaultContainer, so it throws when the fragment view or its container is
     * missing.
     */
    public static void showMessageInContainer(Fragment fragment, String message) {
        showMessage(getDefaultContainer(fragment), message);
    }

    public static void showMessageWithAction(Fragment fragment, String message, String actionText, View.OnClickListener onClickListener) {
        showMessageWithAction(fragment.requireActivity(), message, actionText, onClickListener);
    }

    /**
     * Does not go through setUp. Only the background, text color, 16sp text size (unit
     * TypedValue.COMPLEX_UNIT_SP) and a 2-line limit are set, and there is no action.
     */
    public static void showMessageWithColor(View view, String message, int backgroundColor, int textColor) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(backgroundColor);
        TextView textView = (TextView) snackbarView.findViewById(ViewIds.snackbar_text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        textView.setTextColor(textColor);
        textView.setMaxLines(2);
        snackbar.show();
    }

    public static void showMessage(Activity activity, String message) {
        // android.R.id.content is the platform id of the activity's content root, so the snackbar
        // attaches to whatever layout the activity set.
        showMessageForId(activity, android.R.id.content, message);
    }

    public static void showMessageForId(Activity activity, int viewId, int messageResId) {
        showMessage(activity.findViewById(viewId), messageResId);
    }

    public static void showMessageWithAction(Activity activity, String message, String actionText, View.OnClickListener onClickListener) {
        showMessageWithAction(activity.findViewById(android.R.id.content), message, actionText, onClickListener);
    }

    private static void setSnackbarTextColor(View view, int color) {
        ((TextView) view.findViewById(ViewIds.snackbar_text)).setTextColor(color);
    }

    public static void showMessage(Fragment fragment, int messageResId) {
        showMessage(fragment.requireActivity(), messageResId);
    }

    public static void showMessageInContainer(Fragment fragment, String message, String actionText, View.OnClickListener onClickListener) {
        showMessage(getDefaultContainer(fragment), message, actionText, onClickListener);
    }

    public static void showMessageWithAction(View view, String message, String actionText, View.OnClickListener onClickListener) {
        getMessageWithAction(view, message, actionText, onClickListener).show();
    }

    public static void showMessage(Activity activity, int messageResId) {
        showMessageForId(activity, android.R.id.content, messageResId);
    }

    /**
     * Differs from setUp(Snackbar) in two ways: message text uses ColorRes.black_1, and the
     * background is set last with setBackgroundColor, so backgroundColor must be a color int, not
     * a resource id.
     */
    private static Snackbar setUp(Snackbar snackbar, int backgroundColor) {
        View view = snackbar.getView();
        setSnackbarTextColor(view, ContextCompat.getColor(view.getContext(), ColorRes.black_1));
        setSnackbarActionTextColor(view);
        setSnackbarMaxLines(view);
        view.setBackgroundColor(backgroundColor);
        return snackbar;
    }

    /**
     * Snackbar.make resolves messageResId to text through the view's context, so the int must be a
     * string resource id.
     */
    public static void showMessage(View view, int messageResId) {
        setUp(Snackbar.make(view, messageResId, Snackbar.LENGTH_LONG)).show();
    }

    public static void showMessageInContainer(Fragment fragment, int messageResId) {
        showMessage(getDefaultContainer(fragment), messageResId);
    }

    public static void showMessage(View view, String message) {
        setUp(Snackbar.make(view, message, Snackbar.LENGTH_LONG)).show();
    }

    /**
     * backgroundColor goes straight to setBackgroundColor, so pass a resolved color, for example
     * one from ContextCompat.getColor.
     */
    public static void showMessage(View view, String message, int backgroundColor) {
        setUp(Snackbar.make(view, message, Snackbar.LENGTH_LONG), backgroundColor).show();
    }

    /**
     * Gives the same result as showMessageWithAction(View, ...), built inline rather than through
     * getMessageWithAction.
     */
    public static void showMessage(View view, String message, String actionText, View.OnClickListener onClickListener) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        snackbar.setAction(actionText, onClickListener);
        setUp(snackbar).show();
    }

    // Shows the snackbar indefinitely and dismisses it once the given number of seconds has passed since it appeared.
    public static void setCustomDismissTime(final Snackbar snackbar, final int seconds) {
        // Without Snackbar.LENGTH_INDEFINITE the built-in timeout could dismiss the
        // snackbar before the custom delay ends.
        snackbar.setDuration(Snackbar.LENGTH_INDEFINITE);
        snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
            private static final int DISMISS_SNACKBAR = 0;
            // new Handler() takes the Looper of the thread that calls setCustomDismissTime, since
            // this callback object is created there. On a thread without a Looper the constructor
            // throws, and the delayed dismiss later runs on that thread.
            @SuppressLint({"HandlerLeak"})
            private final Handler handler = new Handler() {
                @Override
                public void handleMessage(Message message) {
                    super.handleMessage(message);
                    snackbar.dismiss();
                }
            };

            @Override
            public void onDismissed(Snackbar dismissedSnackbar, int event) {
                super.onDismissed(dismissedSnackbar, event);
                // Clearing the pending message when the snackbar goes away for any reason, such as
                // a swipe, an action or replacement, stops the timer from calling dismiss on a
                // snackbar that is already gone.
                this.handler.removeMessages(DISMISS_SNACKBAR);
            }

            @Override
            public void onShown(Snackbar shownSnackbar) {
                super.onShown(shownSnackbar);
                // The delay counts from when the snackbar appears, not from when it is built: seconds =
                // 3 gives 3000 ms. The message code DISMISS_SNACKBAR matches the one removed in onDismissed.
                this.handler.sendEmptyMessageDelayed(DISMISS_SNACKBAR, TimeUnit.SECONDS.toMillis(seconds));
            }
        });
    }
}
