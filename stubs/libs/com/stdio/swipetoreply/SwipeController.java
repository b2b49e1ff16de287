// Small stand-in for the swipetoreply library, written from the app's calls.
package com.stdio.swipetoreply;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Swiping a row to the right reports its position; the row then springs back. */
public class SwipeController extends ItemTouchHelper.Callback {

    private final ISwipeControllerActions actions;

    public SwipeController(Context context, ISwipeControllerActions actions) {
        this.actions = actions;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(0, ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getBindingAdapterPosition();
        actions.onSwipePerformed(position);
        viewHolder.getBindingAdapter().notifyItemChanged(position);
    }
}
