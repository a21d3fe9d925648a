/*
 * Shows an editable amount field for an order and keeps its text in the shared content map under
 * skuOrder.amount. setupView inflates the layout, and setupEvent and bindData then read it through
 * binding, so setupView has to run before them. Each text change is normalised (leading dot, at
 * most two decimals), posted as event 224 and stored. bindData copies a stored amount back into
 * the field.
 */
package com.zenvara.tennis.view.centervenues;

import android.content.Context;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ModelTvbbSubmitPriceBinding;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.model.BaseModelView;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class TVBBSubmitPriceModelView extends BaseModelView<Map> {
    private ModelTvbbSubmitPriceBinding binding;
    public TVBBSubmitPriceModelView(Context context) {
        super(context);
    }



    @Override
    protected void setupEvent() {
        RxEvent.textChanges(binding.amount).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                // An empty field posts no event and empties the stored amount in the map.
                if (charSequence.length() == 0) {
                    model.getContent().put("skuOrder.amount", "");
                    return;
                }
                String content = charSequence.toString();
                // A leading dot is replaced by "0." outright, which drops any digits typed after
                // it: ".5" becomes "0.", the cursor goes after the dot, and "0." is what gets
                // posted and stored.
                if (content.startsWith(".")) {
                    content = "0.";
                    binding.amount.setText(content);
                    binding.amount.setSelection(2);
                }
                // keep at most two decimal places
                if (content.contains(".")) {
                    int index = content.indexOf(".");
                    // Example: "12.345" has its dot at index 2 and length 6 > 5, so it is cut to
                    // "12.34" and the cursor moves to the end; "12.3" (length 4) passes unchanged.
                    if(content.length()>index+3){
                        content=content.substring(0,index+3);
                        binding.amount.setText(content);
                        binding.amount.setSelection(content.length());
                    }

                }
                // Only non-empty text reaches this point, and the event is posted before the map
                // entry is updated.
                postEvent(224, content);
                model.getContent().put("skuOrder.amount",content);
            }
        });

    }

    @Override
    protected void setupView() {

        binding = inflate(R.layout.model_tvbb_submit_price);
    }

    @Override
    protected void bindData() {
        Map data = model.getContent();
        String price = "";
        // Without a stored amount the field is cleared to an empty string; a stored null value
        // would show as the text "null" through the string concatenation.
        if(data.containsKey("skuOrder.amount")){
            price = data.get("skuOrder.amount")+"";
        }
        binding.amount.setText(price);
    }
}
