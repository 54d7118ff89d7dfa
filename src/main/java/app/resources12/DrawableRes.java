/*
 * Holds drawable resource identifiers as static final int fields in a class that is never
 * instantiated. Some fields get their value inline and some in the static block; both kinds are
 * fixed once the class is initialized.
 */
package app.resources12;

public final class DrawableRes {
  /**
   * Blank final: the compiler requires exactly one assignment, which the static block below makes
   * before class initialization finishes.
   */
  public static final int ic_call_answer;

  public static final int ic_call_answer_low = 2131231121;

  public static final int ic_call_answer_video;

  public static final int ic_call_answer_video_low = 2131231123;

  public static final int ic_call_decline;

  public static final int ic_call_decline_low = 2131231125;

  public static final int notification_action_background = 2131231570;

  public static final int notification_bg = 2131231572;

  public static final int notification_bg_low = 2131231573;

  public static final int notification_bg_low_normal = 2131231574;

  public static final int notification_bg_low_pressed = 2131231575;

  public static final int notification_bg_normal = 2131231576;

  public static final int notification_bg_normal_pressed = 2131231577;

  public static final int notification_icon_background;

  public static final int notification_oversize_large_icon_bg = 2131231579;

  public static final int notification_template_icon_bg = 2131231580;

  public static final int notification_template_icon_low_bg = 2131231581;

  public static final int notification_tile_bg = 2131231582;

  public static final int notify_panel_notification_icon_bg = 2131231583;

  static {
    // Values assigned here are not compile-time constants, so callers load them from this class at
    // run time instead of copying the number into their own code.
    ic_call_answer = 2131231120;
    ic_call_answer_video = 2131231122;
    ic_call_decline = 2131231124;
    notification_icon_background = 2131231578;
  }

  private DrawableRes() {
  }
}
