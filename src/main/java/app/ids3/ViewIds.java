/*
 * Holds integer ids for named views as compile-time constants, listed alphabetically by name with
 * values ascending in the same order; callers get copies of the values at compile time, not
 * references to this class.
 */
package app.ids3;

/**
 * Contains the resource Ids associated with every view
 * for this package and its dependencies.
 */
public final class ViewIds {
  /**
   * Blocks instantiation, and with the final class no code can create or extend this holder.
   */
  private ViewIds() {}

  /**
   * Each constant is static, final and set from a literal, so it is a constant expression that can
   * serve as a switch case label; making one non-final would break such uses and stop inlining.
   */
  public static final int action0 = 2131361856;
  public static final int action_container = 2131361868;
  public static final int action_divider = 2131361872;
  public static final int action_image = 2131361873;
  public static final int action_text = 2131361880;
  public static final int actions = 2131361881;
  public static final int adjust_height = 2131361916;
  public static final int adjust_width = 2131361917;
  public static final int async = 2131361953;
  public static final int auto = 2131361954;
  public static final int blocking = 2131362010;
  public static final int cancel_action = 2131362144;
  public static final int chronometer = 2131362182;
  /**
   * The nine constants from here down share one name prefix and take consecutive values, each one
   * more than the last.
   */
  public static final int com_mixpanel_android_button_exit_wrapper = 2131362209;
  public static final int com_mixpanel_android_image_close = 2131362210;
  public static final int com_mixpanel_android_notification_bottom_wrapper = 2131362211;
  public static final int com_mixpanel_android_notification_button = 2131362212;
  public static final int com_mixpanel_android_notification_gradient = 2131362213;
  public static final int com_mixpanel_android_notification_image = 2131362214;
  public static final int com_mixpanel_android_notification_second_button = 2131362215;
  public static final int com_mixpanel_android_notification_subtext = 2131362216;
  public static final int com_mixpanel_android_notification_title = 2131362217;
  public static final int dark = 2131362354;
  public static final int end_padder = 2131362506;
  public static final int forever = 2131362622;
  public static final int icon = 2131362688;
  public static final int icon_group = 2131362699;
  public static final int icon_only = 2131362704;
  public static final int info = 2131362779;
  public static final int italic = 2131362794;
  public static final int light = 2131362872;
  public static final int line1 = 2131362874;
  public static final int line3 = 2131362875;
  public static final int media_actions = 2131362937;
  public static final int none = 2131363105;
  public static final int normal = 2131363106;
  public static final int notification_background = 2131363109;
  public static final int notification_main_column = 2131363112;
  public static final int notification_main_column_container = 2131363113;
  public static final int right_icon = 2131363950;
  public static final int right_side = 2131363951;
  public static final int standard = 2131364120;
  public static final int status_bar_latest_event_content = 2131364129;
  public static final int text = 2131364191;
  public static final int text2 = 2131364192;
  public static final int time = 2131364416;
  public static final int title = 2131364423;
  /**
   * Because the values are inlined, editing one here leaves already compiled callers using the old
   * number until they are rebuilt.
   */
  public static final int wide = 2131364558;
}
