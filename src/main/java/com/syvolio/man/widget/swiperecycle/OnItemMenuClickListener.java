package com.syvolio.man.widget.swiperecycle;

/**
 * Tap on a swipe-menu button of the row at adapterPosition.
 */
public interface OnItemMenuClickListener {

    void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition);
}
