/*
 * Shared helpers for the base dialog layout: they show or hide the message, buttons, checkbox,
 * separator and button panel according to which strings the argument Bundle holds, and size a
 * dialog window as a fraction of the display width. The visibility helpers must run before
 * scrollVisibility, which reads the button visibility they set.
 */
package com.welsafen.uicomponents.dialog;

import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.welsafen.uicomponents.UiComponentDimens;
import com.welsafen.uicomponents.UiComponentIds;

import java.util.Objects;

@Deprecated
public final class DialogUtils {
    /**
     * Bundle keys shared by IndependentWelsafenDialog.Builder, which writes them, and
     * onCreateView, which reads them.
     */
    public static final String TITLE = "TITLE";
    public static final String MESSAGE = "MESSAGE";
    public static final String LEFT_BTN_TXT = "LEFT";
    public static final String RIGHT_BTN_TXT = "RIGHT";
    public static final String CANCELLABLE = "cancellable";
    public static final String ID = "id";
    public static final String CHECKBOX_TXT = "CHECKBOX";

    /**
     * Display width in pixels times ratio, truncated toward zero; for example 1080 px at 0.9 gives
     * 972.
     */
    private static int calculateWidthForResize(DialogFragment fragment, double ratio) {
        Display display = fragment.requireActivity().getWindowManager()
                .getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return (int) (size.x * ratio);
    }

    public static void buttonsVisibility(Button left, Button right, Bundle args, ViewGroup view) {
        setVisibility(left, args, LEFT_BTN_TXT);
        setVisibility(right, args, RIGHT_BTN_TXT);
        // The separator between the buttons shows only when both have text; one or none hides it.
        if (left.getVisibility() == View.VISIBLE
                && right.getVisibility() == View.VISIBLE) {
            view.findViewById(UiComponentIds.dialog_separator).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(UiComponentIds.dialog_separator).setVisibility(View.GONE);
        }
    }

    public static void checkBoxVisibility(CheckBox checkBox, TextView checkBoxTxt, Bundle args) {
        setVisibility(checkBox, args, CHECKBOX_TXT);
        setVisibility(checkBoxTxt, args, CHECKBOX_TXT);
    }

    /**
     * Width is capped at maxWidth, so 972 from the example above with maxWidth 900 becomes 900;
     * height wraps the content. Throws NullPointerException when the dialog has no window.
     */
    public static void resize(DialogFragment fragment, double ratio, int maxWidth) {
        int width = calculateWidthForResize(fragment, ratio);
        Window window = fragment.getDialog().getWindow();
        Objects.requireNonNull(window);
        window.setLayout(Math.min(width, maxWidth), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Same width rule as resize, but the window fills the available height.
     */
    public static void resizeBottomSheet(DialogFragment fragment, double ratio, int maxWidth) {
        int width = calculateWidthForResize(fragment, ratio);
        Window window = fragment.getDialog().getWindow();
        Objects.requireNonNull(window);
        window.setLayout(Math.min(width, maxWidth), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public static void scrollVisibility(ViewGroup parent, Button left, Button right) {
        View mButtonPanel = parent.findViewById(UiComponentIds.button_panel);
        View view_scroll = parent.findViewById(UiComponentIds.scroll_view);
        // With both buttons gone the panel is hidden and the scroll view's bottom padding drops to
        // 0; otherwise the bottom padding is set to the button bar height so the scroll view
        // reserves that space.
        if (left.getVisibility() == View.GONE && right.getVisibility() == View.GONE) {
            mButtonPanel.setVisibility(View.GONE);
            view_scroll.setPadding(view_scroll.getPaddingLeft(),
                    view_scroll.getPaddingTop(),
                    view_scroll.getPaddingRight(), 0);
        } else {
            int border = parent.getContext().getResources().getDimensionPixelOffset(
                    UiComponentDimens.dialog_base_bottom_buttons_height);
            view_scroll.setPadding(view_scroll.getPaddingLeft(),
                    view_scroll.getPaddingTop(),
                    view_scroll.getPaddingRight(), border);
            mButtonPanel.setVisibility(View.VISIBLE);
        }
    }

    public static void setMessageVibility(TextView message, Bundle args) {
        setVisibility(message, args, MESSAGE);
    }

    private static void setVisibility(TextView view, Bundle args, String text) {
        // A missing key and an empty string both count as empty and hide the view.
        if (TextUtils.isEmpty(args.getString(text))) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
