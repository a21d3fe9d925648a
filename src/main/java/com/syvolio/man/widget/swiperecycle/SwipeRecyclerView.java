/*
 * Wraps the adapter given to setAdapter in a MenuAdapter when a menu creator is already set, so
 * each row view is nested in a SwipeMenuView whose buttons are rebuilt from the creator on every
 * bind. The wrapper forwards counts, types, ids and view callbacks to the app's adapter and relays
 * its change notifications while registered as its observer, from attach to the list or window
 * until detach. Drag sorting uses one lazily created ItemTouchHelper that reports moves to the
 * move listener. setSwipeMenuCreator must therefore be called before setAdapter.
 */
package com.syvolio.man.widget.swiperecycle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.syvolio.man.widget.SwipeMenuView;
import com.syvolio.man.widget.swiperecycle.touch.OnItemMoveListener;

import java.lang.reflect.Field;
import java.util.List;

/**
 * RecyclerView whose rows can carry a swipe menu (filled by a SwipeMenuCreator, taps reported to
 * an OnItemMenuClickListener) and be sorted by dragging (long press, or startDrag), each move
 * reported to an OnItemMoveListener.
 */
public class SwipeRecyclerView extends RecyclerView {

    /**
     * Values returned by SwipeMenuBridge.getDirection: LEFT_DIRECTION for a button from the left
     * menu, RIGHT_DIRECTION for one from the right menu.
     */
    public static final int LEFT_DIRECTION = 1;
    public static final int RIGHT_DIRECTION = -1;

    private SwipeMenuCreator swipeMenuCreator;
    private OnItemMenuClickListener onItemMenuClickListener;
    private OnItemMoveListener onItemMoveListener;
    private boolean longPressDragEnabled;
    private ItemTouchHelper itemTouchHelper;

    public SwipeRecyclerView(@NonNull Context context) {
        super(context);
    }

