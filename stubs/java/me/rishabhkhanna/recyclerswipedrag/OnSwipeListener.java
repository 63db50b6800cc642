// Stand-in for RecyclerSwipeDrag's OnSwipeListener.
package me.rishabhkhanna.recyclerswipedrag;

public interface OnSwipeListener {
    void onSwipeItemListener();
}
