/*
 * Holds drawable resource ids as public static final ints, each copied from the R.drawable field
 * of the same name. The class does not map files to icons; its fields only mirror the ids, grouped
 * into folder and shortcut icons, file-type icons and online-document icons.
 */
package com.welsafen.listing;

/**
 * Stand-in: the first commit imports this holder of drawable ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class IconRes {
    /**
     * The private constructor keeps the class from being instantiated, since it only holds static
     * fields.
     */
    private IconRes() {}

    /**
     * The first five fields are the folder icons and the two shortcut icons, named with the ic_
     * prefix.
     */
    public static final int ic_document_room_folder = R.drawable.ic_document_room_folder;
    public static final int ic_file_shortcut        = R.drawable.ic_file_shortcut;
    public static final int ic_folder               = R.drawable.ic_folder;
    public static final int ic_folder_shortcut      = R.drawable.ic_folder_shortcut;
    public static final int ic_project_folder       = R.drawable.ic_project_folder;
    /**
     * The m3_file_ fields are file-type icons, with m3_file_default and m3_file_shortcut in the
     * same set.
     */
    public static final int m3_file_archive         = R.drawable.m3_file_archive;
    public static final int m3_file_audio           = R.drawable.m3_file_audio;
    public static final int m3_file_code            = R.drawable.m3_file_code;
    public static final int m3_file_default         = R.drawable.m3_file_default;
    public static final int m3_file_doc             = R.drawable.m3_file_doc;
    public static final int m3_file_excel           = R.drawable.m3_file_excel;
    public static final int m3_file_image           = R.drawable.m3_file_image;
    public static final int m3_file_mail            = R.drawable.m3_file_mail;
    public static final int m3_file_powerpoint      = R.drawable.m3_file_powerpoint;
    public static final int m3_file_shortcut        = R.drawable.m3_file_shortcut;
    public static final int m3_file_slides          = R.drawable.m3_file_slides;
    public static final int m3_file_spreadsheet     = R.drawable.m3_file_spreadsheet;
    public static final int m3_file_video           = R.drawable.m3_file_video;
    public static final int m3_file_word            = R.drawable.m3_file_word;
    /**
     * The last four fields are online-document icons, kept under their own prefix apart from the
     * m3_file_ set.
     */
    public static final int m3_google_docs          = R.drawable.m3_google_docs;
    public static final int m3_google_drawing       = R.drawable.m3_google_drawing;
    public static final int m3_google_sheets        = R.drawable.m3_google_sheets;
    public static final int m3_google_slides        = R.drawable.m3_google_slides;
}