    public SwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator swipeMenuCreator) {
        this.swipeMenuCreator = swipeMenuCreator;
    }

    public void setOnItemMenuClickListener(OnItemMenuClickListener onItemMenuClickListener) {
        this.onItemMenuClickListener = onItemMenuClickListener;
    }

    public void setOnItemMoveListener(OnItemMoveListener onItemMoveListener) {
        this.onItemMoveListener = onItemMoveListener;
        // Creating the helper here also attaches it to the list, so dragging works without a later
        // call.
        touchHelper();
    }

    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    public void setLongPressDragEnabled(boolean longPressDragEnabled) {
        this.longPressDragEnabled = longPressDragEnabled;
        touchHelper();
    }

    /** Starts dragging a row, e.g. from its drag handle. */
    public void startDrag(ViewHolder viewHolder) {
        // Creates and attaches the helper first if needed, then begins dragging that row.
        touchHelper().startDrag(viewHolder);
    }

    private ItemTouchHelper touchHelper() {
        if (itemTouchHelper == null) {
            itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
                @Override
                public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
                    // Drag in all four directions; swipe flags are 0, so the helper never swipes a
                    // row aside.
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                            | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
                }

                @Override
                public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder, @NonNull ViewHolder target) {
                    // The list moves the row only when the listener returns true; with no listener
                    // every move is refused.
                    return onItemMoveListener != null && onItemMoveListener.onItemMove(viewHolder, target);
                }

                @Override
                public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
                    if (onItemMoveListener != null) {
                        onItemMoveListener.onItemDismiss(viewHolder);
                    }
                }

                @Override
                public boolean isLongPressDragEnabled() {
                    // Read on each gesture, so later setLongPressDragEnabled calls take effect
                    // without rebuilding the helper.
                    return longPressDragEnabled;
                }
            });
            // Attached once; later calls to touchHelper return the same helper.
            itemTouchHelper.attachToRecyclerView(this);
        }
        return itemTouchHelper;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Wrapping happens only here, so a creator set after setAdapter does not affect the
        // current adapter.
        if (adapter != null && swipeMenuCreator != null) {
            adapter = new MenuAdapter(adapter);
        }
        super.setAdapter(adapter);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Adapter adapter = getAdapter();
        // Re-registers when the list returns to a window; changes made while detached went
        // unreported, so a full refresh follows, but only when observe actually changed state.
        if (adapter instanceof MenuAdapter && ((MenuAdapter) adapter).observe(true)) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        Adapter adapter = getAdapter();
        // Stops relaying the inner adapter's changes while the list is off the window.
        if (adapter instanceof MenuAdapter) {
            ((MenuAdapter) adapter).observe(false);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Wraps the app's adapter: each row's view is put inside a SwipeMenuView, whose menu buttons
     * are made from the creator when the row is bound.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private class MenuAdapter extends Adapter<ViewHolder> {

        private final Adapter inner;
        private final AdapterDataObserver observer;
        private boolean observing;

        MenuAdapter(Adapter inner) {
            this.inner = inner;
            // Copied before any observer is registered, since RecyclerView refuses to change
            // stable ids once an adapter has observers.
            setHasStableIds(inner.hasStableIds());
            observer = new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    notifyItemRangeChanged(positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyItemMoved(fromPosition, toPosition);
                }
            };
        }

        /** Returns true if the observing state changed. */
        private boolean observe(boolean on) {
            // Keeps the observer from being registered twice, as both the list-attach and the
            // window-attach paths call this.
            if (on == observing) {
                return false;
            }
            observing = on;
            if (on) {
                inner.registerAdapterDataObserver(observer);
            } else {
                inner.unregisterAdapterDataObserver(observer);
            }
            return true;
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            observe(true);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            observe(false);
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The app's holder is created first; its view is then moved into a new SwipeMenuView
            // that fills the row's width.
            ViewHolder holder = inner.onCreateViewHolder(parent, viewType);
            SwipeMenuView menuView = new SwipeMenuView(parent.getContext());
            menuView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // The row view keeps its own height setting, or WRAP_CONTENT when it has none, while
            // its width fills the menu view.
            int height = lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height;
            menuView.addView(holder.itemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            try {
                // itemView is a final field of ViewHolder, so it is replaced by reflection; the
                // list then adds the SwipeMenuView, and a failure is rethrown as
                // IllegalStateException.
                Field itemView = ViewHolder.class.getDeclaredField("itemView");
                itemView.setAccessible(true);
                itemView.set(holder, menuView);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The inner adapter binds a holder whose itemView is now the SwipeMenuView, not the
            // view it created.
            inner.onBindViewHolder(holder, position);
            bindMenu(holder, position);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            inner.onBindViewHolder(holder, position, payloads);
            bindMenu(holder, position);
        }

        private void bindMenu(final ViewHolder holder, int position) {
            final SwipeMenuView menuView = (SwipeMenuView) holder.itemView;
            // A reused holder may still be open from an earlier row, so it is closed at once,
            // without animation.
            menuView.quickClose();
            // Child 0 is the row content; every child after it is a button from the previous bind
            // and is removed.
            while (menuView.getChildCount() > 1) {
                menuView.removeViewAt(1);
            }
            SwipeMenu leftMenu = new SwipeMenu();
            SwipeMenu rightMenu = new SwipeMenu();
            swipeMenuCreator.onCreateMenu(leftMenu, rightMenu, position);
            // Only one side is shown: the right menu when it has items or when both are empty,
            // else the left. E.g. left empty and right with two buttons gives RIGHT_DIRECTION;
            // left with one and right empty gives LEFT_DIRECTION.
            boolean right = rightMenu.hasMenuItems() || !leftMenu.hasMenuItems();
            final int direction = right ? RIGHT_DIRECTION : LEFT_DIRECTION;
            List<SwipeMenuItem> items = right ? rightMenu.getMenuItems() : leftMenu.getMenuItems();
            // Right-menu buttons go past the content's right edge and show on a leftward swipe, so
            // leftSwipe is true for them.
            menuView.setLeftSwipe(right);
            // A row with no buttons cannot be swiped at all.
            menuView.setSwipeEnable(!items.isEmpty());
            for (int i = 0; i < items.size(); i++) {
                SwipeMenuItem item = items.get(i);
                TextView button = new TextView(menuView.getContext());
                button.setGravity(Gravity.CENTER);
                button.setText(item.getText());
                button.setTextColor(item.getTextColor());
                if (item.getBackground() != 0) {
                    button.setBackgroundResource(item.getBackground());
                }
                menuView.addView(button, new ViewGroup.LayoutParams(item.getWidth(), item.getHeight()));
                final int index = i;
                // The position is read at tap time, not at bind, so it stays right after rows
                // above are inserted or removed; it is NO_POSITION if the row is no longer in the
                // adapter.
                button.setOnClickListener(v -> {
                    if (onItemMenuClickListener != null) {
                        onItemMenuClickListener.onItemClick(new SwipeMenuBridge(direction, index, menuView),
                                holder.getAdapterPosition());
                    }
                });
            }
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            // These view callbacks are forwarded so the inner adapter still sees its holders
            // recycled, attached and detached.
            inner.onViewRecycled(holder);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            inner.onViewAttachedToWindow(holder);
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            inner.onViewDetachedFromWindow(holder);
        }
    }
}
