/*
 * Wraps a RecyclerView item: the constructor passes the view to the superclass and keeps the same
 * reference in a final field, so getConvertView returns the inherited itemView object.
 */
package com.zenvara.tennis.coach.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * AutoRVAdapter 的 ViewHolder：持有条目根 view，适配器从中查找子 view
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final View convertView;

    public ViewHolder(View itemView) {
        super(itemView);
        this.convertView = itemView;
    }

    public View getConvertView() {
        return convertView;
    }
}
