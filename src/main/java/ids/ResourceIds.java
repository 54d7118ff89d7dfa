/*
 * Gathers int id constants in one class that cannot be instantiated. Every field except
 * coil_request_manager is a compile-time constant, so code that reads one gets the value compiled
 * in and does not load this class for it. The names are in text order, so a suffix of _10 sorts
 * after _1, and the values rise in that same order, with gaps between some neighbours.
 * coil_request_manager takes its value from the static initializer, so it keeps its place in that
 * order but is read at run time.
 */
package ids;

public final class ResourceIds {
    /**
     * The private constructor is the only constructor, so the class serves only as a holder for
     * static fields.
     */
    private ResourceIds() {
    }

    /**
     * Like the other compile-time constants, this value is copied into the code that reads it;
     * changing it means recompiling those readers too.
     */
    public static final int accessibility_action_clickable_span = 2131361822;

    /**
     * The 32 custom-action ids, _0 through _31, take the consecutive values 2131361823 to
     * 2131361854 in text order of their suffixes, so _2 follows _19 and not _1.
     */
    public static final int accessibility_custom_action_0 = 2131361823;

    public static final int accessibility_custom_action_1 = 2131361824;

    public static final int accessibility_custom_action_10 = 2131361825;

    public static final int accessibility_custom_action_11 = 2131361826;

    public static final int accessibility_custom_action_12 = 2131361827;

    public static final int accessibility_custom_action_13 = 2131361828;

    public static final int accessibility_custom_action_14 = 2131361829;

    public static final int accessibility_custom_action_15 = 2131361830;

    public static final int accessibility_custom_action_16 = 2131361831;

    public static final int accessibility_custom_action_17 = 2131361832;

    public static final int accessibility_custom_action_18 = 2131361833;

    public static final int accessibility_custom_action_19 = 2131361834;

    public static final int accessibility_custom_action_2 = 2131361835;

    public static final int accessibility_custom_action_20 = 2131361836;

    public static final int accessibility_custom_action_21 = 2131361837;

    public static final int accessibility_custom_action_22 = 2131361838;

    public static final int accessibility_custom_action_23 = 2131361839;

    public static final int accessibility_custom_action_24 = 2131361840;

    public static final int accessibility_custom_action_25 = 2131361841;

    public static final int accessibility_custom_action_26 = 2131361842;

    public static final int accessibility_custom_action_27 = 2131361843;

    public static final int accessibility_custom_action_28 = 2131361844;

    public static final int accessibility_custom_action_29 = 2131361845;

    public static final int accessibility_custom_action_3 = 2131361846;

    public static final int accessibility_custom_action_30 = 2131361847;

    public static final int accessibility_custom_action_31 = 2131361848;

    public static final int accessibility_custom_action_4 = 2131361849;

    public static final int accessibility_custom_action_5 = 2131361850;

    public static final int accessibility_custom_action_6 = 2131361851;

    public static final int accessibility_custom_action_7 = 2131361852;

    public static final int accessibility_custom_action_8 = 2131361853;

    public static final int accessibility_custom_action_9 = 2131361854;

    /**
     * The values jump here, from 2131361854 to 2131361868, so adding one to an id does not
     * reliably give the next field's value.
     */
    public static final int action_container = 2131361868;

    public static final int action_divider = 2131361872;

    public static final int action_image = 2131361873;

    public static final int action_text = 2131361880;

    public static final int actions = 2131361881;

    public static final int async = 2131361953;

    public static final int blocking = 2131362010;

    public static final int chronometer = 2131362182;

    // Assigned in the static initializer, so it is not a compile-time constant.
    public static final int coil_request_manager;

    public static final int dialog_button = 2131362400;

    public static final int forever = 2131362622;

    public static final int icon = 2131362688;

    public static final int icon_group = 2131362699;

    public static final int info = 2131362779;

    public static final int italic = 2131362794;

    public static final int line1 = 2131362874;

    public static final int line3 = 2131362875;

    public static final int normal = 2131363106;

    public static final int notification_background = 2131363109;

    public static final int notification_main_column = 2131363112;

    public static final int notification_main_column_container = 2131363113;

    public static final int right_icon = 2131363950;

    public static final int right_side = 2131363951;

    /**
     * The thirteen tag_ ids run consecutively from 2131364165 to 2131364177, in the same text
     * order as their names.
     */
    public static final int tag_accessibility_actions = 2131364165;

    public static final int tag_accessibility_clickable_spans = 2131364166;

    public static final int tag_accessibility_heading = 2131364167;

    public static final int tag_accessibility_pane_title = 2131364168;

    public static final int tag_on_apply_window_listener = 2131364169;

    public static final int tag_on_receive_content_listener = 2131364170;

    public static final int tag_on_receive_content_mime_types = 2131364171;

    public static final int tag_screen_reader_focusable = 2131364172;

    public static final int tag_state_description = 2131364173;

    public static final int tag_transition_group = 2131364174;

    public static final int tag_unhandled_key_event_manager = 2131364175;

    public static final int tag_unhandled_key_listeners = 2131364176;

    public static final int tag_window_insets_animation_callback = 2131364177;

    /**
     * text and text2 differ by one, matching their adjacent places in the text order.
     */
    public static final int text = 2131364191;

    public static final int text2 = 2131364192;

    public static final int time = 2131364416;

    public static final int title = 2131364423;

    /**
     * The largest value in the class, and the last name in the text order.
     */
    public static final int view_tree_lifecycle_owner = 2131364544;

    static {
        // Runs once during class initialization, which a read of coil_request_manager triggers and
        // a read of any compile-time constant here does not; because the field is not a constant
        // expression, it cannot be a switch case label.
        coil_request_manager = 2131362202;
    }
}
