/*
 * Holds the settings navigation graph id, assigned at class initialization instead of inlined.
 */
package com.welsafen.settings;

public final class NavigationIds {
    public static final int settings_nav_graph;

    static {
        settings_nav_graph = 2131820546;
    }

    private NavigationIds() {
    }
}
