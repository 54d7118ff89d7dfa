/*
 * Holds color resource identifiers as static final ints in a class whose private constructor keeps
 * it from being instantiated.
 */
package app.resources12;

public final class ColorRes {
  public static final int androidx_core_ripple_material_light = 2131099681;

  public static final int androidx_core_secondary_text_default_material_light = 2131099682;

  public static final int call_notification_answer_color;

  public static final int call_notification_decline_color;

  public static final int notification_action_color_filter;

  public static final int notification_icon_bg_color = 2131100672;

  static {
    // Set in the static block, so unlike the inline fields these are not compile-time constants:
    // other classes read them at run time and cannot use them as case labels.
    call_notification_answer_color = 2131099755;
    call_notification_decline_color = 2131099756;
    notification_action_color_filter = 2131100671;
  }

  private ColorRes() {
  }
}
