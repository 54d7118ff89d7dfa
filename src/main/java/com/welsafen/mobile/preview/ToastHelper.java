/*
 * Shows toasts for an activity. The static show methods post a one-off long toast through
 * ToastCompat for any context. Each instance also keeps two reusable toasts: a default one that is
 * replaced on every call, and a top one that is built once, placed below the action bar height and
 * tinted, then only gets new text. cancel hides whichever of the two exist.
 */
package com.welsafen.mobile.preview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Toast;

import com.welsafen.mobile.R;

import me.drakeet.support.toast.ToastCompat;

public final class ToastHelper {

    /**
     * The activity that owns the instance toasts. It supplies their context, theme and resources.
     */
    protected Activity activity;

    private Toast defaultToast;
    private Toast topToast;

    public ToastHelper(Activity activity) {
        this.activity = activity;
    }

    public static void show(Context context, int messageId) {
        ToastCompat.makeText(context, messageId, Toast.LENGTH_LONG).show();
    }

    public static void show(Context context, String message) {
        ToastCompat.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public void cancel() {
        if (defaultToast != null)
            defaultToast.cancel();
        if (topToast != null)
            topToast.cancel();
    }

    public void showDefault(String text) {
        // Cancelling the previous toast first shows the new text at once instead of queueing it
        // behind the old one.
        if (defaultToast != null)
            defaultToast.cancel();
        defaultToast = Toast.makeText(activity, text, Toast.LENGTH_LONG);
        defaultToast.show();
    }

    /**
     * Lint flags makeText without show, but show is called at the end of this method.
     */
    @SuppressLint("ShowToast")
    public void showOnTop(String text) {
        int topMargin = 0;

        // Position and colour are set only when the toast is created. Later calls reuse it, so the
        // topMargin computed here matters only on the first call.
        if (topToast == null) {
            topToast = ToastCompat.makeText(activity, text, Toast.LENGTH_LONG);

            TypedValue abSizeTypedValue = new TypedValue();
            Resources resources = activity.getResources();
            // If the theme defines no actionBarSize, the margin stays 0 and the toast sits at the
            // very top.
            if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, abSizeTypedValue, true)) {
                topMargin = TypedValue.complexToDimensionPixelSize(abSizeTypedValue.data,
                        resources.getDisplayMetrics());
            }

            topToast.getView().setBackgroundColor(resources.getColor(R.color.image_preview_bar));
            topToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, topMargin);
        }

        topToast.setText(text);
        topToast.show();
    }

}
