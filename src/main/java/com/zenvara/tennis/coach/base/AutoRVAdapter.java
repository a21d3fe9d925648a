package com.zenvara.tennis.coach.base;

import android.content.Context;
import android.view.LayoutInflater;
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
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(onCreateViewLayoutID(viewType), parent, false));
        // A row tap reports the row's current position (no AdapterView: the list is a RecyclerView).
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(null, v, holder.getAdapterPosition(), holder.getItemId());
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public Context getContext() {
        return context;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    public interface AdapterListener {
        void itemListener(int position, int type);
    }
}
