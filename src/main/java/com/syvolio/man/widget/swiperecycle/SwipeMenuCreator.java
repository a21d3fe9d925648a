package com.syvolio.man.widget.swiperecycle;

/**
 * Fills a row's left and right swipe menus when the row is bound.
 */
public interface SwipeMenuCreator {

    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position);
}
