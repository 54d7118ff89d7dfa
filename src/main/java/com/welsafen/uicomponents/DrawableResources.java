/*
 * Collects the drawable resource ids read by the shared UI components into one final class, so
 * they are referenced by name. Each value is only an id. It becomes a Drawable through
 * ContextCompat.getDrawable, or can be applied directly with ImageView.setImageResource. Nothing
 * else is held.
 */
package com.welsafen.uicomponents;

/**
 * Stand-in: the first commit imports this holder of drawable ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class DrawableResources {
    /**
     * No instance is ever needed, so the constructor is private.
     */
    private DrawableResources() {}

    /**
     * Field names match the drawable resource names exactly, so renaming a drawable shows up as a
     * compile error in this class. The entries are kept in alphabetical order, and a new one goes
     * in by name.
     */
    public static final int ic_arrow_drop_down       = R.drawable.ic_arrow_drop_down;
    public static final int ic_document_room_folder  = R.drawable.ic_document_room_folder;
    public static final int ic_done                  = R.drawable.ic_done;
    /**
     * The ic_file_ family runs from here through ic_file_zip. Each entry is an independent
     * resource, so changing one icon's artwork leaves the others untouched.
     */
    public static final int ic_file_cad              = R.drawable.ic_file_cad;
    public static final int ic_file_docs             = R.drawable.ic_file_docs;
    public static final int ic_file_drawings         = R.drawable.ic_file_drawings;
    public static final int ic_file_excel            = R.drawable.ic_file_excel;
    public static final int ic_file_htm              = R.drawable.ic_file_htm;
    public static final int ic_file_mp3              = R.drawable.ic_file_mp3;
    public static final int ic_file_multiple_files   = R.drawable.ic_file_multiple_files;
    public static final int ic_file_multiple_folders = R.drawable.ic_file_multiple_folders;
    public static final int ic_file_multiple_items   = R.drawable.ic_file_multiple_items;
    public static final int ic_file_pdf              = R.drawable.ic_file_pdf;
    public static final int ic_file_powerpoint       = R.drawable.ic_file_powerpoint;
    /**
     * ic_file_shortcut and ic_folder_shortcut are separate ids from the ic_shortcut_ family
     * further down; each resolves on its own.
     */
    public static final int ic_file_shortcut         = R.drawable.ic_file_shortcut;
    public static final int ic_file_slides           = R.drawable.ic_file_slides;
    public static final int ic_file_spreadsheets     = R.drawable.ic_file_spreadsheets;
    public static final int ic_file_txt              = R.drawable.ic_file_txt;
    public static final int ic_file_unknown          = R.drawable.ic_file_unknown;
    public static final int ic_file_video            = R.drawable.ic_file_video;
    public static final int ic_file_word             = R.drawable.ic_file_word;
    public static final int ic_file_zip              = R.drawable.ic_file_zip;
    public static final int ic_folder                = R.drawable.ic_folder;
    public static final int ic_folder_shortcut       = R.drawable.ic_folder_shortcut;
    public static final int ic_pin_24                = R.drawable.ic_pin_24;
    public static final int ic_project_folder        = R.drawable.ic_project_folder;
    public static final int ic_shortcut_audio        = R.drawable.ic_shortcut_audio;
    public static final int ic_shortcut_pdf          = R.drawable.ic_shortcut_pdf;
    public static final int ic_shortcut_unknown      = R.drawable.ic_shortcut_unknown;
    public static final int ic_shortcut_video        = R.drawable.ic_shortcut_video;
    /**
     * m3_location_puck and user_location_puck are two distinct ids, so moving a caller from one to
     * the other swaps the drawable it shows.
     */
    public static final int m3_location_puck         = R.drawable.m3_location_puck;
    /**
     * The rounded_rect entries are four separate drawables, not one shape with a variable radius.
     * A different corner therefore needs its own resource and a new field here.
     */
    public static final int rounded_rect_16dp_bottom = R.drawable.rounded_rect_16dp_bottom;
    public static final int rounded_rect_16dp_top    = R.drawable.rounded_rect_16dp_top;
    public static final int rounded_rect_4dp         = R.drawable.rounded_rect_4dp;
    public static final int rounded_rect_6dp         = R.drawable.rounded_rect_6dp;
    public static final int user_location_puck       = R.drawable.user_location_puck;
}
