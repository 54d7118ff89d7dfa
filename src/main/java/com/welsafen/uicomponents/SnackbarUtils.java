package com.welsafen.uicomponents;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.util.concurrent.TimeUnit;

/**
 * Helpers that create, style and show snackbars. Every Snackbar.make call here passes duration 0,
 * which is Snackbar.LENGTH_LONG.
 */
public final class SnackbarUtils {
    private static View getDefaultContainer(Fragment fragment) {
        View view = fragment.getView();
        if (view != null) {
            View findViewById = view.findViewById(ViewIds.snackbar_container);
            if (findViewById != null) {
                return findViewById;
            }
            // Thrown when the fragment layout has no snackbar_container view.
            throw new RuntimeException("no view with default container id");
        }
        // getView is null before the fragment view is created and after it is destroyed, so the
        // container overloads work only in between.
        throw new RuntimeException("fragment view cannot be null");
    }

    /**
     * Styled like the other helpers but not shown, so the caller can adjust the snackbar first,
     * for example with setCustomDismissTime, and then call show.
     */
    public static Snackbar getMessageWithAction(View view, String str, String str2, View.OnClickListener onClickListener) {
        Snackbar make = Snackbar.make(view, str, 0);
        make.setAction(str2, onClickListener);
        setUp(make);
        return make;
    }

    private static void setSnackbarActionTextColor(View view) {
        TextView textView = (TextView) view.findViewById(ViewIds.snackbar_action);
        textView.setTextColor(ContextCompat.getColor(view.getContext(), ColorRes.colorAccent));
        // The action label is shown in upper case however the string is written.
        textView.setAllCaps(true);
    }

    /**
     * Messages may take up to 5 lines; showMessageWithColor uses 2 instead.
     */
    private static void setSnackbarMaxLines(View view) {
        ((TextView) view.findViewById(ViewIds.snackbar_text)).setMaxLines(5);
    }

    private static void setSnackbarTextColor(View view) {
        setSnackbarTextColor(view, ContextCompat.getColor(view.getContext(), ColorRes.colorSurface));
    }

    /**
     * Default style: text in colorSurface, accent-colored action, 5 lines, and the snackbar's own
     * background.
     */
    private static Snackbar setUp(Snackbar snackbar) {
        View view = snackbar.getView();
        setSnackbarTextColor(view);
        setSnackbarActionTextColor(view);
        setSnackbarMaxLines(view);
        return snackbar;
    }

    public static void showMessage(Fragment fragment, String str) {
        showMessage(fragment.requireActivity(), str);
    }

    public static void showMessageForId(Activity activity, int i, String str) {
        showMessage(activity.findViewById(i), str);
    }

    public static void showMessageInContainer(Fragment fragment, String str) {
        showMessage(getDefaultContainer(fragment), str);
    }

    public static void showMessageWithAction(Fragment fragment, String str, String str2, View.OnClickListener onClickListener) {
        showMessageWithAction(fragment.requireActivity(), str, str2, onClickListener);
    }

    /**
     * Does not go through setUp. Only the background, text color, 16sp text size (unit 2 is
     * TypedValue.COMPLEX_UNIT_SP) and a 2-line limit are set, and there is no action.
     */
    public static void showMessageWithColor(View view, String str, int i, int i2) {
        Snackbar make = Snackbar.make(view, str, 0);
        View view2 = make.getView();
        view2.setBackgroundColor(i);
        TextView textView = (TextView) view2.findViewById(ViewIds.snackbar_text);
        textView.setTextSize(2, 16.0f);
        textView.setTextColor(i2);
        textView.setMaxLines(2);
        make.show();
    }

    public static void showMessage(Activity activity, String str) {
        // The Activity overloads all anchor to the same fixed view id, not to a fragment
        // container.
        showMessageForId(activity, 16908290, str);
    }

    public static void showMessageForId(Activity activity, int i, int i2) {
        showMessage(activity.findViewById(i), i2);
    }

    public static void showMessageWithAction(Activity activity, String str, String str2, View.OnClickListener onClickListener) {
        showMessageWithAction(activity.findViewById(16908290), str, str2, onClickListener);
    }

    private static void setSnackbarTextColor(View view, int i) {
        ((TextView) view.findViewById(ViewIds.snackbar_text)).setTextColor(i);
    }

    public static void showMessage(Fragment fragment, int i) {
        showMessage(fragment.requireActivity(), i);
    }

    public static void showMessageInContainer(Fragment fragment, String str, String str2, View.OnClickListener onClickListener) {
        showMessage(getDefaultContainer(fragment), str, str2, onClickListener);
    }

    public static void showMessageWithAction(View view, String str, String str2, View.OnClickListener onClickListener) {
        getMessageWithAction(view, str, str2, onClickListener).show();
    }

    public static void showMessage(Activity activity, int i) {
        showMessageForId(activity, 16908290, i);
    }

    /**
     * Variant with a caller-given background: text uses black_1 instead of colorSurface; the
     * action color and line limit match setUp.
     */
    private static Snackbar setUp(Snackbar snackbar, int i) {
        View view = snackbar.getView();
        setSnackbarTextColor(view, ContextCompat.getColor(view.getContext(), ColorRes.black_1));
        setSnackbarActionTextColor(view);
        setSnackbarMaxLines(view);
        view.setBackgroundColor(i);
        return snackbar;
    }

    /**
     * Here the int is a string resource id handed to Snackbar.make.
     */
    public static void showMessage(View view, int i) {
        setUp(Snackbar.make(view, i, 0)).show();
    }

    public static void showMessageInContainer(Fragment fragment, int i) {
        showMessage(getDefaultContainer(fragment), i);
    }

    public static void showMessage(View view, String str) {
        setUp(Snackbar.make(view, str, 0)).show();
    }

    public static void showMessage(View view, String str, int i) {
        setUp(Snackbar.make(view, str, 0), i).show();
    }

    public static void showMessage(View view, String str, String str2, View.OnClickListener onClickListener) {
        Snackbar make = Snackbar.make(view, str, 0);
        make.setAction(str2, onClickListener);
        setUp(make).show();
    }

    // Shows the snackbar indefinitely and dismisses it once the given number of seconds has passed since it appeared.
    public static void setCustomDismissTime(final Snackbar snackbar, final int i) {
        // -2 is Snackbar.LENGTH_INDEFINITE. Without it the built-in timeout could dismiss the
        // snackbar before the custom delay ends.
        snackbar.setDuration(-2);
        snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
            private static final int DISMISS_SNACKBAR = 0;
            @SuppressLint({"HandlerLeak"})
            private final Handler handler = new Handler() {
                @Override
                public void handleMessage(Message message) {
                    super.handleMessage(message);
                    snackbar.dismiss();
                }
            };

            @Override
            public void onDismissed(Snackbar snackbar2, int i2) {
                super.onDismissed(snackbar2, i2);
                // Drops a pending delayed dismiss, so a snackbar closed early by swipe or action
                // is not dismissed a second time.
                this.handler.removeMessages(0);
            }

            @Override
            public void onShown(Snackbar snackbar2) {
                super.onShown(snackbar2);
                // The delay counts from when the snackbar appears, not from when it is built: i =
                // 3 gives 3000 ms. The message code 0 matches the one removed in onDismissed.
                this.handler.sendEmptyMessageDelayed(0, TimeUnit.SECONDS.toMillis(i));
            }
        });
    }
}
