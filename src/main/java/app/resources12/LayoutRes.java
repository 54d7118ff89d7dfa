/*
 * Holds layout resource identifiers as static final ints in a class with a private constructor, so
 * it is never instantiated.
 */
package app.resources12;

public final class LayoutRes {
  public static final int custom_dialog = 2131558520;

  public static final int ime_base_split_test_activity = 2131558737;

  public static final int ime_secondary_split_test_activity = 2131558738;

  public static final int notification_action;

  public static final int notification_action_tombstone;

  public static final int notification_template_custom_big;

  public static final int notification_template_icon_group = 2131558837;

  public static final int notification_template_part_chronometer = 2131558841;

  public static final int notification_template_part_time = 2131558842;

  static {
    // Assigned at class initialization instead of inline, so these three are read at run time
    // rather than copied into callers as constants.
    notification_action = 2131558827;
    notification_action_tombstone = 2131558828;
    notification_template_custom_big = 2131558836;
  }

  private LayoutRes() {
  }
}
