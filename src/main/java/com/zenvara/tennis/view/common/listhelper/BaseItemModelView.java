/*
 * A base class for list row views: a FrameLayout that inflates its own data-binding layout and
 * holds the SimpleItemEntity it displays, together with the adapter's list of siblings. Adapters
 * give each row its position, its model and themselves. Each setModel call then runs bindData, and
 * notifyDataSetChanged forwards to whichever adapter is set. Subclasses build views in setupView,
 * wire handlers in setupEvent and fill views in bindData. postEvent sends a BusMessage on the
 * default EventBus, and setSingleChecked checks this row's model and unchecks all its siblings.
 */
package com.zenvara.tennis.view.common.listhelper;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.view.common.listhelper.expand.BaseExpandListAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 列表項擴展抽象類
 *
 * @param <T>
 */
public abstract class BaseItemModelView<T> extends FrameLayout {
    /**
     * The model currently shown; null until the first setModel.
     */
    protected SimpleItemEntity<T> model;

    /** 适配器持有的 相关列表bean 引用 */
    protected List<SimpleItemEntity<T>> modelList;

    /** 在列表中的位置 */
    protected int viewPosition;
    /**
     * The child index within its group; only set for child rows of an expandable list.
     */
    protected int childViewPosition;
    protected BaseListAdapter adapter;
    protected BaseExpandListAdapter expandAdapter;
    /**
     * Created on first use by getLayoutInflater.
     */
    private LayoutInflater inflater;

    private Context context;

    public BaseItemModelView(Context context) {
        this(context, null);
    }

    public BaseItemModelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // These are called from the superclass constructor, so subclass field initializers have
        // not run yet when they execute.
        setupView();
        setupEvent();
    }

    public final void postEvent(int callBack, Object object) {
        EventBus.getDefault().post(new BusMessage(callBack, object));
    }

    public final void postEvent(int callBack) {
        // Sends an empty string rather than null as the payload.
        EventBus.getDefault().post(new BusMessage(callBack, ""));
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

    /**
     * for databinding  Inflate
     *
     * @param layoutID
     * @param <F>
     * @return
     */
    public final <F extends ViewDataBinding> F inflate(final int layoutID) {
        // Because attachToParent is true, the inflated layout becomes a child of this FrameLayout;
        // the binding is returned.
        return DataBindingUtil.inflate(getLayoutInflater(), layoutID, this, true);
    }

    public BaseExpandListAdapter getExpandAdapter() {
        return expandAdapter;
    }

    public void setExpandAdapter(BaseExpandListAdapter expandAdapter) {
        this.expandAdapter = expandAdapter;
    }

    /**
     * 设置ModelEntity
     *
     * @param model
     * @param modelList
     */
    public void setModel(SimpleItemEntity<T> model, List<SimpleItemEntity<T>> modelList) {
        // A rebind is skipped only when the current model is a singleton and the new model has the
        // same timestamp. For example, two models both stamped 100 leave both the row and
        // modelList untouched. model must be non-null whenever this check is reached.
        if (this.model != null && this.model.isSingleton() && this.model.getTimestamp() == model.getTimestamp()) {
            return;
        }
        this.model = model;
        this.modelList = modelList;
        bindData();
    }

    public final LayoutInflater getLayoutInflater() {
        if (inflater == null)
            inflater = LayoutInflater.from(getContext());
        return inflater;
    }

    /**
     * 设置ModelEntity
     *
     * @param model
     */
    public void setModel(SimpleItemEntity<T> model) {
        // This leaves modelList null, so rows set this way cannot use setSingleChecked.
        setModel(model, null);
    }

    /**
     * 设置数据，不通知改变
     *
     * @param data
     */
    public void setModelWithoutAdapter(SimpleItemEntity<T> data) {
        // Unlike setModel, this skips the singleton check and keeps the previous modelList.
        this.model = data;
        bindData();
    }

    public void setViewPosition(int viewPosition) {
        this.viewPosition = viewPosition;
    }

    public void setViewPosition(int viewPosition, int childViewPosition) {
        this.setViewPosition(viewPosition);
        this.setChildViewPosition(childViewPosition);
    }

    public void setChildViewPosition(int childViewPosition) {
        this.childViewPosition = childViewPosition;
    }

    public BaseListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Same effect as setExpandAdapter; Java chooses between the two setAdapter overloads by the
     * argument's static type.
     */
    public void setAdapter(BaseExpandListAdapter adapter) {
        expandAdapter = adapter;
    }

    public void setAdapter(BaseListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Both adapters may be set, and each one that is not null is notified.
     */
    public void notifyDataSetChanged() {
        if (this.adapter != null)
            this.adapter.notifyDataSetChanged();

        if (this.expandAdapter != null)
            this.expandAdapter.notifyDataSetChanged();
    }

    /**
     * 获取主Activity
     *
     * @return
     */
    public FragmentActivity getFragmentActivity() {
        // The view's context must be a FragmentActivity, or this cast throws ClassCastException.
        return (FragmentActivity) getContext();

    }

    public Activity getActivity() {
        return (Activity) getContext();

    }

    /**
     * 获取 FragmentManager
     *
     * @return
     */
    public FragmentManager getFragmentManager() {
        // Returns the framework android.app FragmentManager, not the androidx one below.
        return getFragmentActivity().getFragmentManager();
    }

    /**
     * 获取 FragmentManager
     *
     * @return
     */
    public androidx.fragment.app.FragmentManager getSupportFragmentManager() {
        return getFragmentActivity().getSupportFragmentManager();
    }

    /**
     * 单次选中 即 选中时 反选其他数据
     */
    public void setSingleChecked() {
        // Compares by identity. For a list [a, b, c] with model b, the loop sets a to false, b to
        // true and c to false. modelList must be non-null.
        for (int i = 0; i < modelList.size(); i++) {
            SimpleItemEntity<T> e = modelList.get(i);
            if (e == model)
                e.setCheck(true);
            else
                e.setCheck(false);
        }
        notifyDataSetChanged();
    }

    public String getString(int id){
        // Resolves the string through the context saved in the constructor.
        return context.getResources().getString(id);
    }

    public String getString(int id,Object... formatArgs){
        return context.getResources().getString(id,formatArgs);
    }
}
