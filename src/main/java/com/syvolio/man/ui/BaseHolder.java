/*
 * A plain RecyclerView.ViewHolder that adds nothing; MBaseRecyclerAdapter's CommonViewHolder
 * extends it.
 */
package com.syvolio.man.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Des:BaseRecycleAdapter 的 ViewHolder 基类
 */
public class BaseHolder extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
    }
}
