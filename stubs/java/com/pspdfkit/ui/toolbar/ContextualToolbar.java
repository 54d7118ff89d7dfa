// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.ui.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;

// A row of menu items with a close button; a tap on an item goes to the click listener.
public class ContextualToolbar<T> extends LinearLayout {
    /**
     * Lays out a close button, then the menu items, and sends each item tap to the click listener.
     */
    private final ContextualToolbarMenuItem closeButton;
    private final List<ContextualToolbarMenuItem> menuItems = new ArrayList<>();
    private OnMenuItemClickListener onMenuItemClickListener;

    public ContextualToolbar(Context context) {
        this(context, null);
    }

    public ContextualToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        closeButton = new ContextualToolbarMenuItem(context);
        addView(closeButton);
    }

    public ContextualToolbarMenuItem getCloseButton() {
        return closeButton;
    }

    public List<ContextualToolbarMenuItem> getMenuItems() {
        return new ArrayList<>(menuItems);
    }

    public void setMenuItems(List<ContextualToolbarMenuItem> items) {
        for (ContextualToolbarMenuItem item : menuItems) removeView(item);
        menuItems.clear();
        for (ContextualToolbarMenuItem item : items) {
            menuItems.add(item);
            addView(item);
            item.setOnClickListener(v -> {
                if (onMenuItemClickListener != null) onMenuItemClickListener.onToolbarMenuItemClick(this, item);
            });
        }
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        onMenuItemClickListener = listener;
    }

    /**
     * Falls back to TOP when the toolbar's layout params are not the coordinator's.
     */
    public ToolbarCoordinatorLayout.LayoutParams.Position getPosition() {
        return getLayoutParams() instanceof ToolbarCoordinatorLayout.LayoutParams
                ? ((ToolbarCoordinatorLayout.LayoutParams) getLayoutParams()).position : ToolbarCoordinatorLayout.LayoutParams.Position.TOP;
    }

    public interface OnMenuItemClickListener {
        boolean onToolbarMenuItemClick(ContextualToolbar<?> toolbar, ContextualToolbarMenuItem item);
    }
}
