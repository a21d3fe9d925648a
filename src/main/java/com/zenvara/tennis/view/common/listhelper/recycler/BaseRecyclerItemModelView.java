package com.zenvara.tennis.view.common.listhelper.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * RecyclerView 列表項抽象類: the counterpart of BaseItemModelView for SimpleRecyclerModelAdapter.
 * RecyclerModelFactory creates it through its (Context) constructor and RecyclerModelViewHolder
 * wraps it; onBindViewHolder hands it its SimpleItemEntity through setModel.
 *
 * @param <T>
 */
public abstract class BaseRecyclerItemModelView<T> extends FrameLayout {
    protected SimpleItemEntity<T> model;
    protected SimpleRecyclerModelAdapter adapter;
    protected RecyclerModelViewHolder viewHolder;
    private LayoutInflater inflater;

    public BaseRecyclerItemModelView(Context context) {
        this(context, null);
    }

    /**
     * setupView and setupEvent run inside the constructor, as in BaseItemModelView.
     */
    public BaseRecyclerItemModelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupView();
        setupEvent();
    }

    /**
     * 初始化view
     */
    protected abstract void setupView();

    /**
     * 绑定数据
     */
    protected abstract void bindData();

    /**
     * 写事件
     */
    protected abstract void setupEvent();

    public final void postEvent(int callBack, Object object) {
        EventBus.getDefault().post(new BusMessage(callBack, object));
    }

    public final void postEvent(int callBack) {
        EventBus.getDefault().post(new BusMessage(callBack, ""));
    }

    /**
     * for databinding Inflate; the layout becomes a child of this FrameLayout.
     */
    public final <F extends ViewDataBinding> F inflate(final int layoutID) {
        return DataBindingUtil.inflate(getLayoutInflater(), layoutID, this, true);
    }

    public final LayoutInflater getLayoutInflater() {
        if (inflater == null)
            inflater = LayoutInflater.from(getContext());
        return inflater;
    }

    /**
     * 设置ModelEntity and bind it
     */
    public void setModel(SimpleItemEntity<T> model) {
        this.model = model;
        bindData();
    }

    public SimpleItemEntity<T> getModel() {
        return model;
    }

    public SimpleRecyclerModelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(SimpleRecyclerModelAdapter adapter) {
        this.adapter = adapter;
    }

    public RecyclerModelViewHolder getViewHolder() {
        return viewHolder;
    }

    public void setViewHolder(RecyclerModelViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public void notifyDataSetChanged() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }
}
