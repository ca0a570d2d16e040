/*
 * Gives every RecyclerView item the same inset on all four sides. The size comes from a dimension
 * resource whose id the public constructor takes.
 */
package com.app.nexdo;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    private SpaceItemDecoration(int space) {
        this.space = space;
    }

    public SpaceItemDecoration(Context context, int space) {
        // getDimension returns pixels as a float, and the cast truncates it, so 12.7 becomes 12.
        this((int) context.getResources().getDimension(space));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.set(space, space, space, space);
    }
}
