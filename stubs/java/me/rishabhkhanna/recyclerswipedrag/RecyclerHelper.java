// Stand-in for RecyclerSwipeDrag's RecyclerHelper: an ItemTouchHelper callback that, when
// enabled, moves a long-press-dragged row within the given list (and tells the adapter), and
// removes a swiped row from it.
package me.rishabhkhanna.recyclerswipedrag;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public class RecyclerHelper<T> extends ItemTouchHelper.Callback {
    private final List<T> list;
    private final RecyclerView.Adapter adapter;
    private boolean dragEnabled;
    private boolean swipeEnabled;
    private OnDragListener onDragListener;
    private OnSwipeListener onSwipeListener;

    public RecyclerHelper(List<T> list, RecyclerView.Adapter adapter) {
        this.list = list;
        this.adapter = adapter;
    }

    public RecyclerHelper setRecyclerItemDragEnabled(boolean enabled) {
        dragEnabled = enabled;
        return this;
    }

    public RecyclerHelper setRecyclerItemSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
        return this;
    }

    public RecyclerHelper setOnDragItemListener(OnDragListener listener) {
        onDragListener = listener;
        return this;
    }

    public RecyclerHelper setOnSwipeItemListener(OnSwipeListener listener) {
        onSwipeListener = listener;
        return this;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        int swipe = ItemTouchHelper.START | ItemTouchHelper.END;
        return makeMovementFlags(dragEnabled ? drag : 0, swipeEnabled ? swipe : 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return dragEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (from < 0 || to < 0) {
            return false;
        }
        // Moves step by step so every row between keeps its order.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        adapter.notifyItemMoved(from, to);
        if (onDragListener != null) {
            onDragListener.onDragItemListener(from, to);
        }
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        list.remove(position);
        adapter.notifyItemRemoved(position);
        if (onSwipeListener != null) {
            onSwipeListener.onSwipeItemListener();
        }
    }
}
