/*
 * Holds six consecutive int animation resource ids, and its private constructor keeps the class
 * from being instantiated.
 */
package com.welsafen.adminaccess;

public final class AnimationResourceIds {
    public static final int pspdf__popup_window_enter = 2132213760;
    public static final int pspdf__popup_window_exit = 2132213761;
    public static final int slide_down = 2132213762;
    /**
     * These three are assigned in the static block instead of at declaration. Unlike the first
     * three, they are not compile-time constants and cannot be used as switch case labels.
     */
    public static final int slide_left;
    public static final int slide_right;
    public static final int slide_up;

    static {
        slide_left = 2132213763;
        slide_right = 2132213764;
        slide_up = 2132213765;
    }

    private AnimationResourceIds() {
    }
}
