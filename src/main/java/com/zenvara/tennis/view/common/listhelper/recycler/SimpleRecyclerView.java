/*
 * A RecyclerView that owns a model-driven adapter, built from the factory passed to init, and
 * returns it through a typed getAdapter.
 */
package com.zenvara.tennis.view.common.listhelper.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleRecyclerView extends RecyclerView {

    private SimpleRecyclerModelAdapter adapter;

    public SimpleRecyclerView(Context context) {
        super(context);
    }

    public SimpleRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Until init runs, getAdapter returns null. Calling init again replaces the adapter.
     */
    public void init(RecyclerModelFactory factory) {
        adapter = new SimpleRecyclerModelAdapter(getContext(), factory);
        setAdapter(adapter);
    }

    @Override
    public SimpleRecyclerModelAdapter getAdapter() {
        return adapter;
    }
}
