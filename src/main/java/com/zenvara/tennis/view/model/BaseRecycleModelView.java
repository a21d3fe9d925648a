/*
 * Thin generic base for recycler item views of type T. It only forwards the Context constructor to
 * BaseRecyclerItemModelView.
 */
package com.zenvara.tennis.view.model;

import android.content.Context;

import com.zenvara.tennis.view.common.listhelper.recycler.BaseRecyclerItemModelView;

public abstract class BaseRecycleModelView<T> extends BaseRecyclerItemModelView<T> {
    public BaseRecycleModelView(Context context) {
        super(context);
    }

}
