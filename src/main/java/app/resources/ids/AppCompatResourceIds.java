/*
 * Holds int resource ids as public static final fields in a class that cannot be instantiated.
 * Fields whose initializers are constant expressions are compile-time constants. The compiler
 * copies their values into code that reads them, and they may serve as switch case labels. The
 * fields left blank and assigned in the static block are not constants. They are read from this
 * class when it initializes and cannot appear as case labels.
 */
package app.resources.ids;

public final class AppCompatResourceIds {

    /**
     * Constant value: callers compiled against it keep this number until they are recompiled, even
     * if it changes here.
     */
    public static final int abc_action_bar_home_description             = 2132017153;
    /**
     * Blank final: its value comes from the static block below, so readers load it from this class
     * at run time.
     */
    public static final int abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description        = 2132017155;
    public static final int abc_action_mode_done                        = 2132017156;
    public static final int abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application;
    public static final int abc_capital_off;
    public static final int abc_capital_on;
    public static final int abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label;
    public static final int abc_search_hint                             = 2132017171;
    public static final int abc_searchview_description_clear            = 2132017172;
    public static final int abc_searchview_description_query            = 2132017173;
    public static final int abc_searchview_description_search;
    public static final int abc_searchview_description_submit           = 2132017175;
    public static final int abc_searchview_description_voice            = 2132017176;
    public static final int abc_shareactionprovider_share_with          = 2132017177;
    public static final int abc_shareactionprovider_share_with_application = 2132017178;
    public static final int abc_toolbar_collapse_description            = 2132017179;
    public static final int search_menu_title                           = 2132019312;

    static {
        // Each blank final must be assigned exactly once here; a missed or repeated assignment is
        // a compile error.
        abc_action_bar_up_description               = 2132017154;
        abc_activity_chooser_view_see_all           = 2132017157;
        abc_activitychooserview_choose_application  = 2132017158;
        abc_capital_off                             = 2132017159;
        abc_capital_on                              = 2132017160;
        abc_menu_alt_shortcut_label                 = 2132017161;
        abc_menu_ctrl_shortcut_label                = 2132017162;
        abc_menu_delete_shortcut_label              = 2132017163;
        abc_menu_enter_shortcut_label               = 2132017164;
        abc_menu_function_shortcut_label            = 2132017165;
        abc_menu_meta_shortcut_label                = 2132017166;
        abc_menu_shift_shortcut_label               = 2132017167;
        abc_menu_space_shortcut_label               = 2132017168;
        abc_menu_sym_shortcut_label                 = 2132017169;
        abc_prepend_shortcut_label                  = 2132017170;
        abc_searchview_description_search           = 2132017174;
    }

    /**
     * Private and empty, so the class serves only as a holder for its static ids.
     */
    private AppCompatResourceIds() {}
}
