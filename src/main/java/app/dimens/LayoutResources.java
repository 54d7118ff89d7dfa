/*
 * Collects layout resource ids as public static final int fields, so callers can name a layout
 * through LayoutResources. Each field is set from the R.layout entry of the same name.
 */
package app.dimens;

/**
 * Stand-in: the first commit imports this holder of layout ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class LayoutResources {
    /**
     * The private constructor keeps the class from being instantiated, since it only holds static
     * fields.
     */
    private LayoutResources() {}

    /**
     * The fields run in alphabetical order, and each field name equals its R.layout name. A new
     * layout id should keep both, so a reader can find a field by the layout's name.
     */
    public static final int activity_smart_folder             = R.layout.activity_smart_folder;
    public static final int activity_smart_folder_switcher    = R.layout.activity_smart_folder_switcher;
    public static final int dialog_onboarding                 = R.layout.dialog_onboarding;
    public static final int dialog_size_check                 = R.layout.dialog_size_check;
    /**
     * A caller reading LayoutResources.fragment_map gets the same int as R.layout.fragment_map;
     * the field adds no lookup of its own.
     */
    public static final int fragment_file_picker              = R.layout.fragment_file_picker;
    public static final int fragment_geocode                  = R.layout.fragment_geocode;
    public static final int fragment_intro                    = R.layout.fragment_intro;
    public static final int fragment_map                      = R.layout.fragment_map;
    public static final int fragment_recent_folder_navigation = R.layout.fragment_recent_folder_navigation;
    public static final int fragment_recent_upload            = R.layout.fragment_recent_upload;
    public static final int fragment_smartupload              = R.layout.fragment_smartupload;
    public static final int fragment_suggestions              = R.layout.fragment_suggestions;
    public static final int fragment_suggestions_dialog       = R.layout.fragment_suggestions_dialog;
    public static final int item_geocode                      = R.layout.item_geocode;
    public static final int item_upload_suggestion            = R.layout.item_upload_suggestion;
    public static final int layout_upload_to_folder           = R.layout.layout_upload_to_folder;
    /**
     * Each of the 24 fields reads a different R.layout entry, so no two names here stand for the
     * same layout.
     */
    public static final int view_empty_geocode_state          = R.layout.view_empty_geocode_state;
    public static final int view_folder_recent_upload         = R.layout.view_folder_recent_upload;
    public static final int view_no_network_geocode_state     = R.layout.view_no_network_geocode_state;
    public static final int view_no_projects                  = R.layout.view_no_projects;
    public static final int view_no_recent_folders_found      = R.layout.view_no_recent_folders_found;
    public static final int view_no_recent_uploads            = R.layout.view_no_recent_uploads;
    public static final int view_smartupload_up_to_date       = R.layout.view_smartupload_up_to_date;
    public static final int view_upload_all                   = R.layout.view_upload_all;
}
