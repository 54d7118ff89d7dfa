/*
 * Copies view ids from the generated R.id class into fields of the same name, so callers can look
 * views up through this holder. There are no instances and no logic; each value is read when the
 * class is first loaded.
 */
package app.resource;

/**
 * Stand-in: the first commit imports this holder of view id ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class ViewIds {
    /**
     * Private so the class is never instantiated; all access is static.
     */
    private ViewIds() {}

    /**
     * R.id values are per name, not per layout: a name declared in several layouts gets one id,
     * and which view findViewById returns depends on the view it is called on.
     */
    public static final int collaboration                       = R.id.collaboration;
    public static final int comments                            = R.id.comments;
    /**
     * The four custom_metadata_item ids share a prefix, matching the custom_metadata_item layout
     * entry of LayoutResources in this package.
     */
    public static final int custom_metadata_item_no_value       = R.id.custom_metadata_item_no_value;
    public static final int custom_metadata_item_text_view      = R.id.custom_metadata_item_text_view;
    public static final int custom_metadata_item_title          = R.id.custom_metadata_item_title;
    public static final int custom_metadata_item_value_holder   = R.id.custom_metadata_item_value_holder;
    public static final int delete_action                       = R.id.delete_action;
    /**
     * details_bottom_bar names both this view id and a layout in LayoutResources; the two live in
     * separate R classes (R.id and R.layout), so they do not clash.
     */
    public static final int details_bottom_bar                  = R.id.details_bottom_bar;
    public static final int details_section_properties_holder   = R.id.details_section_properties_holder;
    public static final int details_section_title               = R.id.details_section_title;
    public static final int details_sections_holder             = R.id.details_sections_holder;
    public static final int details_thumbnail_shimmer_container = R.id.details_thumbnail_shimmer_container;
    public static final int file_thumbnail                      = R.id.file_thumbnail;
    public static final int icon                                = R.id.icon;
    public static final int indicators_holder                   = R.id.indicators_holder;
    public static final int lock                                = R.id.lock;
    public static final int mark_offline                        = R.id.mark_offline;
    public static final int more_action                         = R.id.more_action;
    public static final int move_copy_action                    = R.id.move_copy_action;
    public static final int move_copy_title                     = R.id.move_copy_title;
    public static final int offline_mark_offline_action         = R.id.offline_mark_offline_action;
    public static final int offline_remove_action               = R.id.offline_remove_action;
    public static final int open_with_action                    = R.id.open_with_action;
    public static final int pin_to_homescreen_action            = R.id.pin_to_homescreen_action;
    public static final int property_description                = R.id.property_description;
    public static final int property_title                      = R.id.property_title;
    public static final int property_value                      = R.id.property_value;
    public static final int scroll_view                         = R.id.scroll_view;
    public static final int share_action                        = R.id.share_action;
    public static final int snackbar_container                  = R.id.snackbar_container;
    public static final int subtitle                            = R.id.subtitle;
    public static final int title                               = R.id.title;
    public static final int top_separator_view                  = R.id.top_separator_view;
    /**
     * The fields are kept in alphabetical order, which keeps a new id easy to place and a
     * duplicate easy to spot.
     */
    public static final int version                             = R.id.version;
}
