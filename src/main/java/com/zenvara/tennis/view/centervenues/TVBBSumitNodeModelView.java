/*
 * Binds a free-text remark field to the skuOrder.remark entry of the shared content map. Each edit
 * is written into the map, and a stored value is restored on bind.
 */
package com.zenvara.tennis.view.centervenues;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelTvbbSubmitNoteBinding;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.model.BaseModelView;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class TVBBSumitNodeModelView extends BaseModelView<Map> {
    private ModelTvbbSubmitNoteBinding binding;

    public TVBBSumitNodeModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupEvent() {
        RxEvent.textChanges(binding.note).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                // Every change, including clearing the field, overwrites the entry, so the map
                // holds the field's latest text.
                model.getContent().put("skuOrder.remark",charSequence.toString());
            }
        });
    }

    @Override
    protected void setupView() {
        binding = inflate(R.layout.model_tvbb_submit_note);
    }

    @Override
    protected void bindData() {
        // Without the key the field keeps whatever it shows; a stored value is turned into text by
        // concatenation.
        if(model.getContent().containsKey("skuOrder.remark")){
            binding.note.setText(model.getContent().get("skuOrder.remark")+"");
        }
    }
}
