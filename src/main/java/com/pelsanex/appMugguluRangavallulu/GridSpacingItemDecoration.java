package com.pelsanex.appMugguluRangavallulu;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/*
 Displays items in a grid manner and provides space between items in a grid
 and also sets padding and spacing for grid
*/
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Number of columns. Must match the GridLayoutManager's span count, and must not be zero, or
     * the divisions below fail.
     */
    private int spanCount;
    /**
     * Gap in pixels, because Rect offsets are in pixels.
     */
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // Adapter positions fill rows left to right, so the remainder gives the column.
        int column = position % spanCount; // item column

        if (includeEdge) {
            // Left and right offsets add up so every gap and, here, both outer edges are spacing
            // wide. With spanCount 2 and spacing 16, column 0 gets left 16 and right 8, and column
            // 1 gets left 8 and right 16. Integer division rounds down when spacing is not a
            // multiple of spanCount.
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // bottom edge
        } else {
            // No outer edges, so column 0 gets left 0 and column 1 gets right 0.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
