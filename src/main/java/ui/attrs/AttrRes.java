/*
 * Holds attribute resource identifiers; the values from fastScrollEnabled to stackFromEnd
 * reappear, in the same order, in the StyleableRes.RecyclerView array.
 */
package ui.attrs;

public final class AttrRes {
  public static final int fastScrollEnabled = 2130969120;

  public static final int fastScrollHorizontalThumbDrawable = 2130969121;

  public static final int fastScrollHorizontalTrackDrawable = 2130969122;

  public static final int fastScrollVerticalThumbDrawable = 2130969123;

  public static final int fastScrollVerticalTrackDrawable = 2130969124;

  public static final int layoutManager = 2130969305;

  public static final int recyclerViewStyle;

  public static final int reverseLayout = 2130970208;

  public static final int spanCount = 2130970323;

  public static final int stackFromEnd = 2130970339;

  static {
    // recyclerViewStyle is the one attribute here that is absent from StyleableRes.RecyclerView,
    // and the only one set in the static block.
    recyclerViewStyle = 2130970199;
  }

  private AttrRes() {
  }
}
