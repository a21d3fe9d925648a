/*
 * Recycler item that only inflates the model_common_driver layout; its Integer content is never
 * read, and it binds no data and handles no events.
 */
package com.zenvara.tennis.view.model.recycler;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelCommonDriverBinding;
import com.zenvara.tennis.view.common.listhelper.recycler.BaseRecyclerItemModelView;

public class CommonItemDiverRecyclerModeView extends BaseRecyclerItemModelView<Integer> {

    ModelCommonDriverBinding binding;
    public CommonItemDiverRecyclerModeView(Context context) {
        super(context);
    }

    @Override
    protected void setupView() {
        // The binding is kept but is not touched after inflation.
        binding = (ModelCommonDriverBinding) inflate(R.layout.model_common_driver);
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void setupEvent() {

    }
}
