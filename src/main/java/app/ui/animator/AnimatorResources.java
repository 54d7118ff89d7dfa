/*
 * Holds integer IDs for animator and motion-spec resources as public static final fields, so
 * callers can name an animation by constant instead of by a raw number. The IDs run consecutively
 * from 0x7F020001 to 0x7F020022 with no gaps and no repeats, and the static block below fills the
 * slots between the directly assigned ones.
 */
package app.ui.animator;

public final class AnimatorResources {

    /**
     * The private constructor stops instances from being created, so the class serves only as a
     * holder for its constants.
     */
    private AnimatorResources() {
    }

    /**
     * Fields assigned here are compile-time constants, so the compiler copies their values into
     * any code that uses them, and they can serve as switch case labels.
     */
    public static final int design_appbar_state_list_animator = 0x7F020001;
    public static final int design_fab_hide_motion_spec = 0x7F020002;
    public static final int design_fab_show_motion_spec = 0x7F020003;
    public static final int fragment_close_enter = 0x7F020004;
    public static final int fragment_close_exit = 0x7F020005;
    public static final int fragment_fade_enter = 0x7F020006;
    public static final int fragment_fade_exit = 0x7F020007;
    public static final int fragment_open_enter = 0x7F020008;
    public static final int fragment_open_exit = 0x7F020009;
    public static final int m3_appbar_state_list_animator = 0x7F02000A;
    public static final int m3_btn_elevated_btn_state_list_anim = 0x7F02000B;
    public static final int m3_btn_state_list_anim = 0x7F02000C;
    public static final int m3_card_elevated_state_list_anim = 0x7F02000D;
    public static final int m3_card_state_list_anim = 0x7F02000E;
    public static final int m3_chip_state_list_anim = 0x7F02000F;
    public static final int m3_elevated_chip_state_list_anim = 0x7F020010;
    public static final int m3_extended_fab_change_size_collapse_motion_spec = 0x7F020011;
    public static final int m3_extended_fab_change_size_expand_motion_spec = 0x7F020012;
    public static final int m3_extended_fab_hide_motion_spec = 0x7F020013;
    public static final int m3_extended_fab_show_motion_spec = 0x7F020014;
    public static final int m3_extended_fab_state_list_animator = 0x7F020015;
    public static final int mtrl_btn_state_list_anim = 0x7F020016;
    public static final int mtrl_btn_unelevated_state_list_anim = 0x7F020017;
    public static final int mtrl_card_state_list_anim = 0x7F020018;
    public static final int mtrl_chip_state_list_anim = 0x7F020019;
    /**
     * These blank finals get their values only in the static initializer, so they are not constant
     * variables: readers load them when the class initializes, and they cannot be switch case
     * labels.
     */
    public static final int mtrl_extended_fab_change_size_collapse_motion_spec;
    public static final int mtrl_extended_fab_change_size_expand_motion_spec;
    public static final int mtrl_extended_fab_hide_motion_spec;
    public static final int mtrl_extended_fab_show_motion_spec;
    /**
     * 0x7F02001E sits between the static-block values 0x7F02001D and 0x7F02001F, keeping the
     * sequence unbroken.
     */
    public static final int mtrl_extended_fab_state_list_animator = 0x7F02001E;
    public static final int mtrl_fab_hide_motion_spec;
    public static final int mtrl_fab_show_motion_spec;
    public static final int mtrl_fab_transformation_sheet_collapse_spec;
    public static final int mtrl_fab_transformation_sheet_expand_spec;

    static {
        // Every blank final must be assigned exactly once here, or the class will not compile.
        mtrl_extended_fab_change_size_collapse_motion_spec = 0x7F02001A;
        mtrl_extended_fab_change_size_expand_motion_spec = 0x7F02001B;
        mtrl_extended_fab_hide_motion_spec = 0x7F02001C;
        mtrl_extended_fab_show_motion_spec = 0x7F02001D;
        mtrl_fab_hide_motion_spec = 0x7F02001F;
        mtrl_fab_show_motion_spec = 0x7F020020;
        mtrl_fab_transformation_sheet_collapse_spec = 0x7F020021;
        mtrl_fab_transformation_sheet_expand_spec = 0x7F020022;
    }
}
