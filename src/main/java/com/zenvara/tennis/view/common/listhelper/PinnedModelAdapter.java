/*
 * A SimpleModelAdapter that also tells PinnedSectionListView which view types stay pinned as
 * section headers, by asking the model factory about each view type.
 */
package com.zenvara.tennis.view.common.listhelper;

import android.content.Context;

import de.halfbit.pinnedsection.PinnedSectionListView;

public class PinnedModelAdapter extends SimpleModelAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
    public PinnedModelAdapter(Context context, ModelFactory modelFactory) {
        super(context, modelFactory);
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return modelFactory.isItemViewTypePinned(viewType);
    }
}
