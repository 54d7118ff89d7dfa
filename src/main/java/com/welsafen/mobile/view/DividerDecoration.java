/*
 * RecyclerView decoration that puts a drawable between consecutive items. getItemOffsets reserves
 * the drawable's intrinsic height above every item except adapter position 0, and onDrawOver
 * paints the drawable into that gap beneath each visible child except the last.
 */
package com.welsafen.mobile.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DividerDecoration extends RecyclerView.ItemDecoration {

  private final Drawable divider;

  public DividerDecoration(Drawable divider) {
    this.divider = divider;
  }

  @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    //Don't separate first
    if (parent.getChildAdapterPosition(view) == 0) {
      return;
    }
    // The space goes above an item, so it lines up with the divider drawn under the previous
    // child.
    outRect.top = divider.getIntrinsicHeight();
  }

  @Override public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    super.onDrawOver(c, parent, state);
    int left = parent.getPaddingLeft();
    int right = parent.getWidth() - parent.getPaddingRight();

    final int childCount = parent.getChildCount();
    //Don't draw under the last one
    for (int i = 0; i < childCount - 1; i++) {
      final View child = parent.getChildAt(i);

      final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

      // The bottom margin is added so the divider starts where the reserved space begins.
      final int top = child.getBottom() + params.bottomMargin;
      final int bottom = top + divider.getIntrinsicHeight();

      divider.setBounds(left, top, right, bottom);
      divider.draw(c);
    }
  }

}
