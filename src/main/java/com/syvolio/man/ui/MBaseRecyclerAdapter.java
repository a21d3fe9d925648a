/*
 * Narrows BaseRecycleAdapter's holder type to CommonViewHolder, a BaseHolder, and adds no storage
 * or binding of its own; subclasses still create and bind the holders.
 */
package com.syvolio.man.ui;

import android.content.Context;
import android.view.View;

/**
 * Des:列表适配器基类，行的 ViewHolder 为 CommonViewHolder
 */
public abstract class MBaseRecyclerAdapter<T, H extends MBaseRecyclerAdapter.CommonViewHolder> extends BaseRecycleAdapter<T, H> {

    public MBaseRecyclerAdapter(Context mContext) {
        super(mContext);
    }

    /**
     * 通用 ViewHolder：子类在构造时查找自己的控件
     */
    public static class CommonViewHolder extends BaseHolder {

        public CommonViewHolder(View itemView) {
            super(itemView);
        }
    }
}
