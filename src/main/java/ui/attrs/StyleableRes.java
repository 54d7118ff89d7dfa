/*
 * Describes one styleable as an int array of attribute identifiers plus one index field per entry.
 * Each RecyclerView_* field gives a position in that array, so RecyclerView_spanCount, which is
 * 10, points at the eleventh entry.
 */
package ui.attrs;

public final class StyleableRes {
  public static final int RecyclerView_android_clipToPadding;

  public static final int RecyclerView_android_descendantFocusability;

  public static final int RecyclerView_android_orientation;

  public static final int RecyclerView_fastScrollEnabled;

  public static final int RecyclerView_fastScrollHorizontalThumbDrawable;

  public static final int RecyclerView_fastScrollHorizontalTrackDrawable;

  public static final int RecyclerView_fastScrollVerticalThumbDrawable;

  public static final int RecyclerView_fastScrollVerticalTrackDrawable;

  public static final int RecyclerView_layoutManager;

  public static final int RecyclerView_reverseLayout;

  public static final int RecyclerView_spanCount;

  public static final int RecyclerView_stackFromEnd;

  public static final int[] RecyclerView;

  static {
    // Indexes must match array positions: orientation is 0 and comes first in the array, though
    // its field is declared later. Reordering the array without renumbering these breaks every
    // lookup by index.
    RecyclerView_android_clipToPadding = 1;
    RecyclerView_android_descendantFocusability = 2;
    RecyclerView_android_orientation = 0;
    RecyclerView_fastScrollEnabled = 3;
    RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    RecyclerView_fastScrollVerticalThumbDrawable = 6;
    RecyclerView_fastScrollVerticalTrackDrawable = 7;
    RecyclerView_layoutManager = 8;
    RecyclerView_reverseLayout = 9;
    RecyclerView_spanCount = 10;
    RecyclerView_stackFromEnd = 11;
    // Twelve entries at positions 0 to 11, one per index field above; positions 3 to 11 equal the
    // AttrRes values from fastScrollEnabled to stackFromEnd, in order.
    RecyclerView = new int[] {
        16842948, 16842987, 16842993, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969305, 2130970208, 2130970323, 2130970339
      };
  }

  private StyleableRes() {
  }
}
