/*
 * Holds three named int constants; the private constructor keeps this final class from being
 * instantiated.
 */
package com.google.vr.cardboard;

public final class q_2 {
    public static final int alignment_marker_height = 2131165278;
    public static final int alignment_marker_thickness = 2131165279;
    public static final int transition_bottom_bar_height = 2131166459;

    private q_2() {
    }
}
