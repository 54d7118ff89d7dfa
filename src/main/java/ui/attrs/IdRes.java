/*
 * Holds a single view ID resource identifier, assigned in the static block.
 */
package ui.attrs;

public final class IdRes {
  public static final int item_touch_helper_previous_elevation;

  static {
    item_touch_helper_previous_elevation = 2131362795;
  }

  private IdRes() {
  }
}
