/*
 * Insets grid items so that each gap between columns, and the gap under every item, equals space.
 */
package me.jessyan.armscomponent.commonres.view.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves space between items laid out in span columns, and below each item.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int span;

    public SpaceItemDecoration(int space, int span) {
        this.space = space;
        this.span = span;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int column = parent.getChildAdapterPosition(view) % span;
        // With space 30 and span 3, columns 0, 1 and 2 get left 0, 10, 20 and right 20, 10, 0, so
        // neighbouring insets add up to 30 and the outer edges stay flush.
        outRect.left = column * space / span;
        outRect.right = space - (column + 1) * space / span;
        outRect.bottom = space;
    }
}
