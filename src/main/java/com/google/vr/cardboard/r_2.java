/*
 * Groups fourteen named int constants in a final class whose private constructor blocks
 * instantiation, so callers only read the static fields.
 */
package com.google.vr.cardboard;

public final class r_2 {
    /**
     * Each field is a compile-time constant, so the Java compiler copies its value into
     * referencing classes, and changing a value means recompiling those classes too.
     */
    public static final int back_button = 2131361999;
    public static final int divider = 2131362429;
    public static final int transition_bottom_frame = 2131364450;
    public static final int transition_frame = 2131364452;
    public static final int transition_icon = 2131364453;
    public static final int transition_question_text = 2131364456;
    public static final int transition_switch_action = 2131364458;
    public static final int transition_text = 2131364459;
    public static final int transition_top_frame = 2131364460;
    public static final int ui_alignment_marker = 2131364464;
    public static final int ui_back_button = 2131364465;
    public static final int ui_back_button_holder = 2131364466;
    public static final int ui_settings_button = 2131364467;
    public static final int ui_settings_button_holder = 2131364468;

    /**
     * Private and empty so that no instance is ever created.
     */
    private r_2() {
    }
}
