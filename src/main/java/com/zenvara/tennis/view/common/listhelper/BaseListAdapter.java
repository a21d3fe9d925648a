/*
 * A ListView adapter that keeps its items in one list. Only handleModelList and handleModelAddList
 * redraw; the other mutators change the data silently and the caller must then call
 * notifyDataSetChanged.
 */
package com.zenvara.tennis.view.common.listhelper;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 适配器基类: the list counterpart of recycler.BaseRecyclerAdapter. Subclasses supply
 * getView; the data lives in datalist.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected List<T> datalist;
    protected Context context;

    public BaseListAdapter(final Context context) {
        this.context = context;
        datalist = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return datalist.size();
    }

    @Override
    public T getItem(int position) {
        return datalist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when items are added or removed.
        return position;
    }

    public List<T> getList() {
        return datalist;
    }

    public void setList(List<T> list) {
        // Keeps the caller's list object itself, not a copy, and does not notify.
        this.datalist = list;
    }

    public void addList(List<T> list) {
        // A null list is ignored, so handleModelList(null) leaves the adapter empty.
        if (list != null) {
            datalist.addAll(list);
        }
    }

    /**
     * Replaces the items with the given ones and redraws.
     */
    public void handleModelList(List<T> list) {
        // Clearing comes first, so passing getList() itself empties it before anything is added
        // back.
        clearList();
        addList(list);
        notifyDataSetChanged();
    }

    public void handleModelAddList(List<T> list) {
        addList(list);
        notifyDataSetChanged();
    }

    public void addItem(T t) {
        // No notify here; call notifyDataSetChanged once after a batch of changes.
        datalist.add(t);
    }

    public void clearList() {
        datalist.clear();
    }

    public void remove(int position) {
        // Removes by index and throws IndexOutOfBoundsException if the index is out of range.
        datalist.remove(position);
    }

    public void remove(T object) {
        datalist.remove(object);
    }

    public Context getContext() {
        return context;
    }
}
