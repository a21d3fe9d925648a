/*
 * Base RecyclerView adapter. A subclass names the row layout for each view type and binds the
 * rows. This class inflates the rows, counts them from the list and, if an item click listener was
 * set, turns whole-row taps into AdapterView.OnItemClickListener calls. adapterListener is only
 * stored here, for subclasses to report in-row actions through.
 */
package com.zenvara.tennis.coach.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView 适配器基类：子类给出条目布局 onCreateViewLayoutID 并在 onBindViewHolder 中绑定；
 * 条目内的操作经 AdapterListener.itemListener(位置, 操作类型) 回调
 */
public abstract class AutoRVAdapter extends RecyclerView.Adapter<ViewHolder> {

    protected Context context;
    /**
     * A raw list held by reference; a null list shows zero rows.
     */
    protected List list;
    protected AdapterListener adapterListener;
    protected AdapterView.OnItemClickListener onItemClickListener;

    public AutoRVAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
    }

    /**
     * 条目布局
     */
    public abstract int onCreateViewLayoutID(int viewType);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent to get its layout params without attaching, since RecyclerView
        // adds the row itself.
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(onCreateViewLayoutID(viewType), parent, false));
        if (onItemClickListener != null) {
            // A tap on the row reports its current position (as position and id), with no AdapterView.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so rows shifted by later inserts or
                    // removals report where they are now. NO_POSITION, which a row reports while
                    // it is being removed, is ignored.
                    int position = holder.getAdapterPosition();
                    // The listener is checked again because it may have been set to null after the
                    // row was made.
                    if (position != RecyclerView.NO_POSITION && onItemClickListener != null) {
                        onItemClickListener.onItemClick(null, v, position, position);
                    }
                }
            });
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public Context getContext() {
        return context;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    /**
     * Row taps; set before the adapter is attached, as rows made earlier keep no listener.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface AdapterListener {
        void itemListener(int position, int type);
    }
}
