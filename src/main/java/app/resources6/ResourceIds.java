/*
 * Holds integer resource identifiers as named constants grouped by name prefix, with values
 * ascending in declaration order; the class has no behaviour and cannot be instantiated from
 * outside because its only constructor is private. Most fields are initialized inline and are
 * therefore compile-time constants that the Java compiler copies into any class referencing them,
 * so changing a value here does not reach already compiled callers until they are rebuilt. Two
 * fields are instead assigned in a static initializer, which makes them ordinary static fields
 * read at runtime.
 */
package app.resources6;

public final class ResourceIds {
    /**
     * Values in this group step by one from field to field; this class never derives one
     * identifier from another, so each must be edited on its own.
     */
    public static final int abc_action_bar_home_description = 2132017153;
    public static final int abc_action_bar_up_description = 2132017154;
    public static final int abc_action_menu_overflow_description = 2132017155;
    public static final int abc_action_mode_done = 2132017156;
    public static final int abc_activity_chooser_view_see_all = 2132017157;
    public static final int abc_activitychooserview_choose_application = 2132017158;
    public static final int abc_capital_off = 2132017159;
    public static final int abc_capital_on = 2132017160;
    public static final int abc_menu_alt_shortcut_label = 2132017161;
    public static final int abc_menu_ctrl_shortcut_label = 2132017162;
    public static final int abc_menu_delete_shortcut_label = 2132017163;
    public static final int abc_menu_enter_shortcut_label = 2132017164;
    public static final int abc_menu_function_shortcut_label = 2132017165;
    public static final int abc_menu_meta_shortcut_label = 2132017166;
    public static final int abc_menu_shift_shortcut_label = 2132017167;
    public static final int abc_menu_space_shortcut_label = 2132017168;
    public static final int abc_menu_sym_shortcut_label = 2132017169;
    public static final int abc_prepend_shortcut_label = 2132017170;
    public static final int abc_search_hint = 2132017171;
    public static final int abc_searchview_description_clear = 2132017172;
    public static final int abc_searchview_description_query = 2132017173;
    public static final int abc_searchview_description_search = 2132017174;
    public static final int abc_searchview_description_submit = 2132017175;
    public static final int abc_searchview_description_voice = 2132017176;
    public static final int abc_shareactionprovider_share_with = 2132017177;
    public static final int abc_shareactionprovider_share_with_application = 2132017178;
    public static final int abc_toolbar_collapse_description = 2132017179;
    public static final int app_name = 2132017465;
    public static final int common_google_play_services_enable_button = 2132017642;
    public static final int common_google_play_services_enable_text = 2132017643;
    public static final int common_google_play_services_enable_title = 2132017644;
    public static final int common_google_play_services_install_button = 2132017645;
    public static final int common_google_play_services_install_text = 2132017646;
    public static final int common_google_play_services_install_title = 2132017647;
    public static final int common_google_play_services_notification_channel_name = 2132017648;
    public static final int common_google_play_services_notification_ticker = 2132017649;
    public static final int common_google_play_services_unknown_issue = 2132017650;
    public static final int common_google_play_services_unsupported_text = 2132017651;
    public static final int common_google_play_services_update_button = 2132017652;
    public static final int common_google_play_services_update_text = 2132017653;
    public static final int common_google_play_services_update_title = 2132017654;
    public static final int common_google_play_services_updating_text = 2132017655;
    public static final int common_google_play_services_wear_update_text = 2132017656;
    public static final int common_open_on_phone = 2132017657;
    public static final int common_signin_button_text = 2132017658;
    public static final int common_signin_button_text_long = 2132017659;

    /**
     * Declared blank and assigned in the static block below, so it is not a constant expression:
     * it cannot serve as a switch case label or annotation value, and its value is set when the
     * class initializes.
     */
    public static final int location_permission_name_for_title;
    public static final int location_permission_settings_message;
    public static final int permission_not_available_message = 2132018585;
    public static final int permission_not_available_open_settings_option = 2132018586;
    public static final int permission_not_available_title = 2132018587;
    public static final int search_menu_title = 2132019312;
    public static final int status_bar_notification_info_overflow = 2132019456;

    static {
        location_permission_name_for_title = 2132018221;
        location_permission_settings_message = 2132018222;
    }

    /**
     * Private and empty so the class serves only as a namespace for its static fields.
     */
    private ResourceIds() {
    }
}
