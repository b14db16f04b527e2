/*
 * Draws a thin divider between RecyclerView items, using the theme's list divider drawable. The
 * constructor loads the drawable and fixes the orientation. getItemOffsets reserves a gap after
 * each item, and onDrawOver then paints the divider into that gap for every visible child: below
 * items in a vertical list, or to their right in a horizontal one.
 */
package mx.com.ia.cinepolis4.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

  public static final int HORIZONTAL_LIST = LinearLayout.HORIZONTAL;
  public static final int VERTICAL_LIST = LinearLayout.VERTICAL;
  /**
   * Single-attribute array, so obtainStyledAttributes returns the divider drawable at index 0.
   */
  private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
  private Drawable mDivider;
  private int mOrientation;

  public DividerItemDecoration(Context context, int orientation) {
    final TypedArray a = context.obtainStyledAttributes(ATTRS);
    mDivider = a.getDrawable(0);
    // The TypedArray must be recycled once it has been read; the drawable taken from it stays
    // usable afterwards.
    a.recycle();
    setOrientation(orientation);
  }

  public void setOrientation(int orientation) {
    // Only the two LinearLayout constants are accepted, so the else branch in onDrawOver always
    // means a horizontal list.
    if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
      throw new IllegalArgumentException("invalid orientation");
    }
    mOrientation = orientation;
  }

  /**
   * Runs after the items are drawn, so the divider is painted on top of them.
   */
  @Override public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    if (mOrientation == VERTICAL_LIST) {
      drawVertical(c, parent);
    } else {
      drawHorizontal(c, parent);
    }
  }

  public void drawVertical(Canvas c, RecyclerView parent) {
    int left = parent.getPaddingLeft();
    int right = parent.getWidth() - parent.getPaddingRight();

    int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      View child = parent.getChildAt(i);
      RecyclerView.LayoutParams params =
          (RecyclerView.LayoutParams) child.getLayoutParams();
      // The divider starts just below the child's bottom margin and spans the padded width: child
      // bottom 200, margin 8 and intrinsic height 2 give bounds from 208 to 210.
      int top = child.getBottom() + params.bottomMargin;
      int bottom = top + mDivider.getIntrinsicHeight();
      mDivider.setBounds(left, top, right, bottom);
      mDivider.draw(c);
    }
  }

  public void drawHorizontal(Canvas c, RecyclerView parent) {
    int top = parent.getPaddingTop();
    int bottom = parent.getHeight() - parent.getPaddingBottom();

    int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      View child = parent.getChildAt(i);
      RecyclerView.LayoutParams params =
          (RecyclerView.LayoutParams) child.getLayoutParams();
      // The same layout turned sideways: child right 300, margin 4 and intrinsic width 2 give a
      // divider from x 304 to 306 across the padded height.
      int left = child.getRight() + params.rightMargin;
      int right = left + mDivider.getIntrinsicWidth();
      mDivider.setBounds(left, top, right, bottom);
      mDivider.draw(c);
    }
  }

  @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {
    //We can supply forced insets for each item view here in the Rect

    int position = parent.getChildAdapterPosition(view);
    // A view with no adapter position, for example one being removed, gets no inset.
    if (position == RecyclerView.NO_POSITION) {
      return;
    }
    int itemCount = state.getItemCount();

    if (mOrientation == VERTICAL_LIST) {
      if (itemCount > 0 && position == itemCount - 1) {
        // no divider space after the last item
      } else {
        // The bottom inset equals the divider height, so the gap matches the strip that
        // drawVertical paints.
        outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
      }
    } else {
      // Horizontal lists reserve the divider width after every item, the last one included.
      outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
    }

  }
}
