// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.ui.toolbar.popup;

import com.pspdfkit.ui.PopupToolbar;
import com.pspdfkit.ui.special_mode.controller.TextSelectionController;
import java.util.ArrayList;
import java.util.List;

// The popup toolbar of a text selection: its items and the controller of the selection it acts on.
public class PdfTextSelectionPopupToolbar extends PopupToolbar {
    private final List<PopupToolbarMenuItem> menuItems = new ArrayList<>();
    private TextSelectionController controller;
    private OnPopupToolbarItemClickedListener listener;

    public void bindController(TextSelectionController controller) {
        this.controller = controller;
    }

    public void unbindController() {
        controller = null;
    }

    public TextSelectionController getController() {
        return controller;
    }

    public List<PopupToolbarMenuItem> getMenuItems() {
        return new ArrayList<>(menuItems);
    }

    public void setMenuItems(List<PopupToolbarMenuItem> items) {
        menuItems.clear();
        menuItems.addAll(items);
    }

    public void setOnPopupToolbarItemClickedListener(OnPopupToolbarItemClickedListener listener) {
        this.listener = listener;
    }

    /** A tap on an item: the listener handles it or nothing happens. */
    public boolean performItemClick(PopupToolbarMenuItem item) {
        return listener != null && listener.onItemClicked(item);
    }
}
