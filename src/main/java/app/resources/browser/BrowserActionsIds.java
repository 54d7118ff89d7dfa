/*
 * Constant integer resource identifiers for the width and padding of the browser-actions context
 * menu. The private constructor prevents instances.
 */
package app.resources.browser;

public final class BrowserActionsIds {
    private BrowserActionsIds() {
    }

    public static final int browser_actions_context_menu_max_width = 2131165323;
    public static final int browser_actions_context_menu_min_padding = 2131165324;
}
