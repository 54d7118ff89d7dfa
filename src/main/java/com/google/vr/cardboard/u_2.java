/*
 * Holds four named int constants as static fields of a final class that cannot be instantiated.
 */
package com.google.vr.cardboard;

public final class u_2 {
    public static final int GvrDialogTheme = 2132083104;
    public static final int NoSystemUI = 2132083144;
    public static final int UiButton = 2132083782;
    public static final int VrActivityTheme = 2132083784;

    private u_2() {
    }
}
