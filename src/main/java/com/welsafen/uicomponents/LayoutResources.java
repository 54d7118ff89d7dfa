/*
 * Holds layout resource ids for the shared UI components, so they can be inflated by name. For
 * example, LayoutInflater.inflate(LayoutResources.dialog_base, parent, false) inflates that
 * layout. Like the other holders in this package, the class keeps only static ids fixed at class
 * load.
 */
package com.welsafen.uicomponents;

/**
 * Stand-in: the first commit imports this holder of layout ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class LayoutResources {
    /**
     * Private, so the class is never instantiated.
     */
    private LayoutResources() {}

    public static final int collapsable_notification            = R.layout.collapsable_notification;
    public static final int collapsable_section                 = R.layout.collapsable_section;
    /**
     * dialog_base, dialog_base_bottom_panel and dialog_title are separate layouts. Inflating one
     * pulls in the others only if its own XML includes them.
     */
    public static final int dialog_base                         = R.layout.dialog_base;
    public static final int dialog_base_bottom_panel            = R.layout.dialog_base_bottom_panel;
    public static final int dialog_content_autocad_install_view = R.layout.dialog_content_autocad_install_view;
    public static final int dialog_list_view                    = R.layout.dialog_list_view;
    public static final int dialog_title                        = R.layout.dialog_title;
    public static final int dir_row_compact_list                = R.layout.dir_row_compact_list;
    public static final int file_sync_progress_view             = R.layout.file_sync_progress_view;
    public static final int fragment_filter_dialog              = R.layout.fragment_filter_dialog;
    public static final int fragment_simple_bottom_dialog       = R.layout.fragment_simple_bottom_dialog;
    /**
     * Several layouts come in a plain and an m3 form, such as fragment_simple_bottom_dialog beside
     * its _m3 twin, or fragment_filter_dialog beside m3_fragment_filter_dialog. Each pair is two
     * independent resources, so an edit to one layout does not reach the other.
     */
    public static final int fragment_simple_bottom_dialog_m3    = R.layout.fragment_simple_bottom_dialog_m3;
    public static final int m3_fragment_filter_dialog           = R.layout.m3_fragment_filter_dialog;
    public static final int m3_simple_filerow_layout            = R.layout.m3_simple_filerow_layout;
    public static final int m3_view_filter_radiobutton          = R.layout.m3_view_filter_radiobutton;
    public static final int view_compact_list                   = R.layout.view_compact_list;
    public static final int view_dialog_item_radio_button       = R.layout.view_dialog_item_radio_button;
    /**
     * Four empty-state layouts are listed. view_empty_state and view_empty_state_m3 follow the
     * same plain and m3 pairing.
     */
    public static final int view_empty_list                     = R.layout.view_empty_list;
    public static final int view_empty_search                   = R.layout.view_empty_search;
    public static final int view_empty_state                    = R.layout.view_empty_state;
    public static final int view_empty_state_m3                 = R.layout.view_empty_state_m3;
    public static final int view_filter_radiobutton             = R.layout.view_filter_radiobutton;
}
