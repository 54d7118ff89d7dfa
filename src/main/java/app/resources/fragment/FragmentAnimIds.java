/*
 * Constant integer resource identifiers for fragment enter and exit animations, grouped as open,
 * close and fade pairs. The private constructor prevents instances.
 */
package app.resources.fragment;

public final class FragmentAnimIds {
    private FragmentAnimIds() {
    }

    public static final int fragment_close_enter = 2130837508;
    public static final int fragment_close_exit = 2130837509;
    public static final int fragment_fade_enter = 2130837510;
    public static final int fragment_fade_exit = 2130837511;
    public static final int fragment_open_enter = 2130837512;
    public static final int fragment_open_exit = 2130837513;
}
