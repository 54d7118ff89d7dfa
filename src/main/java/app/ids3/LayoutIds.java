/*
 * Maps layout resource names to fixed integer ids as compile-time constants, so the compiler
 * copies each value into calling code instead of reading this class at run time.
 */
package app.ids3;

/**
 * Contains the resource Ids associated with every layout
 * for this package and its dependencies.
 */
public final class LayoutIds {
  /**
   * The private constructor, with the final class, keeps the type a holder of static values that
   * cannot be instantiated or extended.
   */
  private LayoutIds() {}

  /**
   * Values ascend in declaration order, and because each use is inlined, a changed value reaches
   * other classes only after they are recompiled.
   */
  public static final int com_mixpanel_android_activity_notification_full = 2131558513;
  public static final int com_mixpanel_android_activity_notification_mini = 2131558514;
  public static final int notification_action = 2131558827;
  public static final int notification_action_tombstone = 2131558828;
  public static final int notification_media_action = 2131558830;
  public static final int notification_media_cancel_action = 2131558831;
  public static final int notification_template_big_media = 2131558832;
  public static final int notification_template_big_media_custom = 2131558833;
  public static final int notification_template_big_media_narrow = 2131558834;
  public static final int notification_template_big_media_narrow_custom = 2131558835;
  public static final int notification_template_custom_big = 2131558836;
  public static final int notification_template_icon_group = 2131558837;
  public static final int notification_template_lines_media = 2131558838;
  public static final int notification_template_media = 2131558839;
  public static final int notification_template_media_custom = 2131558840;
  public static final int notification_template_part_chronometer = 2131558841;
  public static final int notification_template_part_time = 2131558842;
}
