// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.ui.toolbar.popup;

public class PopupToolbarMenuItem {
    private final int id;
    private final int title;

    public PopupToolbarMenuItem(int id, int title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public int getTitle() {
        return title;
    }
}
