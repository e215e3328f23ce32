/*
 * Checks GridSpacingItemDecoration's offsets for the first four items of a two-column grid spaced
 * 16 apart, with and without outer edges, under Robolectric.
 */
package com.pelsanex.appMugguluRangavallulu;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GridSpacingItemDecorationTest {

    /** Offsets left, top, right, bottom of the items at positions 0 to 3 in two columns, 16 apart. */
    static int[][] offsets(boolean includeEdge) {
        // Its override makes each view's tag its adapter position, so offsets can be asked for
        // without an adapter or a layout pass.
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication()) {
            @Override
            public int getChildAdapterPosition(View child) {
                return (Integer) child.getTag();
            }
        };
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(2, 16, includeEdge);
        int[][] offsets = new int[4][];
        for (int position = 0; position < 4; position++) {
            View view = new View(parent.getContext());
            view.setTag(position);
            Rect rect = new Rect();
            decoration.getItemOffsets(rect, view, parent, null);
            offsets[position] = new int[]{rect.left, rect.top, rect.right, rect.bottom};
        }
        return offsets;
    }

    @Test
    public void offsetsWithAndWithoutOuterEdges() {
        // With edges, outer sides and the first row's top get the full 16, the side shared between
        // columns 8 on each card, and every bottom 16; without them, outer sides are 0, the shared
        // side still 8, and only rows after the first get a top of 16.
        assertEquals(new int[][]{{16, 16, 8, 16}, {8, 16, 16, 16}, {16, 0, 8, 16}, {8, 0, 16, 16}}, offsets(true));
        assertEquals(new int[][]{{0, 0, 8, 0}, {8, 0, 0, 0}, {0, 16, 8, 0}, {8, 16, 0, 0}}, offsets(false));
    }
}
