package app.ids3;

/**
 * Contains the resource Ids associated with every drawable
 * for this package and its dependencies.
 */
public final class DrawableIds {
  /**
   * Constants only; the private constructor stops anyone creating an instance.
   */
  private DrawableIds() {}

  public static final int com_mixpanel_android_slide_down = 2130837504;
}
