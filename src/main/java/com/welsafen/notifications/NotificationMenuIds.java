/*
 * Holds fixed int identifiers, one per named menu, in a class that cannot be instantiated.
 */
package com.welsafen.notifications;

public final class NotificationMenuIds {
    public static final int notifications_menu;
    public static final int pspdf__menu_document_editor_save = 2131689486;
    public static final int pspdf__menu_note_annotation_editor_options = 2131689487;
    public static final int pspdf__menu_note_annotation_editor_toolbar = 2131689488;
    public static final int pspdf__menu_pdf_outline_view = 2131689489;

    static {
        // Assigned here rather than inline, so this field is not a compile-time constant and is
        // read at run time.
        notifications_menu = 2131689485;
    }

    private NotificationMenuIds() {
    }
}
