package com.syvolio.man.widget.swiperecycle.touch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag-to-sort steps of a SwipeRecyclerView: onItemMove for each move (true when the adapter
 * took it), onItemDismiss when a row is swiped away.
 */
public interface OnItemMoveListener {

    boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder);

    void onItemDismiss(RecyclerView.ViewHolder srcHolder);
}
