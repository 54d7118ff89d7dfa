/*
 * Gives the app's screen and list-row layouts one shared set of names: each field holds the int of
 * the generated R.layout entry of the same name, so callers can pass it wherever a layout resource
 * id is expected. The class holds no state and does no work beyond these copies, which are read
 * when the class is first loaded.
 */
package app.ids;

/**
 * Stand-in: the first commit imports this holder of layout ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class LayoutIds {
    /**
     * The private constructor keeps the class from being created; every member is reached
     * statically.
     */
    private LayoutIds() {}

    /**
     * Each R.layout name comes from its layout file's name, so renaming a file means changing this
     * field's R reference with it.
     */
    public static final int activity_map_preview           = R.layout.activity_map_preview;
    public static final int activity_project_dashboard     = R.layout.activity_project_dashboard;
    public static final int activity_project_form          = R.layout.activity_project_form;
    public static final int activity_project_location      = R.layout.activity_project_location;
    public static final int activity_project_settings      = R.layout.activity_project_settings;
    public static final int activity_smart_project_details = R.layout.activity_smart_project_details;
    public static final int fragment_country_search        = R.layout.fragment_country_search;
    public static final int fragment_country_select        = R.layout.fragment_country_select;
    public static final int fragment_edit_project_location = R.layout.fragment_edit_project_location;
    public static final int fragment_project_dashboard     = R.layout.fragment_project_dashboard;
    public static final int fragment_project_general       = R.layout.fragment_project_general;
    public static final int fragment_project_address       = R.layout.fragment_project_address;
    public static final int fragment_project_location      = R.layout.fragment_project_location;
    public static final int fragment_project_logo          = R.layout.fragment_project_logo;
    public static final int fragment_project_timeline      = R.layout.fragment_project_timeline;
    public static final int item_project_status            = R.layout.item_project_status;
    public static final int view_country_header_item       = R.layout.view_country_header_item;
    public static final int view_country_item              = R.layout.view_country_item;
    public static final int view_create_project_intro      = R.layout.view_create_project_intro;
    public static final int view_geocode_item              = R.layout.view_geocode_item;
}
