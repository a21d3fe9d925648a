package com.syvolio.man.widget.swiperecycle;

import com.syvolio.man.widget.SwipeMenuView;

/**
 * The menu button that was tapped: its side (SwipeRecyclerView.RIGHT_DIRECTION or
 * LEFT_DIRECTION), its index in that menu, and a way to close the row's menu.
 */
public class SwipeMenuBridge {

    private final int direction;
    private final int position;
    private final SwipeMenuView menuView;

    SwipeMenuBridge(int direction, int position, SwipeMenuView menuView) {
        this.direction = direction;
        this.position = position;
        this.menuView = menuView;
    }

    public int getDirection() {
        return direction;
    }

    public int getPosition() {
        return position;
    }

    public void closeMenu() {
        menuView.smoothClose();
    }
}
