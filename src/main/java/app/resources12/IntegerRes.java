/*
 * Holds one integer resource identifier, assigned during static initialization.
 */
package app.resources12;

public final class IntegerRes {
  public static final int status_bar_notification_info_maxnum;

  static {
    status_bar_notification_info_maxnum = 2131427409;
  }

  private IntegerRes() {
  }
}
