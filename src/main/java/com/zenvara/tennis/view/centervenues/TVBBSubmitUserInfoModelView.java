/*
 * Edits the consignee name and phone of an order, bound both ways to the shared content map.
 * setupView inflates the layout. setupEvent then writes every text change of each field into the
 * map under skuOrder.consignee and skuOrder.phone, and bindData copies those entries back into the
 * fields.
 */
package com.zenvara.tennis.view.centervenues;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelTvbbSubmitUserBinding;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.model.BaseModelView;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class TVBBSubmitUserInfoModelView extends BaseModelView<Map> {
    private ModelTvbbSubmitUserBinding binding;

    public TVBBSubmitUserInfoModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupEvent() {
        RxEvent.textChanges(binding.name).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                // Empty text is stored as an empty string rather than removing the key.
                model.getContent().put("skuOrder.consignee",charSequence.toString());
            }
        });

        RxEvent.textChanges(binding.phone).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                // The phone text is stored exactly as typed, with no format check.
                model.getContent().put("skuOrder.phone",charSequence.toString());
            }
        });


    }

    @Override
    protected void setupView() {
        binding = inflate(R.layout.model_tvbb_submit_user);
    }

    @Override
    protected void bindData() {
        Map data = model.getContent();
        // A missing key leaves the field's current text untouched; a null value would show as
        // "null" through the concatenation.
        if(data.containsKey("skuOrder.consignee")){
            binding.name.setText(data.get("skuOrder.consignee")+"");
        }
        if(data.containsKey("skuOrder.phone")){
            binding.phone.setText(data.get("skuOrder.phone")+"");
        }
    }
}
