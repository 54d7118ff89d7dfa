package app.ids3;

/**
 * Contains the resource Ids associated with every animation
 * for this package and its dependencies.
 */
public final class AnimationIds {
  /**
   * Constants only; the private constructor stops anyone creating an instance.
   */
  private AnimationIds() {}

  public static final int com_mixpanel_android_fade_in = 2130771992;
  public static final int com_mixpanel_android_fade_out = 2130771993;
}
