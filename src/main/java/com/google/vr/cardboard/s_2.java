/*
 * Groups five named int constants in a final class whose private constructor keeps it from being
 * instantiated.
 */
package com.google.vr.cardboard;

public final class s_2 {
    public static final int back_button = 2131558501;
    public static final int settings_button = 2131559041;
    public static final int transition_view = 2131559058;
    public static final int ui_layer = 2131559060;
    public static final int ui_layer_with_portrait_support = 2131559061;

    private s_2() {
    }
}
