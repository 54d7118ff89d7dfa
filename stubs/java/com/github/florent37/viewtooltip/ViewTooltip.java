// Stand-in for ViewTooltip (com.github.florent37.viewtooltip), not served by any registry here.
// Shows the text in a rounded bubble beside the view, in a popup window.
package com.github.florent37.viewtooltip;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class ViewTooltip {

    public enum Position { LEFT, RIGHT, TOP, BOTTOM, START, END }

    private final View view;
    private boolean clickToHide;
    private int corner;
    private int color = 0xFF1F7C82;
    private Position position = Position.BOTTOM;
    private String text;
    private boolean withShadow = true;

    private ViewTooltip(View view) {
        this.view = view;
    }

    public static ViewTooltip on(View view) {
        return new ViewTooltip(view);
    }

    public ViewTooltip clickToHide(boolean clickToHide) {
        this.clickToHide = clickToHide;
        return this;
    }

    public ViewTooltip corner(int corner) {
        this.corner = corner;
        return this;
    }

    public ViewTooltip color(int color) {
        this.color = color;
        return this;
    }

    public ViewTooltip position(Position position) {
        this.position = position;
        return this;
    }

    public ViewTooltip text(String text) {
        this.text = text;
        return this;
    }

    public ViewTooltip withShadow(boolean withShadow) {
        this.withShadow = withShadow;
        return this;
    }

    public PopupWindow show() {
        TextView bubble = new TextView(view.getContext());
        bubble.setText(text);
        bubble.setTextColor(0xFFFFFFFF);
        int padding = (int) (8 * view.getResources().getDisplayMetrics().density);
        bubble.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(corner);
        bubble.setBackground(background);
        bubble.setElevation(withShadow ? padding / 2f : 0f);
        // Shows the bubble in a PopupWindow without an arrow, unlike ViewTooltip, which adds its
        // bubble, with an arrow pointing at the view, to the activity's decor view.
        PopupWindow popup = new PopupWindow(bubble, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(clickToHide);
        if (clickToHide) bubble.setOnClickListener(v -> popup.dismiss());
        bubble.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = bubble.getMeasuredWidth(), h = bubble.getMeasuredHeight();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int x = at[0] + (view.getWidth() - w) / 2, y = at[1] + (view.getHeight() - h) / 2;
        switch (position) {
            case TOP: y = at[1] - h; break;
            case BOTTOM: y = at[1] + view.getHeight(); break;
            case LEFT: case START: x = at[0] - w; break;
            default: x = at[0] + view.getWidth(); break;
        }
        popup.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
        return popup;
    }
}
