/*
 * Base adapter that holds the rows in mData, which starts as an empty ArrayList, along with a
 * row-click listener. Each mutator changes mData and then calls notifyDataSetChanged, which
 * redraws every row, so no per-item animations run. Subclasses supply view creation and binding.
 */
package com.syvolio.man.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.syvolio.man.minterface.IItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Des:RecyclerView 适配器基类，持有数据列表 mData 与条目点击回调
 */
public abstract class BaseRecycleAdapter<T, H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<H> {

    protected Context mContext;
    /**
     * This field is public and reassignable, so it can become null; getItemCount and getItem treat
     * null as an empty list.
     */
    public List<T> mData = new ArrayList<>();
    protected IItemClickListener itemClickListener;

    public BaseRecycleAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /** The row at position, or null past the end (callers test for null). */
    public T getItem(int position) {
        // For example, with 3 rows, positions 0 to 2 return rows, while 3 or -1 return null.
        return mData != null && position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public List<T> getmData() {
        return mData;
    }

    /**
     * 替换全部数据并刷新；null 清空
     */
    public void replaceAll(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * 追加数据（分页加载）
     */
    public void addAll(List<T> data) {
        // A null page adds nothing but still redraws the list.
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    public void addItem(int position, T item) {
        // position must lie between 0 and the size inclusive, or List.add throws
        // IndexOutOfBoundsException.
        mData.add(position, item);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // position must lie between 0 and size minus one; the int argument selects List.remove by
        // index.
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    public IItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(IItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The row-click listener under this adapter's name; rows report through IItemClickListener.
     */
    public interface ItemClickListener extends IItemClickListener {
    }
}
