// Stand-in for RecyclerSwipeDrag's OnDragListener (me.rishabhkhanna.recyclerswipedrag).
package me.rishabhkhanna.recyclerswipedrag;

public interface OnDragListener {
    void onDragItemListener(int fromPosition, int toPosition);
}
