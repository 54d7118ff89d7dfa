/*
 * Holds string resource identifiers; every field here is a blank final set in the static block, so
 * none of them is a compile-time constant.
 */
package app.resources12;

public final class StringRes {
  public static final int call_notification_answer_action;

  public static final int call_notification_answer_video_action;

  public static final int call_notification_decline_action;

  public static final int call_notification_hang_up_action;

  public static final int call_notification_incoming_text;

  public static final int call_notification_ongoing_text;

  public static final int call_notification_screening_text;

  public static final int status_bar_notification_info_overflow;

  static {
    // Each assignment runs once, when the class is first initialized; dropping one is a compile
    // error, because blank finals must be definitely assigned.
    call_notification_answer_action = 2132017570;
    call_notification_answer_video_action = 2132017571;
    call_notification_decline_action = 2132017572;
    call_notification_hang_up_action = 2132017573;
    call_notification_incoming_text = 2132017574;
    call_notification_ongoing_text = 2132017575;
    call_notification_screening_text = 2132017576;
    status_bar_notification_info_overflow = 2132019456;
  }

  private StringRes() {
  }
}
