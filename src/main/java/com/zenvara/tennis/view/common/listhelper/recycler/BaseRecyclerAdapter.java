/*
 * Base RecyclerView adapter that holds its items in one list, plus a second, deferred list that
 * can be saved early and merged into the main list later. The handle methods change the list and
 * then call notifyDataSetChanged. The plain add, remove and clear methods leave notification to
 * the caller.
 */
package com.zenvara.tennis.view.common.listhelper.recycler;

import android.content.Context;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler基类
 * 
 */
public abstract class BaseRecyclerAdapter<T> extends UltimateViewAdapter {


    protected List<T> list;
    protected List<T>  lazyList;
    protected Context context;

    public BaseRecyclerAdapter(final Context context) {
        this.context = context;
        list = new ArrayList<>();
        lazyList=new ArrayList<>();
    }

    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        // The adapter keeps the given list object itself, so later changes made through this
        // adapter also change the caller's list.
        this.list = list;
    }

    public void addList(List<T> list) {
        if (list != null) {
            this.list.addAll(list);
        }
    }
    public void addListToHead(List<T> list) {
        if (list != null) {
            // Inserting at index 0 places the incoming items, in their own order, ahead of the
            // existing ones.
            this.list.addAll(0,list);
        }
    }
    public void addListToFoot(List<T> list) {
        if (list != null) {
        	this.list.addAll(list);
        }
    }
    public void removeList(List<T> list) {
        this.list.removeAll(list);

    }
    /**
     * 添加lazyList数据到list
     */
    public void addLazyDataToList() {
    	// The lazy list is appended without being emptied, so hasLazList stays true and a second
    	// call appends the same items again.
    	list.addAll(lazyList);

    }

    /**
     * 存lazyList
     * @param lazyData
     */
    public void saveLazyList(List<T> lazyData) {
        if (lazyData != null) {
            // Null is ignored, so lazyList is never null and hasLazList cannot throw.
            this.lazyList = lazyData;
        }
    }
    
    /**
     * 有没有lazyList
     */
    public boolean hasLazList() {
    	return lazyList.size()>0;
    }




    public void handleModelList(List<T> dataList) {
        clearList();
        addList(dataList);
        notifyDataSetChanged();
    }

    public void handleModelAddList(List<T> dataList) {
        addList(dataList);
        notifyDataSetChanged();
    }


    public void addItem(T t) {
        list.add(t);
    }

    public void clearList() {
        list.clear();
    }


    public void remove(int position) {
        list.remove(position);
    }
    public void remove(T object) {
        list.remove(object);
    }
    
    public Context getContext() {
        return context;
    }

    @Override
    public long getItemId(int i) {
        // Ids equal positions, so an item's id changes whenever items before it are added or
        // removed.
        return i;
    }
  
}
