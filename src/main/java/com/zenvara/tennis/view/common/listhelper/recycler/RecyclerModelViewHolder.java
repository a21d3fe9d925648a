/*
 * Wraps an item model view as a RecyclerView holder whose item view is the model view's root view.
 */
package com.zenvara.tennis.view.common.listhelper.recycler;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerModelViewHolder extends RecyclerView.ViewHolder {
	private BaseRecyclerItemModelView baseItemModel;

	public RecyclerModelViewHolder(BaseRecyclerItemModelView baseItemModel, SimpleRecyclerModelAdapter adapter) {
		super(baseItemModel.getRootView());
		this.baseItemModel = baseItemModel;
		// Links the model view back to this holder and its owning adapter.
		this.baseItemModel.setViewHolder(this);
		this.baseItemModel.setAdapter(adapter);
	}

	public void bindView(){
		baseItemModel.bindData();
	}

    public BaseRecyclerItemModelView getModelView(){
    	return baseItemModel;
	}
}
